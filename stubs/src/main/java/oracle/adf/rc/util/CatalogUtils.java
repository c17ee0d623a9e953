// Stand-in for the resource-catalog runtime: oracle.adf.rc.util.CatalogUtils, argument checks, paths and the attribute schema.
package oracle.adf.rc.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

import oracle.adf.rc.exception.MissingParameterException;
import oracle.adfinternal.rc.naming.BaseDirContext;

public class CatalogUtils {
    public static void checkNotNull(String sourceClass, String method, String paramName, Object value) {
        if (value == null) {
            throw new MissingParameterException(sourceClass + "." + method + ": " + paramName + " is null");
        }
    }

    public static String constructFilePath(String dir, String fileName) {
        return new File(dir, fileName).getPath();
    }

    /** An empty schema: a tree of contexts where binding "a/b" makes the context "a" as needed. */
    public static DirContext getSchemaContext(Hashtable env) {
        return new SchemaContext();
    }

    private static final class SchemaContext extends BaseDirContext {
        private final Map<String, Object> _map = new LinkedHashMap<>();

        public Object lookup(String name) throws NamingException {
            List<String> p = parts(name);
            if (p.isEmpty()) return this;
            Object o = _map.get(p.get(0));
            if (o == null) throw new NameNotFoundException(name);
            return p.size() == 1 ? o : ((SchemaContext) o).lookup(String.join("/", p.subList(1, p.size())));
        }
        public void bind(String name, Object obj) throws NamingException {
            put(name, obj, false);
        }
        public void rebind(String name, Object obj) throws NamingException {
            put(name, obj, true);
        }
        private void put(String name, Object obj, boolean replace) throws NamingException {
            List<String> p = parts(name);
            if (p.size() > 1) {
                Object sub = _map.computeIfAbsent(p.get(0), k -> new SchemaContext());
                ((SchemaContext) sub).put(String.join("/", p.subList(1, p.size())), obj, replace);
            } else {
                if (!replace && _map.containsKey(p.get(0))) throw new NameAlreadyBoundException(name);
                _map.put(p.get(0), obj);
            }
        }
        public void unbind(String name) throws NamingException {
            List<String> p = parts(name);
            if (p.size() > 1) ((SchemaContext) lookup(p.get(0))).unbind(String.join("/", p.subList(1, p.size())));
            else _map.remove(p.get(0));
        }
        public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
            Object o = lookup(name);
            if (!(o instanceof SchemaContext)) throw new NamingException(name + " is not a context");
            List<Binding> ret = new ArrayList<>();
            for (Map.Entry<String, Object> e : ((SchemaContext) o)._map.entrySet()) {
                ret.add(new Binding(e.getKey(), e.getValue()));
            }
            return enumeration(ret);
        }
    }
}
