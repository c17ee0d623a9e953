// Stand-in for the resource-catalog runtime: oracle.adf.rc.resource.ResourceType, a kind of resource.
package oracle.adf.rc.resource;

public class ResourceType {
}
