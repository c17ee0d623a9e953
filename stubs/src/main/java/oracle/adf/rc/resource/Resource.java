// Stand-in for the resource-catalog runtime: oracle.adf.rc.resource.Resource, a leaf item of a connection with its
// attributes (Title, Type, Description, URL...) and its content (a File gives an InputStream through the Transferable).
package oracle.adf.rc.resource;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.swing.Icon;

import oracle.adf.rc.core.CatalogItem;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.transfer.CommonFlavors;
import oracle.adf.rc.transfer.LazyTransferable;

public class Resource implements CatalogItem {
    private static final DataFlavor STREAM_FLAVOR = new DataFlavor(InputStream.class, "Content");
    private final RepositoryReference _ref;
    private final Attributes _attributes;
    private final Object _content;

    protected Resource() {
        this(null, new javax.naming.directory.BasicAttributes(true), null);
    }
    public Resource(RepositoryReference ref, Attributes attributes, Object content) {
        _ref = ref;
        _attributes = attributes;
        _content = content;
    }
    public Attributes getAttributes() { return (Attributes) _attributes.clone(); }
    public Icon getIcon() { return null; }
    public RepositoryReference getRepositoryReference() throws NamingException { return _ref; }
    public CatalogReference getCatalogReference() { return null; }
    public String getShortLabel() {
        try {
            Attribute a = _attributes.get("Title");
            return a == null ? String.valueOf(_ref.getRepositoryPath()) : String.valueOf(a.get());
        } catch (NamingException e) {
            return String.valueOf(_ref);
        }
    }
    /** Offers the resource itself, and its content as an InputStream opened when asked for. */
    public Transferable getTransferable() {
        LazyTransferable t = new LazyTransferable() {
            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
                if (STREAM_FLAVOR.equals(flavor) && isDataFlavorSupported(flavor)) {
                    return _content instanceof File ? new FileInputStream((File) _content) : ((URL) _content).openStream();
                }
                return super.getTransferData(flavor);
            }
        };
        t.addTransferData(CommonFlavors.RESOURCE_FLAVOR, this);
        if (_content instanceof File || _content instanceof URL) t.addDataFlavor(STREAM_FLAVOR);
        return t;
    }
    public String toString() { return getShortLabel(); }
}
