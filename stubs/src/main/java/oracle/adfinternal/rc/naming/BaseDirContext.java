// Stand-in for the resource-catalog runtime (internal helper): the javax.naming plumbing shared by its contexts.
// Name forms delegate to String forms; what a subclass does not support throws OperationNotSupportedException.
package oracle.adfinternal.rc.naming;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.event.EventDirContext;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingListener;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.ObjectChangeListener;

public abstract class BaseDirContext implements EventDirContext {
    protected final Hashtable<Object, Object> _env = new Hashtable<>();
    protected final List<NamingListener> _listeners = new ArrayList<>();

    public static final NameParser PARSER = name -> {
        if (name.indexOf('\u0000') >= 0) throw new InvalidNameException(name);
        return new CompositeName(name);
    };

    /** Splits a slash-separated name into its non-empty parts. */
    public static List<String> parts(String name) {
        List<String> ret = new ArrayList<>();
        if (name != null) {
            for (String p : name.split("/")) {
                if (p.length() > 0) ret.add(p);
            }
        }
        return ret;
    }

    protected static NamingException unsupported() {
        return new OperationNotSupportedException();
    }

    public static <T> NamingEnumeration<T> enumeration(List<T> items) {
        Iterator<T> it = new ArrayList<>(items).iterator();
        return new NamingEnumeration<T>() {
            public T next() { return nextElement(); }
            public boolean hasMore() { return it.hasNext(); }
            public void close() { }
            public boolean hasMoreElements() { return it.hasNext(); }
            public T nextElement() {
                if (!it.hasNext()) throw new NoSuchElementException();
                return it.next();
            }
        };
    }

    protected void fire(int type, String name, Object newObj, String oldName, Object oldObj) {
        List<NamingListener> copy;
        synchronized (_listeners) { copy = new ArrayList<>(_listeners); }
        Binding nb = name == null ? null : new Binding(name, newObj);
        Binding ob = oldName == null ? null : new Binding(oldName, oldObj);
        NamingEvent ev = new NamingEvent(this, type, nb, ob, null);
        for (NamingListener l : copy) {
            if (type == NamingEvent.OBJECT_CHANGED) {
                if (l instanceof ObjectChangeListener) ((ObjectChangeListener) l).objectChanged(ev);
            } else if (l instanceof NamespaceChangeListener) {
                NamespaceChangeListener n = (NamespaceChangeListener) l;
                if (type == NamingEvent.OBJECT_ADDED) n.objectAdded(ev);
                else if (type == NamingEvent.OBJECT_REMOVED) n.objectRemoved(ev);
                else if (type == NamingEvent.OBJECT_RENAMED) n.objectRenamed(ev);
            }
        }
    }

