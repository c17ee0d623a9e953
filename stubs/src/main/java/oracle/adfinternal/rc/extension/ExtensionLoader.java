// Stand-in for the resource-catalog runtime: oracle.adfinternal.rc.extension.ExtensionLoader, what a program implements
// to give the runtime its adapters, resource types and item factories (found through META-INF/services).
package oracle.adfinternal.rc.extension;

import oracle.adf.rc.extension.AdapterRegistry;
import oracle.adf.rc.extension.CustomFolderDescriptor;
import oracle.adf.rc.extension.ExtensionTypeRegistry;
import oracle.adf.rc.extension.ItemFactoryRegistry;
import oracle.adf.rc.extension.ItemSecurityDescriptor;
import oracle.adf.rc.extension.ResourceTypeRegistry;

public interface ExtensionLoader {
    void loadExtensions(ClassLoader sourceLoader);
    void populateRegistry(ResourceTypeRegistry registry);
    void populateRegistry(AdapterRegistry registry);
    void populateRegistry(ItemFactoryRegistry registry);
    void populateCustomFolderRegistry(ExtensionTypeRegistry<CustomFolderDescriptor> registry);
    void populateItemSecurityRegistry(ExtensionTypeRegistry<ItemSecurityDescriptor> registry);
}
