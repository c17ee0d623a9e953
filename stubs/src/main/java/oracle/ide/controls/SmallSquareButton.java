// Stand-in for the IDE host: oracle.ide.controls.SmallSquareButton, a small icon button whose text is its tooltip
package oracle.ide.controls;

import java.awt.Dimension;
import java.awt.Insets;
import javax.swing.Icon;
import javax.swing.JButton;

public class SmallSquareButton extends JButton {
    public SmallSquareButton(Icon icon, String text) {
        super(icon);
        setToolTipText(text);
        getAccessibleContext().setAccessibleName(text);
        setMargin(new Insets(1, 1, 1, 1));
    }

    /** Square, the icon's size plus a small margin. */
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        int side = Math.max(d.width, d.height);
        return new Dimension(side, side);
    }
}
