// Stand-in for an outside library of the IDE: type oracle.jdeveloper.builder.file.FileBuilderModel, members the project calls only.
package oracle.jdeveloper.builder.file;

public class FileBuilderModel extends oracle.jdeveloper.builder.AbstractBuilderModel {
    public FileBuilderModel(oracle.ide.Context a0, String a1) {
    }
    protected boolean buildFile(oracle.ide.model.Node a0) { throw new UnsupportedOperationException(); }
}
