// Stand-in for the IDE host: oracle.ide.controls.WaitCursor, the main window's busy cursor.
package oracle.ide.controls;

import java.awt.Cursor;
import oracle.ide.Ide;

public class WaitCursor {
    public void show() { Ide.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); }
    public void hide() { Ide.getMainWindow().setCursor(Cursor.getDefaultCursor()); }
}
