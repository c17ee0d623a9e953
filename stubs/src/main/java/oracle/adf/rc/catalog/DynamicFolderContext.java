// Stand-in for the resource-catalog runtime: the catalog context of a dynamic folder (package-private). Listing it
// runs its query: the resources under its sources (with sub-folders if asked) whose attributes match the filter text.
package oracle.adf.rc.catalog;

import java.util.ArrayList;
import java.util.List;

import javax.naming.Binding;
import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.resource.Resource;
import oracle.adfinternal.rc.naming.Filter;

class DynamicFolderContext extends CatalogContext {
    private final RCSession _session;
    private final DynamicFolder _folder;

    DynamicFolderContext(RCSession session, DynamicFolder folder) {
        _session = session;
        _folder = folder;
    }

    protected List<Binding> children() throws NamingException {
        List<Binding> ret = new ArrayList<>();
        for (DynamicFolderSource s : _folder._sources) {
            Object start = _session.getRCInstance().getAdapterManager()
                .getInitialContext(_session, s.getReference().getRepositoryId(), null)
                .lookup(s.getReference().getRepositoryPath().toString());
            if (start instanceof CatalogContext) collect((CatalogContext) start, s.includeSubfolders(), ret);
        }
        return ret;
    }
    private void collect(CatalogContext ctx, boolean sub, List<Binding> into) throws NamingException {
        javax.naming.NamingEnumeration<Binding> e = ctx.listBindings("");
        while (e.hasMore()) {
            Object o = e.next().getObject();
            if (o instanceof Resource && Filter.matches(_folder._expression, ((Resource) o).getAttributes())) {
                into.add(new Binding(((Resource) o).getRepositoryReference().toString(), o));
            } else if (o instanceof CatalogContext && sub) {
                collect((CatalogContext) o, true, into);
            }
        }
    }

    public DynamicFolder getDynamicFolder() { return _folder; }
    public String getShortLabel() { return _folder._name; }
}
