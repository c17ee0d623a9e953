// Stand-in for the IDE host: oracle.ide.net.URLFactory, makes URLs from paths.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
    public static URL newDirURL(String path) {
        URL url = newFileURL(path);
        return url.toString().endsWith("/") ? url : newURL(url.toString() + "/");
    }
    public static URL newFileURL(String path) {
        try {
            return new File(path).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(path, e);
        }
    }
    /** A URL of the given protocol and path. */
    public static URL newURL(String protocol, String path) {
        return newURL(protocol + ":" + path);
    }
    private static URL newURL(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(spec, e);
        }
    }
}
