// Stand-in for the IDE host: oracle.ide.net.URLFileSystem, path helpers for URLs and the helper that serves them
package oracle.ide.net;

import java.net.URISyntaxException;
import java.net.URL;

public class URLFileSystem {
    private static final URLFileSystemHelper DEFAULT_HELPER = new URLFileSystemHelper();

    /** The helper for the URL (one plain helper serves every protocol here). */
    public static URLFileSystemHelper findHelper(URL url) {
        return DEFAULT_HELPER;
    }

    /** The URL's decoded path, keeping a directory URL's trailing '/' (file:/a%20b/ gives /a b/). */
    public static String getPath(URL url) {
        try {
            return url.toURI().getPath();
        } catch (URISyntaxException e) {
            return url.getPath();
        }
    }

    public static String getPlatformPathName(URL url) {
        return findHelper(url).getPlatformPathName(url);
    }
}
