// Stand-in for the File System connection of the resource-catalog runtime: the File System connection type
// (named by the manifest's connection-type-hook and rc-adapter).
package oracle.adf.mbean.share.connection.file;

import oracle.adf.share.connection.ConnectionType;

public class FileConnectionType extends ConnectionType {
    public FileConnectionType() {
        super("FileSystem", "File System", FileConnectionInfo.class.getName());
    }
}
