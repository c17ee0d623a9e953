// Stand-in for the resource-catalog runtime: oracle.adf.rc.attribute.AttributeConstants, the attributes every resource has.
package oracle.adf.rc.attribute;

public class AttributeConstants {
    public static final AttributeDescriptor TITLE_DESCRIPTOR = new AttributeDescriptor("Title", "Name", null);
    public static final AttributeDescriptor IDENTIFIER_DESCRIPTOR = new AttributeDescriptor("Identifier", "Identifier", null);
    public static final AttributeDescriptor TYPE_DESCRIPTOR = new AttributeDescriptor("Type", "Type", null);
    public static final AttributeDescriptor DESCRIPTION_DESCRIPTOR = new AttributeDescriptor("Description", "Description", null);
}
