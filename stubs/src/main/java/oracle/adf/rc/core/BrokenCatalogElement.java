// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.BrokenCatalogElement, a resource that cannot be read.
package oracle.adf.rc.core;

import javax.naming.directory.BasicAttributes;

import oracle.adf.rc.resource.Resource;

public class BrokenCatalogElement extends Resource {
    public BrokenCatalogElement(RepositoryReference ref, String name) {
        super(ref, new BasicAttributes("Title", name, true), null);
    }
}
