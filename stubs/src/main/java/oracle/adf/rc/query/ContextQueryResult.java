// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.ContextQueryResult (the matches found under one root context).
package oracle.adf.rc.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.directory.SearchResult;

public class ContextQueryResult {
    private final List<SearchResult> results;

    ContextQueryResult(List<SearchResult> results) {
        this.results = results;
    }

    /** A NamingEnumeration of SearchResult: name, object (CatalogContext or Resource) and attributes of each match. */
    public Object getResults() {
        final Iterator<SearchResult> it = new ArrayList<>(results).iterator();
        return new NamingEnumeration<SearchResult>() {
            public boolean hasMore() { return it.hasNext(); }
            public SearchResult next() { return it.next(); }
            public boolean hasMoreElements() { return it.hasNext(); }
            public SearchResult nextElement() { return it.next(); }
            public void close() {}
        };
    }

    List<SearchResult> list() { return Collections.unmodifiableList(results); }
}
