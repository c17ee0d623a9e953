// Stand-in for the IDE host: type oracle.ide.editor.OpenEditorOptions, members the project calls only.
package oracle.ide.editor;

public class OpenEditorOptions {
    public OpenEditorOptions(oracle.ide.Context a0) {
    }
    public void setFlags(int a0, boolean a1) {}
}
