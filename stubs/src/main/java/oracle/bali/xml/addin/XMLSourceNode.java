// Stand-in for the IDE host: oracle.bali.xml.addin.XMLSourceNode, a node of an XML file, with the XML model of its content.
package oracle.bali.xml.addin;

import oracle.bali.xml.model.XmlModel;

public class XMLSourceNode extends oracle.ide.model.Node {
    private XmlModel _model;

    public XMLSourceNode() {
    }
    /** The node's one XML model (the project it is asked for does not change it in this host). */
    public synchronized XmlModel getModel(Object project) {
        if (_model == null) _model = new XmlModel(getURL());
        return _model;
    }
}
