// Stand-in for the resource-catalog runtime (internal): the catalog context over a folder of a connection. It wraps
// the adapter's plain DirContext: subcontexts become RepositoryContexts, other objects Resources with their attributes.
package oracle.adfinternal.rc.core;

import java.util.ArrayList;
import java.util.List;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.resource.Resource;

public class RepositoryContext extends CatalogContext {
    private final Context _target;
    private final RepositoryReference _ref;
    private final String _label;

    public RepositoryContext(Context target, RepositoryReference ref, String label) {
        _target = target;
        _ref = ref;
        _label = label;
    }
    /** The same folder shown under another label (a catalog's name for its reference). */
    public RepositoryContext withLabel(String label) { return new RepositoryContext(_target, _ref, label); }

    public RepositoryReference getRepositoryReference() { return _ref; }
    public String getShortLabel() { return _label; }

    private Object wrap(String name, Object o) throws NamingException {
        String path = _ref.getRepositoryPath().toString();
        RepositoryReference ref = new RepositoryReference(_ref.getRepositoryId(), path.isEmpty() ? name : path + "/" + name);
        String last = parts(name).isEmpty() ? _label : parts(name).get(parts(name).size() - 1);
        if (o instanceof Context) return new RepositoryContext((Context) o, ref, last);
        Attributes a = _target instanceof DirContext ? ((DirContext) _target).getAttributes(name) : new BasicAttributes("Title", last, true);
        return new Resource(ref, a, o);
    }

    protected List<Binding> children() throws NamingException {
        List<Binding> ret = new ArrayList<>();
        NamingEnumeration<Binding> e = _target.listBindings("");
        while (e.hasMore()) {
            Binding b = e.next();
            ret.add(new Binding(b.getName(), wrap(b.getName(), b.getObject())));
        }
        return ret;
    }
    public Object lookup(String name) throws NamingException {
        if (parts(name).isEmpty()) return this;
        String n = String.join("/", parts(name));
        return wrap(n, _target.lookup(n));
    }
}
