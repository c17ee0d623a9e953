// Stand-in for the IDE host: oracle.javatools.ui.search.SearchEvent, a search asked for in a SearchField.
package oracle.javatools.ui.search;

import java.util.EventObject;

public class SearchEvent extends EventObject {
    private final SearchCategory _category;
    private final String _text;
    private final boolean _fromClear;
    private final SearchProgress _progress;

    SearchEvent(SearchField source, SearchCategory category, String text, boolean fromClear, SearchProgress progress) {
        super(source);
        _category = category;
        _text = text;
        _fromClear = fromClear;
        _progress = progress;
    }
    public SearchCategory getSearchCategory() { return _category; }
    public String getSearchText() { return _text; }
    public boolean isFromClear() { return _fromClear; }
    public SearchProgress getSearchProgress() { return _progress; }

    public static class Direction {
        public static final Direction FORWARD = new Direction();
        public static final Direction BACKWARD = new Direction();
    }
}
