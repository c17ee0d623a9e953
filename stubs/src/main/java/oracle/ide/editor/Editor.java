// Stand-in for the IDE host: oracle.ide.editor.Editor, an editor of an element shown in the main window's editor area.
package oracle.ide.editor;

import java.awt.Component;
import oracle.ide.Context;
import oracle.ide.model.UpdateMessage;

public abstract class Editor {
    protected Context _context;

    public Editor() {
    }
    public void setContext(Context context) { _context = context; }
    public Context getContext() { return _context; }
    public abstract Component getGUI();
    /** Called once the context is set, before the GUI is shown. */
    public void open() { }
    public void update(Object observed, UpdateMessage message) { }
}
