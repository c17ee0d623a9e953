// Stand-in for the resource-catalog runtime: oracle.adf.rc.export.TransferSet (the catalogs and connections to copy).
package oracle.adf.rc.export;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.exception.CatalogException;

public class TransferSet {
    final String name;
    /** catalog id to catalog name */
    final Map<String, String> catalogs = new LinkedHashMap<>();
    final Set<String> connections = new LinkedHashSet<>();

    public TransferSet(String name) {
        this.name = name;
    }

    /** Adds the catalog and the connections it refers to (a catalog carries its connections along). */
    public void addCatalog(Catalog catalog) throws CatalogException {
        catalogs.put(catalog.getId(), catalog.getName());
        for (Object connection : catalog.getSourceRepositories(true)) {
            connections.add(String.valueOf(connection));
        }
    }

    public void addConnection(String connectionName) {
        connections.add(connectionName);
    }

    public boolean isEmpty() {
        return catalogs.isEmpty() && connections.isEmpty();
    }
}
