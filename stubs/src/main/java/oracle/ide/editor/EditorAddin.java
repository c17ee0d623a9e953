// Stand-in for the IDE host: oracle.ide.editor.EditorAddin, an editor kind: its class, its weight for an element
// (NaN where it does not edit it) and its menu entry.
package oracle.ide.editor;

import oracle.ide.Addin;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

public abstract class EditorAddin implements Addin {
    public EditorAddin() {
    }
    public abstract Class getEditorClass();
    public abstract MenuSpec getMenuSpecification();
    public abstract float getEditorWeight(Element element);
    public boolean restoreAtStartup() { return false; }
}
