// Stand-in for the IDE host: type oracle.bali.xml.model.XmlModel, members the project calls only.
package oracle.bali.xml.model;

public class XmlModel {
    public void commitTransaction() throws oracle.bali.xml.model.XmlCommitException {}
    public org.w3c.dom.Document getDocument() { throw new UnsupportedOperationException(); }
    public oracle.bali.xml.model.XmlModel.DomModel getDomModel() { throw new UnsupportedOperationException(); }
    public void rollbackTransaction() {}
    public void startTransaction(String a0) {}

    public static class DomModel {
        public void setXmlDeclarationInfo(oracle.bali.xml.dom.XmlDeclarationInfo a0) {}
    }
}
