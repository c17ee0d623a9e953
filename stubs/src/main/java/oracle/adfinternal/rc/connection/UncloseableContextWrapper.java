// Stand-in for the connection layer of the resource-catalog runtime: oracle.adfinternal.rc.connection.UncloseableContextWrapper,
// the connection context handed out by an instance: it passes everything to the wrapped one, and close() does nothing.
package oracle.adfinternal.rc.connection;

import javax.naming.Binding;
import javax.naming.NameClassPair;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.event.NamingListener;

import oracle.adf.share.jndi.AdfJndiContext;

public class UncloseableContextWrapper extends AdfJndiContext {
    private final AdfJndiContext _wrapped;

    public UncloseableContextWrapper(AdfJndiContext wrapped) { _wrapped = wrapped; }

    public AdfJndiContext getWrappedContext() { return _wrapped; }

    public void save() { _wrapped.save(); }
    public Object lookup(String name) throws NamingException { return _wrapped.lookup(name); }
    public void bind(String name, Object obj) throws NamingException { _wrapped.bind(name, obj); }
    public void rebind(String name, Object obj) throws NamingException { _wrapped.rebind(name, obj); }
    public void unbind(String name) throws NamingException { _wrapped.unbind(name); }
    public void rename(String oldName, String newName) throws NamingException { _wrapped.rename(oldName, newName); }
    public NamingEnumeration<NameClassPair> list(String name) throws NamingException { return _wrapped.list(name); }
    public NamingEnumeration<Binding> listBindings(String name) throws NamingException { return _wrapped.listBindings(name); }
    public NameParser getNameParser(String name) throws NamingException { return _wrapped.getNameParser(name); }
    public void addNamingListener(String target, int scope, NamingListener l) throws NamingException { _wrapped.addNamingListener(target, scope, l); }
    public void removeNamingListener(NamingListener l) throws NamingException { _wrapped.removeNamingListener(l); }
    public void close() { }
}
