// Stand-in for the IDE host: oracle.ide.controls.RadioKeyController, arrow keys move the selection within a radio button group
package oracle.ide.controls;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public class RadioKeyController {
    /** Down/Right select the next enabled button of the group, Up/Left the previous one. */
    public static void attach(ButtonGroup group) {
        List<AbstractButton> buttons = Collections.list(group.getElements());
        for (AbstractButton button : buttons) {
            button.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    int step = e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_RIGHT ? 1
                        : e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_LEFT ? -1 : 0;
                    if (step == 0) return;
                    int n = buttons.size();
                    for (int i = 1; i < n; i++) {
                        AbstractButton next = buttons.get(((buttons.indexOf(button) + step * i) % n + n) % n);
                        if (next.isEnabled()) {
                            next.doClick(0);
                            next.requestFocusInWindow();
                            e.consume();
                            return;
                        }
                    }
                }
            });
        }
    }
}
