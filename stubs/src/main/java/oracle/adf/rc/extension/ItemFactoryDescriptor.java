// Stand-in for the resource-catalog runtime: type oracle.adf.rc.extension.ItemFactoryDescriptor, members the project calls only.
package oracle.adf.rc.extension;

public class ItemFactoryDescriptor {
    public ItemFactoryDescriptor(String a0, Object a1) {
    }
}
