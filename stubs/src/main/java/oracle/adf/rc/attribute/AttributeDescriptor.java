// Stand-in for the resource-catalog runtime: type oracle.adf.rc.attribute.AttributeDescriptor, members the project calls only.
package oracle.adf.rc.attribute;

public class AttributeDescriptor {
    public String getId() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.attribute.ListOfValues getLOV() { throw new UnsupportedOperationException(); }
    public String getPrompt(java.util.Locale a0) { throw new UnsupportedOperationException(); }
}
