// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.CatalogContext, a directory context of the catalog:
// a catalog folder, a dynamic folder, or a folder of a connection. Lists its items (contexts, resources, broken items),
// honours a FilterControl, gives the attribute schema and searches its subtree with an RFC 2254 filter.
package oracle.adf.rc.core;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Binding;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.catalog.DynamicFolder;
import oracle.adf.rc.catalog.Folder;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.util.CatalogUtils;
import oracle.adfinternal.rc.naming.BaseDirContext;
import oracle.adfinternal.rc.naming.Filter;

public abstract class CatalogContext extends BaseDirContext implements CatalogItem {
    private Control[] _controls;

    /** The items directly in this context, before any filter. */
    protected List<Binding> children() throws NamingException { return new ArrayList<>(); }

    public Folder getCatalogFolder() { return null; }
    public DynamicFolder getDynamicFolder() { return null; }
    public boolean isCatalogFolder() { return getCatalogFolder() != null; }
    public boolean isDynamicFolder() { return getDynamicFolder() != null; }
    public CatalogReference getCatalogReference() throws NamingException { return null; }
    public RepositoryReference getRepositoryReference() throws NamingException { return null; }
    public Hashtable<?, ?> getEnvironment() { return _env; }
    public Object getIcon() { return null; }
    public abstract String getShortLabel();
    public String getLongLabel() { return getShortLabel(); }
    public String getToolTipText() { return null; }
    public void invalidateCache() { }

    public Control[] getRequestControls() throws NamingException { return _controls; }
    public void setRequestControls(Control[] controls) throws NamingException { _controls = controls; }
    public void clearRequestControls() { _controls = null; }

    /** The attributes a listing shows and searches for one item. */
    public static Attributes attributesOf(Object item) {
        if (item instanceof Resource) return ((Resource) item).getAttributes();
        Attributes a = new BasicAttributes(true);
        if (item instanceof CatalogContext) {
            a.put("Title", ((CatalogContext) item).getShortLabel());
            a.put("Type", "Folder");
        } else if (item instanceof BrokenItem) {
            a.put("Title", ((BrokenItem) item).getShortLabel());
        }
        return a;
    }

    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        if (!parts(name).isEmpty()) {
            Object o = lookup(name);
            if (!(o instanceof CatalogContext)) throw new NamingException(name + " is not a context");
            return ((CatalogContext) o).listBindings("");
        }
        List<Binding> ret = new ArrayList<>();
        for (Binding b : children()) {
            if (accepts(b.getObject())) ret.add(b);
        }
        return enumeration(ret);
    }

    private boolean accepts(Object item) throws NamingException {
        if (_controls != null) {
            for (Control c : _controls) {
                if (c instanceof FilterControl && !((FilterControl) c).accepts(attributesOf(item))) return false;
            }
        }
        return true;
    }

    /** Looks a slash-separated path up through the children. */
    public Object lookup(String name) throws NamingException {
        // In this stub an empty name gives back this same object, whereas a JNDI lookup of an
        // empty name gives a new instance of the context whose environment can be changed on its
        // own.
        Object cur = this;
        for (String p : parts(name)) {
            if (!(cur instanceof CatalogContext)) throw new NameNotFoundException(name);
            Object next = null;
            for (Binding b : ((CatalogContext) cur).children()) {
                if (b.getName().equals(p)) { next = b.getObject(); break; }
            }
            if (next == null) throw new NameNotFoundException(name);
            cur = next;
        }
        return cur;
    }

    public Attributes getAttributes(String name) throws NamingException {
        return attributesOf(lookup(name));
    }

    public DirContext getSchema(String name) {
        DirContext schema = CatalogUtils.getSchemaContext(new Hashtable<>());
        try {
            schema.bind("attributes/Title", AttributeConstants.TITLE_DESCRIPTOR);
            schema.bind("attributes/Type", AttributeConstants.TYPE_DESCRIPTOR);
            schema.bind("attributes/Description", AttributeConstants.DESCRIPTION_DESCRIPTOR);
        } catch (NamingException e) {
            throw new IllegalStateException(e);
        }
        return schema;
    }

    /** Every item below the named context whose attributes match the filter. */
    public NamingEnumeration<SearchResult> search(String name, String filter, SearchControls controls) throws NamingException {
        // The SearchControls argument is ignored in this stub, so the whole subtree is always
        // searched, with no count or time limit, and every attribute is returned. A JNDI
        // DirContext instead takes the scope, the limits and the returned attributes from the
        // controls, and its scope is one level by default.
        List<SearchResult> ret = new ArrayList<>();
        Object start = lookup(name);
        if (start instanceof CatalogContext) ((CatalogContext) start).collect("", filter, ret);
        return enumeration(ret);
    }
    private void collect(String prefix, String filter, List<SearchResult> into) throws NamingException {
        for (Binding b : children()) {
            String path = prefix.isEmpty() ? b.getName() : prefix + "/" + b.getName();
            Attributes a = attributesOf(b.getObject());
            if (Filter.matches(filter, a)) into.add(new SearchResult(path, b.getObject(), a));
            if (b.getObject() instanceof CatalogContext) ((CatalogContext) b.getObject()).collect(path, filter, into);
        }
    }
    public String toString() { return getShortLabel(); }
}
