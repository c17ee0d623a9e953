// Stand-in for the IDE host: type oracle.bali.xml.addin.XMLSourceNode, members the project calls only.
package oracle.bali.xml.addin;

public class XMLSourceNode extends oracle.ide.model.Node {
    public XMLSourceNode() {
    }
    public oracle.bali.xml.model.XmlModel getModel(Object a0) { throw new UnsupportedOperationException(); }
}
