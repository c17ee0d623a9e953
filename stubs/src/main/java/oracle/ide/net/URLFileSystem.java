// Stand-in for the IDE host: oracle.ide.net.URLFileSystem, path helpers for URLs and the helper that serves them
package oracle.ide.net;

import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class URLFileSystem {
    private static final URLFileSystemHelper DEFAULT_HELPER = new URLFileSystemHelper();
    private static final Map<String, URLFileSystemHelper> HELPERS = new ConcurrentHashMap<>();

    /** Makes the helper serve the URLs of the protocol. */
    public static void registerHelper(String protocol, URLFileSystemHelper helper) {
        HELPERS.put(protocol, helper);
    }
    /** The helper registered for the URL's protocol, else the plain one. */
    public static URLFileSystemHelper findHelper(URL url) {
        return HELPERS.getOrDefault(url.getProtocol(), DEFAULT_HELPER);
    }
    public static boolean exists(URL url) {
        return findHelper(url).exists(url);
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
