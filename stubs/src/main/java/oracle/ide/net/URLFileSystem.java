// Stand-in for the IDE host: type oracle.ide.net.URLFileSystem, members the project calls only.
package oracle.ide.net;

public class URLFileSystem {
    public static oracle.ide.net.URLFileSystemHelper findHelper(java.net.URL a0) { throw new UnsupportedOperationException(); }
    public static String getPath(java.net.URL a0) { throw new UnsupportedOperationException(); }
    public static String getPlatformPathName(java.net.URL a0) { throw new UnsupportedOperationException(); }
}