    // What subclasses give: listBindings and lookup are the core.
    public NamingEnumeration<Binding> listBindings(String name) throws NamingException { throw unsupported(); }
    public Object lookup(String name) throws NamingException { throw unsupported(); }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        List<NameClassPair> ret = new ArrayList<>();
        NamingEnumeration<Binding> e = listBindings(name);
        while (e.hasMore()) {
            Binding b = e.next();
            ret.add(new NameClassPair(b.getName(), b.getClassName()));
        }
        return enumeration(ret);
    }
    public void bind(String name, Object obj) throws NamingException { throw unsupported(); }
    public void rebind(String name, Object obj) throws NamingException { throw unsupported(); }
    public void unbind(String name) throws NamingException { throw unsupported(); }
    public void rename(String oldName, String newName) throws NamingException { throw unsupported(); }
    public void destroySubcontext(String name) throws NamingException { throw unsupported(); }
    public Context createSubcontext(String name) throws NamingException { throw unsupported(); }
    public Attributes getAttributes(String name) throws NamingException { return new BasicAttributes(true); }
    public Attributes getAttributes(String name, String[] attrIds) throws NamingException {
        Attributes all = getAttributes(name);
        if (attrIds == null) return all;
        Attributes ret = new BasicAttributes(true);
        for (String id : attrIds) if (all.get(id) != null) ret.put(all.get(id));
        return ret;
    }
    public DirContext getSchema(String name) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(String name, String filter, SearchControls cons) throws NamingException { throw unsupported(); }

    public void addNamingListener(String target, int scope, NamingListener l) throws NamingException {
        synchronized (_listeners) { _listeners.add(l); }
    }
    public void removeNamingListener(NamingListener l) throws NamingException {
        synchronized (_listeners) { _listeners.remove(l); }
    }
    public boolean targetMustExist() throws NamingException { return false; }

    // Plain delegations and the rest.
    public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
    public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
    public void rebind(Name name, Object obj) throws NamingException { rebind(name.toString(), obj); }
    public void unbind(Name name) throws NamingException { unbind(name.toString()); }
    public void rename(Name oldName, Name newName) throws NamingException { rename(oldName.toString(), newName.toString()); }
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException { return list(name.toString()); }
    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException { return listBindings(name.toString()); }
    public void destroySubcontext(Name name) throws NamingException { destroySubcontext(name.toString()); }
    public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name.toString()); }
    public Object lookupLink(Name name) throws NamingException { return lookup(name); }
    public Object lookupLink(String name) throws NamingException { return lookup(name); }
    public NameParser getNameParser(Name name) throws NamingException { return PARSER; }
    public NameParser getNameParser(String name) throws NamingException { return PARSER; }
    public Name composeName(Name name, Name prefix) throws NamingException { return ((Name) prefix.clone()).addAll(name); }
    public String composeName(String name, String prefix) throws NamingException {
        return prefix.length() == 0 ? name : prefix + "/" + name;
    }
    public Object addToEnvironment(String propName, Object propVal) throws NamingException { return _env.put(propName, propVal); }
    public Object removeFromEnvironment(String propName) throws NamingException { return _env.remove(propName); }
    public Hashtable<?, ?> getEnvironment() throws NamingException { return _env; }
    public void close() throws NamingException { }
    public String getNameInNamespace() throws NamingException { throw unsupported(); }

    public Attributes getAttributes(Name name) throws NamingException { return getAttributes(name.toString()); }
    public Attributes getAttributes(Name name, String[] attrIds) throws NamingException { return getAttributes(name.toString(), attrIds); }
    public void modifyAttributes(Name name, int mod_op, Attributes attrs) throws NamingException { throw unsupported(); }
    public void modifyAttributes(String name, int mod_op, Attributes attrs) throws NamingException { throw unsupported(); }
    public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException { throw unsupported(); }
    public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException { throw unsupported(); }
    public void bind(Name name, Object obj, Attributes attrs) throws NamingException { bind(name.toString(), obj); }
    public void bind(String name, Object obj, Attributes attrs) throws NamingException { bind(name, obj); }
    public void rebind(Name name, Object obj, Attributes attrs) throws NamingException { rebind(name.toString(), obj); }
    public void rebind(String name, Object obj, Attributes attrs) throws NamingException { rebind(name, obj); }
    public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException { throw unsupported(); }
    public DirContext createSubcontext(String name, Attributes attrs) throws NamingException { throw unsupported(); }
    public DirContext getSchema(Name name) throws NamingException { return getSchema(name.toString()); }
    public DirContext getSchemaClassDefinition(Name name) throws NamingException { throw unsupported(); }
    public DirContext getSchemaClassDefinition(String name) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(Name name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(String name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(Name name, Attributes matchingAttributes) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(String name, Attributes matchingAttributes) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(Name name, String filter, SearchControls cons) throws NamingException { return search(name.toString(), filter, cons); }
    public NamingEnumeration<SearchResult> search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(String name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException { throw unsupported(); }
    public void addNamingListener(Name target, int scope, NamingListener l) throws NamingException { addNamingListener(target.toString(), scope, l); }
    public void addNamingListener(Name target, String filter, SearchControls ctls, NamingListener l) throws NamingException { addNamingListener(target.toString(), 0, l); }
    public void addNamingListener(String target, String filter, SearchControls ctls, NamingListener l) throws NamingException { addNamingListener(target, 0, l); }
    public void addNamingListener(Name target, String filter, Object[] filterArgs, SearchControls ctls, NamingListener l) throws NamingException { addNamingListener(target.toString(), 0, l); }
    public void addNamingListener(String target, String filter, Object[] filterArgs, SearchControls ctls, NamingListener l) throws NamingException { addNamingListener(target, 0, l); }

    protected static <T> List<T> unmodifiable(List<T> l) { return Collections.unmodifiableList(l); }
}
