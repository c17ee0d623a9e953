// Stand-in for the IDE host: type oracle.bali.xml.dom.XmlDeclarationInfo, members the project calls only.
package oracle.bali.xml.dom;

public class XmlDeclarationInfo {
    public static final Object VERSION_1_0 = new Object();
    public XmlDeclarationInfo(Object a0, Object a1, Object a2) {
    }
}
