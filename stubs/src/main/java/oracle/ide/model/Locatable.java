// Stand-in for the IDE host: oracle.ide.model.Locatable, anything with a URL.
package oracle.ide.model;

import java.net.URL;

public interface Locatable {
    URL getURL();
}
