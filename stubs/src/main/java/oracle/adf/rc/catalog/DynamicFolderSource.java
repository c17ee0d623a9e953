// Stand-in for the resource-catalog runtime: oracle.adf.rc.catalog.DynamicFolderSource, where a dynamic folder searches.
package oracle.adf.rc.catalog;

import oracle.adf.rc.core.RepositoryReference;

public class DynamicFolderSource {
    private final RepositoryReference _ref;
    private final boolean _subfolders;

    DynamicFolderSource(RepositoryReference ref, boolean subfolders) {
        _ref = ref;
        _subfolders = subfolders;
    }
    public RepositoryReference getReference() { return _ref; }
    public boolean includeSubfolders() { return _subfolders; }
}
