// Stand-in for the IDE host: type javax.ide.extension.ElementName, members the project calls only.
package javax.ide.extension;

public class ElementName {
    public ElementName(String a0, String a1) {
    }
}
