// Stand-in for an outside library of the IDE: oracle.jdeveloper.builder.file.FileBuilderModel, makes a new file named
// after the builder's base name and extension (sample.rc, then sample1.rc, ...) in the context's workspace folder.
package oracle.jdeveloper.builder.file;

import java.io.File;
import java.io.IOException;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

public abstract class FileBuilderModel extends oracle.jdeveloper.builder.AbstractBuilderModel {
    private final String _extension;

    public FileBuilderModel(Context context, String extension) {
        super(context);
        _extension = extension;
    }

    /** The new file's name before its number and extension. */
    protected abstract String getBaseName();

    /** The folder new files go to: the context's workspace, else the host's work directory. */
    public File getDirectory() {
        Context ctx = getContext();
        return ctx != null && ctx.getWorkspace() != null ? new File(ctx.getWorkspace().getURL().getPath()) : new File(Ide.getWorkDirectory());
    }

    /** The first name of the base name and extension not taken in the folder. */
    public File getFile() {
        File file = new File(getDirectory(), getBaseName() + _extension);
        for (int i = 1; file.exists(); i++) file = new File(getDirectory(), getBaseName() + i + _extension);
        return file;
    }

    public Node build() throws IOException {
        try {
            Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(getFile().getPath()));
            return buildFile(node) ? node : null;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IOException(e.toString(), e);
        }
    }

    /** Creates the node's file, empty; false where it could not be created. */
    protected boolean buildFile(Node node) {
        try {
            File file = new File(node.getURL().toURI());
            file.getParentFile().mkdirs();
            return file.createNewFile();
        } catch (Exception e) {
            return false;
        }
    }
}
