// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.BrokenItem, a catalog entry whose target cannot be
// reached (for example a reference to a connection that no longer exists).
package oracle.adf.rc.core;

public class BrokenItem implements CatalogItem {
    private final String _name;
    private final RepositoryReference _ref;
    private final Throwable _cause;

    public BrokenItem(String name, RepositoryReference ref, Throwable cause) {
        _name = name;
        _ref = ref;
        _cause = cause;
    }
    public Throwable getCauseOfBreakage() { return _cause; }
    public String getLongLabel() { return _name + " (" + _cause.getLocalizedMessage() + ")"; }
    public String getShortLabel() { return _name; }
    public CatalogReference getCatalogReference() { return null; }
    public RepositoryReference getRepositoryReference() { return _ref; }
}
