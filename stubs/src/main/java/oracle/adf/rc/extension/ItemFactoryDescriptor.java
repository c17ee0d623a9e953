// Stand-in for the resource-catalog runtime: oracle.adf.rc.extension.ItemFactoryDescriptor, a catalog item factory class name.
package oracle.adf.rc.extension;

public class ItemFactoryDescriptor {
    private final String _className;

    public ItemFactoryDescriptor(String className, Object config) {
        _className = className;
    }
    public String getClassName() { return _className; }
}
