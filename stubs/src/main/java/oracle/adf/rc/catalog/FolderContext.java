// Stand-in for the resource-catalog runtime: the catalog context of a catalog folder (package-private). Lists sub-folders,
// dynamic folders, and the live targets of references (a BrokenItem when the target cannot be reached); sends naming
// events when the folder changes.
package oracle.adf.rc.catalog;

import java.util.ArrayList;
import java.util.List;

import javax.naming.Binding;
import javax.naming.NamingException;
import javax.naming.event.NamingListener;

import oracle.adf.rc.core.BrokenItem;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RCSession;
import oracle.adfinternal.rc.core.RepositoryContext;

class FolderContext extends CatalogContext {
    private final RCSession _session;
    private final Catalog _catalog;
    private final Folder _folder;

    FolderContext(RCSession session, Catalog catalog, Folder folder) {
        _session = session;
        _catalog = catalog;
        _folder = folder;
    }

    static String pathOf(Folder f) {
        return f._parent == null ? "" : (f._parent._parent == null ? "" : pathOf(f._parent) + "/") + f._name;
    }
    static Object target(RCSession session, Folder.Ref r) {
        try {
            Object o = session.getRCInstance().getAdapterManager()
                .getInitialContext(session, r._ref.getRepositoryId(), null).lookup(r._ref.getRepositoryPath().toString());
            return o instanceof RepositoryContext ? ((RepositoryContext) o).withLabel(r._name) : o;
        } catch (NamingException | RuntimeException e) {
            return new BrokenItem(r._name, r._ref, e);
        }
    }

    protected List<Binding> children() {
        List<Binding> ret = new ArrayList<>();
        for (Object e : new ArrayList<>(_folder._elements)) {
            Object o;
            if (e instanceof Folder) o = new FolderContext(_session, _catalog, (Folder) e);
            else if (e instanceof DynamicFolder) o = new DynamicFolderContext(_session, (DynamicFolder) e);
            else o = target(_session, (Folder.Ref) e);
            ret.add(new Binding(Folder.nameOf(e), o));
        }
        return ret;
    }

    public Folder getCatalogFolder() { return _folder; }
    public String getShortLabel() { return _folder._name; }
    public CatalogReference getCatalogReference() { return new CatalogReference(_catalog._id, pathOf(_folder)); }

    public void addNamingListener(String target, int scope, NamingListener l) throws NamingException {
        super.addNamingListener(target, scope, l);
        synchronized (_folder._watchers) {
            if (!_folder._watchers.contains(this)) _folder._watchers.add(this);
        }
    }
    void notifyListeners(int type, String name, String oldName) {
        fire(type, name, null, oldName, null);
    }
}
