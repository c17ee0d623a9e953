// Stand-in for an outside library of the IDE: oracle.jdeveloper.builder.file.FileBuilder, a File > New wizard that makes
// a file through its builder model and opens it in its editor.
package oracle.jdeveloper.builder.file;

import javax.swing.Icon;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.builder.AbstractBuilderModel;

public abstract class FileBuilder extends oracle.ide.wizard.Wizard {
    public FileBuilder() {
    }

    /** The builder model for one run, bound to the context it runs in. */
    protected abstract AbstractBuilderModel _buildModel(Context context);

    /** The wizard's name in File > New. */
    public abstract String getShortLabel();
    public abstract String getLongLabel();
    public abstract Icon getIcon();

    /** Builds the file and opens it; false where nothing was made. */
    public boolean invoke(Context context) {
        try {
            Node node = _buildModel(context).build();
            if (node == null) return false;
            EditorManager.getEditorManager().openEditor(new OpenEditorOptions(Context.newIdeContext(node)));
            return true;
        } catch (java.io.IOException e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
            return false;
        }
    }
}
