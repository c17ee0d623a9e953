// Stand-in for the IDE host: oracle.ide.net.URLFileSystemHelper, file operations for the URLs of one protocol (file: and any URL that opens a stream)
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;

public class URLFileSystemHelper {
    public URLFileSystemHelper() {
    }

    /** Whether the URL names something that exists: a file, or a URL whose stream opens. */
    public boolean exists(URL url) {
        if ("file".equals(url.getProtocol())) return new File(getPlatformPathName(url)).exists();
        try {
            url.openStream().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A reader over the URL's content in the given encoding (the platform's when null). */
    public Reader createReader(URL url, String encoding) throws IOException {
        Charset charset = encoding != null ? Charset.forName(encoding) : Charset.defaultCharset();
        return new InputStreamReader(url.openStream(), charset);
    }

    /** The platform path of a file: URL (e.g. /tmp/a b for file:/tmp/a%20b); other URLs as text. */
    public String getPlatformPathName(URL url) {
        if (!"file".equals(url.getProtocol())) return url.toString();
        try {
            return new File(url.toURI()).getPath();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return new File(url.getPath()).getPath();
        }
    }
}
