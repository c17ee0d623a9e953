// Stand-in for the resource-catalog runtime: type oracle.adf.rc.resource.ResourceType, members the project calls only.
package oracle.adf.rc.resource;

public class ResourceType {
}
