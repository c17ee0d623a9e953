// Stand-in for the IDE host: oracle.javatools.util.SwingUtils, finds the window to use as a dialog parent
package oracle.javatools.util;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import oracle.ide.Ide;

public class SwingUtils {
    /** The active window, or the IDE main window when none of ours is active. */
    public static Window getToplevelWindow() {
        Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        return active != null ? active : Ide.getMainWindow();
    }
}
