// Stand-in for the IDE host: oracle.ide.model.Node, an element located by a URL.
package oracle.ide.model;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import javax.swing.Icon;
import oracle.ide.util.Namespace;

public class Node implements Element, Locatable {
    private final Attributes _attributes = new ElementAttributes();
    private final Namespace _transient = new Namespace();
    private URL _url;

    public Node() {
    }
    /** Nodes of this host are always open. */
    public boolean ensureOpen() { return true; }
    public Attributes getAttributes() { return _attributes; }
    public Icon getIcon() { return null; }
    public String getShortLabel() {
        if (_url == null) return "";
        String path = _url.getPath();
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path.substring(path.lastIndexOf('/') + 1);
    }
    public String getToolTipText() { return _url != null ? _url.toString() : getShortLabel(); }
    public Iterator getChildren() { return Collections.emptyIterator(); }
    public boolean mayHaveChildren() { return false; }
    public Namespace getTransientProperties() { return _transient; }
    public URL getURL() { return _url; }
    public void setURL(URL url) { _url = url; }
}
