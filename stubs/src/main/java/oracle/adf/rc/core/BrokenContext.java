// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.BrokenContext, a context that failed; listing it
// throws the failure again.
package oracle.adf.rc.core;

import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class BrokenContext extends CatalogContext {
    private final RepositoryReference _ref;
    private final CatalogReference _catalogRef;
    private final String _name;
    private final NamingException _cause;

    public BrokenContext(RepositoryReference ref, CatalogReference catalogRef, Object env, String name, NamingException cause) {
        _ref = ref;
        _catalogRef = catalogRef;
        _name = name;
        _cause = cause;
        if (env instanceof Hashtable) _env.putAll((Hashtable<?, ?>) env);
    }
    public Throwable getCauseOfBreakage() { return _cause; }
    public RepositoryReference getRepositoryReference() { return _ref; }
    public CatalogReference getCatalogReference() { return _catalogRef; }
    public String getShortLabel() { return _name; }
    public NamingEnumeration<Binding> listBindings(String name) throws NamingException { throw _cause; }
    public Object lookup(String name) throws NamingException { throw _cause; }
}
