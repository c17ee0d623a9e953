// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adf.mbean.share.connection.file.FileConnectionInfo, members the project calls only.
package oracle.adf.mbean.share.connection.file;

public class FileConnectionInfo {
    public FileConnectionInfo() {
    }
    public FileConnectionInfo(String a0) {
    }
    public void getRootDirectory() throws java.io.FileNotFoundException {}
    public String getRootPath() { throw new UnsupportedOperationException(); }
    public void setRootPath(String a0) {}
}
