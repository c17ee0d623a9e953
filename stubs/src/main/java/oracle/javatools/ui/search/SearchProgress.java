// Stand-in for the IDE host: type oracle.javatools.ui.search.SearchProgress, members the project calls only.
package oracle.javatools.ui.search;

public class SearchProgress {
    public void finish() {}
    public boolean isStopped() { throw new UnsupportedOperationException(); }
}
