// Stand-in for the IDE host: oracle.javatools.data.HashStructure, a tree of named strings, booleans and sub-structures
// (the host reads the extension manifest's hooks into it and keeps settings in it as XML).
package oracle.javatools.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class HashStructure {
    /** String values and sub-structures by name; a name used by several sub-elements holds a List. */
    private final Map<String, Object> _map = new LinkedHashMap<>();

    public static HashStructure newInstance() {
        return new HashStructure();
    }

    /** Reads an XML element: its attributes and text-only children become strings, other children sub-structures. */
    public static HashStructure fromXml(Element element) {
        HashStructure hs = new HashStructure();
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            hs._map.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element child = (Element) n;
            String name = child.getLocalName() != null ? child.getLocalName() : child.getNodeName();
            Object value = isText(child) ? child.getTextContent().trim() : fromXml(child);
            Object old = hs._map.get(name);
            if (old instanceof List) ((List<Object>) old).add(value);
            else if (old != null) hs._map.put(name, new ArrayList<>(List.of(old, value)));
            else hs._map.put(name, value);
        }
        return hs;
    }

    private static boolean isText(Element e) {
        if (e.hasAttributes()) return false;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return false;
        }
        return true;
    }

    /** Writes this structure as children of the given element (the reverse of fromXml). */
    public void toXml(Document doc, Element into) {
        for (Map.Entry<String, Object> e : _map.entrySet()) {
            List<?> values = e.getValue() instanceof List ? (List<?>) e.getValue() : List.of(e.getValue());
            for (Object v : values) {
                Element child = doc.createElement("entry");
                child.setAttribute("key", e.getKey());
                if (v instanceof HashStructure) ((HashStructure) v).toXml(doc, child);
                else child.setAttribute("value", String.valueOf(v));
                into.appendChild(child);
            }
        }
    }

    /** Reads what toXml wrote. */
    public static HashStructure fromEntries(Element from) {
        HashStructure hs = new HashStructure();
        for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element child = (Element) n;
            hs._map.put(child.getAttribute("key"), child.hasAttribute("value") ? child.getAttribute("value") : fromEntries(child));
        }
        return hs;
    }

    public void clear() { _map.clear(); }

    public List<HashStructure> getAsList(String name) {
        Object v = _map.get(name);
        List<HashStructure> list = new ArrayList<>();
        for (Object o : v instanceof List ? (List<?>) v : v == null ? List.of() : List.of(v)) {
            if (o instanceof HashStructure) list.add((HashStructure) o);
        }
        return list;
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        Object v = _map.get(name);
        return v instanceof String ? Boolean.parseBoolean((String) v) : defaultValue;
    }

    public Object getObject(String name) { return _map.get(name); }

    public HashStructure getOrCreateHashStructure(String name) {
        Object v = _map.get(name);
        if (v instanceof HashStructure) return (HashStructure) v;
        HashStructure hs = new HashStructure();
        _map.put(name, hs);
        return hs;
    }

    public String getString(String name) {
        Object v = _map.get(name);
        return v instanceof String ? (String) v : null;
    }

    public String getString(String name, String defaultValue) {
        String v = getString(name);
        return v != null ? v : defaultValue;
    }

    public Set<String> keySet() { return _map.keySet(); }
    public void putBoolean(String name, boolean value) { _map.put(name, String.valueOf(value)); }
    public void putString(String name, String value) { _map.put(name, value); }
    public void remove(String name) { _map.remove(name); }
}
