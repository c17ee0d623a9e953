// Stand-in for the IDE host: type oracle.javatools.ui.search.SearchCategory, members the project calls only.
package oracle.javatools.ui.search;

public class SearchCategory {
    public SearchCategory(String a0) {
    }
    public String getLabel() { throw new UnsupportedOperationException(); }
}
