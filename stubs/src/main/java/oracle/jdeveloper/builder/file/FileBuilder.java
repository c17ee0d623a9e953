// Stand-in for an outside library of the IDE: type oracle.jdeveloper.builder.file.FileBuilder, members the project calls only.
package oracle.jdeveloper.builder.file;

public class FileBuilder {
    public FileBuilder() {
    }
}
