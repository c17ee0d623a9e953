// Stand-in for the IDE host: type oracle.javatools.ui.search.SearchEvent, members the project calls only.
package oracle.javatools.ui.search;

public class SearchEvent {
    public Object getSearchCategory() { throw new UnsupportedOperationException(); }
    public oracle.javatools.ui.search.SearchProgress getSearchProgress() { throw new UnsupportedOperationException(); }
    public Object getSearchText() { throw new UnsupportedOperationException(); }
    public boolean isFromClear() { throw new UnsupportedOperationException(); }

    public static class Direction {
        public static final Object FORWARD = new Object();
    }
}
