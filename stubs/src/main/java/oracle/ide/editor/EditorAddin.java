// Stand-in for the IDE host: type oracle.ide.editor.EditorAddin, members the project calls only.
package oracle.ide.editor;

public class EditorAddin {
    public EditorAddin() {
    }
}
