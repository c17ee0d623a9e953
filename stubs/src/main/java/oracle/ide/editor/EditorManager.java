// Stand-in for the IDE host: type oracle.ide.editor.EditorManager, members the project calls only.
package oracle.ide.editor;

public class EditorManager {
    public static oracle.ide.editor.EditorManager getEditorManager() { throw new UnsupportedOperationException(); }
    public boolean hasEditors(oracle.ide.model.Element a0) { throw new UnsupportedOperationException(); }
    public oracle.ide.editor.Editor openEditor(oracle.ide.editor.OpenEditorOptions a0) { throw new UnsupportedOperationException(); }
    public void registerDynamic(oracle.ide.editor.EditorAddin a0) {}
}
