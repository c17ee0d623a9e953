// Stand-in for the resource-catalog runtime: type oracle.adf.rc.extension.ItemFactoryRegistry, members the project calls only.
package oracle.adf.rc.extension;

public class ItemFactoryRegistry {
    public void register(oracle.adf.rc.extension.ItemFactoryDescriptor a0) {}
}
