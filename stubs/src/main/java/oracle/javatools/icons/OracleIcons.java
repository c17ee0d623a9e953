// Stand-in for the IDE host: oracle.javatools.icons.OracleIcons, the IDE's icon set; every icon is a blank 16x16 placeholder.
package oracle.javatools.icons;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OracleIcons {
    private static final Map<String, Icon> ICONS = new HashMap<>();

    public static synchronized Icon getIcon(String name) {
        return ICONS.computeIfAbsent(name, n -> new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), n));
    }
    public static Image toImage(Icon icon) {
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        icon.paintIcon(null, image.getGraphics(), 0, 0);
        return image;
    }
}
