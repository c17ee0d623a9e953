// Stand-in for the IDE host: oracle.ide.model.ElementAttributes, the attribute flags of elements.
package oracle.ide.model;

public class ElementAttributes extends Attributes {
    public static final Object ERASEABLE = "ERASEABLE";
    public static final Object RENAMEABLE = "RENAMEABLE";
    public static final Object READ_ONLY = "READ_ONLY";
    public static final Object REMOVEABLE = "REMOVEABLE";
    public static final Object DELETEABLE = "DELETEABLE";

    public ElementAttributes() {
    }
}
