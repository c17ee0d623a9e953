// Stand-in for the resource-catalog runtime (internal helper): the catalogs of one instance, kept in catalogs.xml in
// the instance's directory. save() writes them, reload() drops what was not saved: a catalog still in the file keeps
// its object and gets back its stored content, and its watchers hear of it.
package oracle.adf.rc.catalog;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;

public final class CatalogStore {
    private final File _file;
    private final List<Catalog> _catalogs = new ArrayList<>();
    private String _saved = "";

    public CatalogStore(File file) throws CatalogException {
        _file = file;
        reload();
    }

    public synchronized List<Catalog> catalogs() { return new ArrayList<>(_catalogs); }

    public synchronized Catalog find(String id) {
        for (Catalog c : _catalogs) if (c._id.equals(id)) return c;
        return null;
    }
    public synchronized Catalog create(String id, String name, String description, String contact) throws CatalogException {
        if (find(id) != null) throw new CatalogException("Catalog id " + id + " already exists");
        for (Catalog c : _catalogs) {
            if (c._name.equals(name)) throw new CatalogException("Catalog " + name + " already exists");
        }
        Catalog c = new Catalog(id, name, description, contact);
        _catalogs.add(c);
        return c;
    }
    public synchronized void delete(String id) throws CatalogException {
        Catalog c = find(id);
        if (c == null) throw new CatalogException("No catalog " + id);
        _catalogs.remove(c);
    }

    public synchronized boolean hasChanges() {
        try {
            return !toXml().equals(_saved);
        } catch (CatalogException e) {
            return true;
        }
    }
    public synchronized void save() throws CatalogException {
        String xml = toXml();
        if (xml.equals(_saved) && _file.exists()) return;
        try {
            _file.getParentFile().mkdirs();
            java.nio.file.Files.write(_file.toPath(), xml.getBytes("UTF-8"));
        } catch (java.io.IOException e) {
            throw new CatalogException(e);
        }
        _saved = xml;
    }
    public synchronized void reload() throws CatalogException {
        List<Catalog> stored = new ArrayList<>();
        if (_file.exists()) {
            try {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(_file);
                for (Element c : children(doc.getDocumentElement(), "catalog")) {
                    Catalog cat = new Catalog(c.getAttribute("id"), c.getAttribute("name"), opt(c, "description"), opt(c, "contact"));
                    readElements(c, cat);
                    Catalog kept = find(cat._id);
                    if (kept != null && !toXml(List.of(kept)).equals(toXml(List.of(cat)))) {
                        kept.clear(cat._name, cat._description, cat._contact);
                        for (Object e : new ArrayList<>(cat._elements)) kept.put(e);
                    }
                    stored.add(kept != null ? kept : cat);
                }
            } catch (Exception e) {
                throw new CatalogException(e);
            }
        }
        _catalogs.clear();
        _catalogs.addAll(stored);
        _saved = toXml();
    }

    private static String opt(Element e, String attr) {
        return e.hasAttribute(attr) ? e.getAttribute(attr) : null;
    }
    private static List<Element> children(Element parent, String tag) {
        List<Element> ret = new ArrayList<>();
        NodeList l = parent.getChildNodes();
        for (int i = 0; i < l.getLength(); i++) {
            Node n = l.item(i);
            if (n instanceof Element && (tag == null || n.getNodeName().equals(tag))) ret.add((Element) n);
        }
        return ret;
    }
    private static void readElements(Element from, Folder into) throws Exception {
        for (Element e : children(from, null)) {
            String id = e.getAttribute("id"), name = e.getAttribute("name");
            switch (e.getNodeName()) {
                case "folder":
                    Folder f = new Folder(id, name, opt(e, "description"));
                    readElements(e, f);
                    f._parent = into;
                    into._elements.add(f);
                    break;
                case "dynamic-folder":
                    DynamicFolder d = new DynamicFolder(id, name, opt(e, "description"), e.getAttribute("expression"));
                    for (Element s : children(e, "source")) {
                        d._sources.add(new DynamicFolderSource(new RepositoryReference(s.getAttribute("repositoryId"), s.getAttribute("path")),
                                                               Boolean.parseBoolean(s.getAttribute("includeSubfolders"))));
                    }
                    d._parent = into;
                    into._elements.add(d);
                    break;
                case "repository":
                case "resource":
                    Folder.Ref r = new Folder.Ref(id, name, new RepositoryReference(e.getAttribute("repositoryId"), e.getAttribute("path")),
                                                  e.getNodeName().equals("resource"), Boolean.parseBoolean(e.getAttribute("includeSubfolders")));
                    r._parent = into;
                    into._elements.add(r);
                    break;
                default:
            }
        }
    }

    private synchronized String toXml() throws CatalogException {
        return toXml(_catalogs);
    }
    private static String toXml(List<Catalog> catalogs) throws CatalogException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("catalogs");
            doc.appendChild(root);
            for (Catalog c : catalogs) {
                Element e = doc.createElement("catalog");
                e.setAttribute("id", c._id);
                e.setAttribute("name", c._name);
                if (c._description != null) e.setAttribute("description", c._description);
                if (c._contact != null) e.setAttribute("contact", c._contact);
                writeElements(doc, e, c);
                root.appendChild(e);
            }
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(doc), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            throw new CatalogException(e);
        }
    }
    private static void writeElements(Document doc, Element into, Folder folder) {
        for (Object o : folder._elements) {
            Element e;
            if (o instanceof Folder) {
                Folder f = (Folder) o;
                e = doc.createElement("folder");
                e.setAttribute("id", f._id);
                e.setAttribute("name", f._name);
                if (f._description != null) e.setAttribute("description", f._description);
                writeElements(doc, e, f);
            } else if (o instanceof DynamicFolder) {
                DynamicFolder d = (DynamicFolder) o;
                e = doc.createElement("dynamic-folder");
                e.setAttribute("id", d._id);
                e.setAttribute("name", d._name);
                if (d._description != null) e.setAttribute("description", d._description);
                e.setAttribute("expression", d._expression == null ? "" : d._expression);
                for (DynamicFolderSource s : d._sources) {
                    Element se = doc.createElement("source");
                    se.setAttribute("repositoryId", s.getReference().getRepositoryId());
                    se.setAttribute("path", s.getReference().getRepositoryPath().toString());
                    se.setAttribute("includeSubfolders", String.valueOf(s.includeSubfolders()));
                    e.appendChild(se);
                }
            } else {
                Folder.Ref r = (Folder.Ref) o;
                e = doc.createElement(r._resource ? "resource" : "repository");
                e.setAttribute("id", r._id);
                e.setAttribute("name", r._name);
                e.setAttribute("repositoryId", r._ref.getRepositoryId());
                e.setAttribute("path", r._ref.getRepositoryPath().toString());
                e.setAttribute("includeSubfolders", String.valueOf(r._subfolders));
            }
            into.appendChild(e);
        }
    }
}
