// Stand-in for the IDE host: oracle.bali.xml.model.XmlModel, the DOM document of a node's file: changes are made inside a
// transaction; committing saves the document to the file with the DOM model's declaration, rolling back drops the
// changes (the document is read from the file again).
package oracle.bali.xml.model;

import java.io.File;
import java.net.URL;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import org.w3c.dom.Document;

public class XmlModel {
    private final URL _url;
    private final DomModel _domModel = new DomModel();
    private Document _document;
    private String _transaction;

    public XmlModel(URL url) {
        _url = url;
    }

    /** The document, read from the file (a new empty one where the file is empty or missing). */
    public Document getDocument() {
        if (_document == null) {
            try {
                File file = file();
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                _document = file.length() > 0 ? factory.newDocumentBuilder().parse(file) : factory.newDocumentBuilder().newDocument();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + _url, e);
            }
        }
        return _document;
    }
    public DomModel getDomModel() { return _domModel; }

    public void startTransaction(String name) { _transaction = name; }

    /** Saves the document to the file. */
    public void commitTransaction() throws XmlCommitException {
        if (_transaction == null) throw new XmlCommitException("No transaction started", null);
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            XmlDeclarationInfo decl = _domModel._declaration;
            if (decl != null && decl.getVersion() != null) t.setOutputProperty(OutputKeys.VERSION, decl.getVersion().toString());
            if (decl != null && decl.getEncoding() != null) t.setOutputProperty(OutputKeys.ENCODING, decl.getEncoding().toString());
            if (decl != null && decl.getStandalone() != null) t.setOutputProperty(OutputKeys.STANDALONE, decl.getStandalone().toString());
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(getDocument()), new StreamResult(file()));
        } catch (Exception e) {
            throw new XmlCommitException("Cannot save transaction '" + _transaction + "' to " + _url, e);
        } finally {
            _transaction = null;
        }
    }

    /** Drops the changes of the transaction. */
    public void rollbackTransaction() {
        _transaction = null;
        _document = null;
    }

    private File file() throws Exception {
        return new File(_url.toURI());
    }

    public static class DomModel {
        private XmlDeclarationInfo _declaration;

        public void setXmlDeclarationInfo(XmlDeclarationInfo declaration) { _declaration = declaration; }
    }
}
