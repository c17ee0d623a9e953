// Stand-in for the resource-catalog runtime: type oracle.adf.rc.attribute.AttributeConstants, members the project calls only.
package oracle.adf.rc.attribute;

public class AttributeConstants {
    public static final oracle.adf.rc.attribute.AttributeDescriptor TITLE_DESCRIPTOR = null;
    public static final Object IDENTIFIER_DESCRIPTOR = new Object();
    public static final oracle.adf.rc.attribute.AttributeDescriptor TYPE_DESCRIPTOR = null;
    public static final oracle.adf.rc.attribute.AttributeDescriptor DESCRIPTION_DESCRIPTOR = null;
}
