// Stand-in for the IDE host: type oracle.ide.net.URLFileSystemHelper, members the project calls only.
package oracle.ide.net;

public class URLFileSystemHelper {
    public URLFileSystemHelper() {
    }
    public java.io.Reader createReader(java.net.URL a0, String a1) throws java.io.IOException { throw new UnsupportedOperationException(); }
    public String getPlatformPathName(java.net.URL a0) { throw new UnsupportedOperationException(); }
}
