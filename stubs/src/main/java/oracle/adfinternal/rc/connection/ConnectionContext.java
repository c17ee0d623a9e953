// Stand-in for the connection layer of the resource-catalog runtime (internal): the connections of one instance,
// kept as JNDI References in connections.xml in the instance's directory; lookups make the objects from them.
package oracle.adfinternal.rc.connection;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.naming.event.NamingEvent;
import javax.naming.spi.NamingManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.adf.share.jndi.AdfJndiContext;

public class ConnectionContext extends AdfJndiContext {
    private final File _file;
    private final Map<String, Reference> _refs = new LinkedHashMap<>();

    public ConnectionContext(File file) {
        _file = file;
        reload();
    }

    private static Reference toReference(String name, Object obj) throws NamingException {
        if (obj instanceof Reference) return (Reference) obj;
        if (obj instanceof Referenceable) return ((Referenceable) obj).getReference();
        throw new NamingException("Cannot store " + name + ": not Referenceable");
    }
    private static String check(String name) throws NamingException {
        List<String> p = parts(name);
        if (p.size() != 1) throw new NamingException("Not a connection name: " + name);
        return p.get(0);
    }

    /** Connection names are single names: the parser rejects what check rejects. */
    public NameParser getNameParser(String name) throws NamingException {
        return n -> {
            if (parts(n).size() != 1) throw new InvalidNameException("Not a connection name: " + n);
            return PARSER.parse(n);
        };
    }

    public synchronized Object lookup(String name) throws NamingException {
        // An empty name gives back this same context in this stub, whereas the javax.naming
        // Context contract has lookup of an empty name return a new instance of the context, whose
        // environment can change independently and which can be used concurrently.
        if (parts(name).isEmpty()) return this;
        Reference ref = _refs.get(check(name));
        if (ref == null) throw new NameNotFoundException(name);
        try {
            return NamingManager.getObjectInstance(ref, new CompositeName(name), this, _env);
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            NamingException ne = new NamingException(e.getMessage());
            ne.setRootCause(e);
            throw ne;
        }
    }
    public void bind(String name, Object obj) throws NamingException {
        String n = check(name);
        synchronized (this) {
            if (_refs.containsKey(n)) throw new NameAlreadyBoundException(n);
            _refs.put(n, toReference(n, obj));
        }
        fire(NamingEvent.OBJECT_ADDED, n, obj, null, null);
    }
    public void rebind(String name, Object obj) throws NamingException {
        String n = check(name);
        boolean existed;
        synchronized (this) {
            existed = _refs.put(n, toReference(n, obj)) != null;
        }
        fire(existed ? NamingEvent.OBJECT_CHANGED : NamingEvent.OBJECT_ADDED, n, obj, existed ? n : null, null);
    }
    public void unbind(String name) throws NamingException {
        String n = check(name);
        synchronized (this) {
            if (_refs.remove(n) == null) return;
        }
        fire(NamingEvent.OBJECT_REMOVED, null, null, n, null);
    }
    public void rename(String oldName, String newName) throws NamingException {
        String o = check(oldName), n = check(newName);
        synchronized (this) {
            if (!_refs.containsKey(o)) throw new NameNotFoundException(o);
            if (_refs.containsKey(n)) throw new NameAlreadyBoundException(n);
            _refs.put(n, _refs.remove(o));
        }
        fire(NamingEvent.OBJECT_RENAMED, n, null, o, null);
    }
    public synchronized javax.naming.NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        if (!parts(name).isEmpty()) throw new NamingException(name + " is not a context");
        List<Binding> ret = new ArrayList<>();
        for (Map.Entry<String, Reference> e : _refs.entrySet()) {
            ret.add(new Binding(e.getKey(), e.getValue().getClassName(), lookup(e.getKey())));
        }
        return enumeration(ret);
    }
    public synchronized javax.naming.NamingEnumeration<javax.naming.NameClassPair> list(String name) throws NamingException {
        if (!parts(name).isEmpty()) throw new NamingException(name + " is not a context");
        List<javax.naming.NameClassPair> ret = new ArrayList<>();
        for (Map.Entry<String, Reference> e : _refs.entrySet()) {
            ret.add(new javax.naming.NameClassPair(e.getKey(), e.getValue().getClassName()));
        }
        return enumeration(ret);
    }

    /** True if the bindings differ from what the file holds. */
    public synchronized boolean hasChanges() {
        return !text(_refs).equals(text(read()));
    }
    /** Drops what was not saved. */
    public synchronized void reload() {
        _refs.clear();
        _refs.putAll(read());
    }
    public synchronized void save() {
        if (!hasChanges() && _file.exists()) return;
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("connections");
            doc.appendChild(root);
            for (Map.Entry<String, Reference> e : _refs.entrySet()) {
                Reference ref = e.getValue();
                Element c = doc.createElement("connection");
                c.setAttribute("name", e.getKey());
                c.setAttribute("class", ref.getClassName());
                if (ref.getFactoryClassName() != null) c.setAttribute("factory", ref.getFactoryClassName());
                for (Enumeration<RefAddr> en = ref.getAll(); en.hasMoreElements();) {
                    RefAddr a = en.nextElement();
                    Element p = doc.createElement("property");
                    p.setAttribute("name", a.getType());
                    p.setAttribute("value", String.valueOf(a.getContent()));
                    c.appendChild(p);
                }
                root.appendChild(c);
            }
            _file.getParentFile().mkdirs();
            javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(doc), new StreamResult(_file));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + _file + ": " + e.getMessage(), e);
        }
    }

    private Map<String, Reference> read() {
        Map<String, Reference> ret = new LinkedHashMap<>();
        if (!_file.exists()) return ret;
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(_file);
            NodeList list = doc.getDocumentElement().getElementsByTagName("connection");
            for (int i = 0; i < list.getLength(); i++) {
                Element c = (Element) list.item(i);
                String factory = c.getAttribute("factory");
                Reference ref = new Reference(c.getAttribute("class"), factory.isEmpty() ? null : factory, null);
                NodeList props = c.getElementsByTagName("property");
                for (int j = 0; j < props.getLength(); j++) {
                    Element p = (Element) props.item(j);
                    ref.add(new StringRefAddr(p.getAttribute("name"), p.getAttribute("value")));
                }
                ret.put(c.getAttribute("name"), ref);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + _file + ": " + e.getMessage(), e);
        }
        return ret;
    }

    private static String text(Map<String, Reference> refs) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Reference> e : refs.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        return sb.toString();
    }
}
