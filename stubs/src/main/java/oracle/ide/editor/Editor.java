// Stand-in for the IDE host: type oracle.ide.editor.Editor, members the project calls only.
package oracle.ide.editor;

public class Editor {
    protected oracle.ide.Context _context;
    public Editor() {
    }
}
