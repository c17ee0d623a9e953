// Stand-in for the IDE host: oracle.bali.xml.dom.XmlDeclarationInfo, the version, encoding and standalone value of a
// document's XML declaration (a null part is left to the writer's default).
package oracle.bali.xml.dom;

public class XmlDeclarationInfo {
    public static final Object VERSION_1_0 = "1.0";
    private final Object _version;
    private final Object _encoding;
    private final Object _standalone;

    public XmlDeclarationInfo(Object version, Object encoding, Object standalone) {
        _version = version;
        _encoding = encoding;
        _standalone = standalone;
    }
    public Object getVersion() { return _version; }
    public Object getEncoding() { return _encoding; }
    public Object getStandalone() { return _standalone; }
}
