// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.RCSession, work on an instance's catalogs and
// connections: flushChanges writes them to the instance's files, cancelChanges drops what was not flushed.
package oracle.adf.rc.core;

import java.util.Collection;
import java.util.Locale;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.exception.DefinitionNotFoundException;

public class RCSession {
    private final RCInstance _instance;
    private final Locale _locale;
    private final ConnectionManager _connectionManager;

    RCSession(RCInstance instance, Locale locale) {
        _instance = instance;
        _locale = locale;
        _connectionManager = new ConnectionManager(this);
    }

    public void cancelChanges() throws CatalogException {
        _instance.catalogs().reload();
        _instance.connections().reload();
    }
    public void flushChanges() throws CatalogException {
        _instance.catalogs().save();
        try {
            _instance.connections().save();
        } catch (IllegalStateException e) {
            throw new CatalogException(e);
        }
    }
    public boolean hasChanges() {
        return _instance.catalogs().hasChanges() || _instance.connections().hasChanges();
    }

    public void createCatalog(String id, String name, String description, String contact) throws CatalogException {
        _instance.catalogs().create(id, name, description, contact);
    }
    public void deleteCatalog(String id) throws CatalogException {
        _instance.catalogs().delete(id);
    }
    public Catalog getCatalog(String id) throws CatalogException, DefinitionNotFoundException {
        Catalog c = _instance.catalogs().find(id);
        if (c == null) throw new DefinitionNotFoundException("No catalog " + id);
        return c;
    }
    /** All catalogs, whatever the int and boolean the callers pass. */
    public Collection<Catalog> listCatalogs(int depth, boolean details) throws CatalogException {
        return _instance.catalogs().catalogs();
    }
    public Collection<Catalog> listCatalogs(int depth) throws CatalogException {
        return _instance.catalogs().catalogs();
    }

    public ConnectionManager getConnectionManager() { return _connectionManager; }
    public Locale getLocale() { return _locale; }
    public RCInstance getRCInstance() { return _instance; }
}
