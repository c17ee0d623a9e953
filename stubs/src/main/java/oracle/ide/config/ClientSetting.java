// Stand-in for the IDE host: oracle.ide.config.ClientSetting, an extension's settings kept in the host's system
// directory (settings.xml) and written when the host exits.
package oracle.ide.config;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import oracle.ide.ExtensionRegistry;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ClientSetting {
    private static final Map<String, ClientSetting> SETTINGS = new HashMap<>();
    private static Document saved;
    private final String _name;
    private final Map<String, Object> _data = new HashMap<>();

    private ClientSetting(String name) {
        _name = name;
    }
    public static synchronized ClientSetting findOrCreate(String name) {
        return SETTINGS.computeIfAbsent(name, ClientSetting::new);
    }

    /** The value under the key; one saved by an earlier run is made again from its class and stored structure. */
    public synchronized Object getData(String key) {
        Object value = _data.get(key);
        if (value != null) return value;
        Element stored = stored(key);
        if (stored == null) return null;
        try {
            HashStructureAdapter adapter = (HashStructureAdapter) Class.forName(stored.getAttribute("class")).getDeclaredConstructor().newInstance();
            HashStructure hash = HashStructure.fromEntries(stored);
            adapter.getHashStructure().clear();
            for (String name : hash.keySet()) copy(hash, adapter.getHashStructure(), name);
            _data.put(key, adapter);
            return adapter;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
    private static void copy(HashStructure from, HashStructure to, String name) {
        Object v = from.getObject(name);
        if (v instanceof HashStructure) {
            for (String child : ((HashStructure) v).keySet()) copy((HashStructure) v, to.getOrCreateHashStructure(name), child);
        } else {
            to.putString(name, (String) v);
        }
    }
    public synchronized void putData(String key, Object value) { _data.put(key, value); }

    /** The settings file under the host's system directory. */
    public static File getFile() { return new File(ExtensionRegistry.getSystemRoot(), "settings.xml"); }

    private Element stored(String key) {
        Document doc = load();
        if (doc == null) return null;
        NodeList list = doc.getDocumentElement().getElementsByTagName("setting");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            if (_name.equals(e.getAttribute("name")) && key.equals(e.getAttribute("key"))) return e;
        }
        return null;
    }
    private static synchronized Document load() {
        if (saved == null && getFile().isFile()) {
            try {
                saved = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(getFile());
            } catch (Exception e) {
                return null;
            }
        }
        return saved;
    }

    /** Copies the settings of that name and keys from an earlier settings file into the current one. */
    public static synchronized void carryOver(File earlierFile, String name, List keys) {
        if (!earlierFile.isFile()) return;
        try {
            Document from = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(earlierFile);
            Document to = load();
            if (to == null) {
                to = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                to.appendChild(to.createElement("settings"));
            }
            NodeList list = from.getDocumentElement().getElementsByTagName("setting");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                if (name.equals(e.getAttribute("name")) && keys.contains(e.getAttribute("key"))) {
                    to.getDocumentElement().appendChild(to.importNode(e, true));
                }
            }
            write(to);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot carry over " + earlierFile, e);
        }
    }

    private static void write(Document doc) throws Exception {
        getFile().getParentFile().mkdirs();
        // the indentation read with a stored setting goes, so that each write indents afresh
        NodeList blank = (NodeList) XPathFactory.newInstance().newXPath().evaluate("//text()[normalize-space()='']", doc, XPathConstants.NODESET);
        for (int i = 0; i < blank.getLength(); i++) blank.item(i).getParentNode().removeChild(blank.item(i));
        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(doc), new StreamResult(getFile()));
        saved = doc;
    }

    /** Writes every setting whose value keeps a HashStructure, and the stored ones not read in this run. */
    public static synchronized void saveAll() {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("settings");
            doc.appendChild(root);
            for (ClientSetting s : SETTINGS.values()) {
                for (Map.Entry<String, Object> e : s._data.entrySet()) {
                    if (!(e.getValue() instanceof HashStructureAdapter)) continue;
                    Element el = doc.createElement("setting");
                    el.setAttribute("name", s._name);
                    el.setAttribute("key", e.getKey());
                    el.setAttribute("class", e.getValue().getClass().getName());
                    ((HashStructureAdapter) e.getValue()).getHashStructure().toXml(doc, el);
                    root.appendChild(el);
                }
            }
            Document stored = load();
            NodeList list = stored != null ? stored.getDocumentElement().getElementsByTagName("setting") : null;
            for (int i = 0; list != null && i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                ClientSetting s = SETTINGS.get(e.getAttribute("name"));
                if (s == null || !s._data.containsKey(e.getAttribute("key"))) root.appendChild(doc.importNode(e, true));
            }
            write(doc);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + getFile(), e);
        }
    }
}
