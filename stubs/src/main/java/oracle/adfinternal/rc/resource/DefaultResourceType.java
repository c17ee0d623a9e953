// Stand-in for the resource-catalog runtime: type oracle.adfinternal.rc.resource.DefaultResourceType, members the project calls only.
package oracle.adfinternal.rc.resource;

public class DefaultResourceType extends oracle.adf.rc.resource.ResourceType {
    public DefaultResourceType(String a0, String a1, String a2, String a3, Object a4, Object a5) {
    }
    public void addExtension(String a0, String a1) {}
}
