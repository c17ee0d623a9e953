// Stand-in for the IDE host: oracle.javatools.ui.search.SearchProgress, a running search's progress: the field's
// stop button stops it, the searcher finishes it.
package oracle.javatools.ui.search;

public class SearchProgress {
    private final SearchField _field;
    private volatile boolean _stopped;

    SearchProgress(SearchField field) {
        _field = field;
    }
    public boolean isStopped() { return _stopped; }
    void stop() { _stopped = true; }
    public void finish() { _field.searchFinished(this); }
}
