// Stand-in for the IDE host: oracle.javatools.ui.search.SearchCategory, a labelled kind of search offered by a SearchField.
package oracle.javatools.ui.search;

public class SearchCategory {
    private final String _label;

    public SearchCategory(String label) {
        _label = label;
    }
    public String getLabel() { return _label; }
    public String toString() { return _label; }
}
