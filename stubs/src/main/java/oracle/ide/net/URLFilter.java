// Stand-in for the IDE host: oracle.ide.net.URLFilter, chooses the URLs a URL chooser offers; toString is its description.
package oracle.ide.net;

import java.net.URL;

public abstract class URLFilter {
    public URLFilter() {
    }
    public abstract boolean accept(URL url);
}
