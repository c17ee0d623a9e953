// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.CatalogReference, where an item sits in a catalog.
package oracle.adf.rc.core;

import java.net.URI;
import java.net.URISyntaxException;

public class CatalogReference {
    private final String _catalogId;
    private final String _path;

    public CatalogReference(String catalogId, String path) {
        _catalogId = catalogId;
        _path = path;
    }
    public URI toURI() {
        try {
            return new URI("rcatalog", _catalogId, "/" + _path, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
    public String toString() { return String.valueOf(toURI()); }
}
