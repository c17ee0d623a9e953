// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.BrokenCatalogElement, members the project calls only.
package oracle.adf.rc.core;

public class BrokenCatalogElement extends oracle.adf.rc.resource.Resource {
}
