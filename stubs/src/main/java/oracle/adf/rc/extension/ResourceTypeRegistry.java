// Stand-in for the resource-catalog runtime: type oracle.adf.rc.extension.ResourceTypeRegistry, members the project calls only.
package oracle.adf.rc.extension;

public class ResourceTypeRegistry {
    public void register(oracle.adf.rc.resource.ResourceType a0) {}
}
