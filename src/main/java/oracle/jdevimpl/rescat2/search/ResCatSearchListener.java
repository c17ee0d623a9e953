/*
 * Turns search-field events into catalog queries that run off the event thread. A pending advanced
 * search, installed with initAdvancedSearch, takes precedence over the typed text on the next
 * search. Otherwise the selected category's attribute id and the text, wrapped in wildcards, form
 * a predicate over all connections.
 */
package oracle.jdevimpl.rescat2.search;

import oracle.adf.rc.query.AttributePredicate;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryScope;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchListener;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

/**
 * Search listener passed into search text field.
 */
public final class ResCatSearchListener implements SearchListener
{
    public void searchCategoryChanged(SearchEvent se)
    {
    }
    
    public void searchPerformed(SearchEvent se)
    {
        // Clearing the field fires a search event too, and that event must not start a query.
        if (se.isFromClear())
            return;

        SearchParameters params = null;

        if (mAdvancedSearchParams != null)
        {
            // User is doing advanced search
            params = mAdvancedSearchParams;
        }
        else
        {
            // User is doing simple text search
            ResCatSearchCategory category = (ResCatSearchCategory)se.getSearchCategory();
            String attributeId = category.getDescriptor().getId();
            // The text is wrapped in wildcards, so typing foo searches for *foo*.
            Predicate p = new AttributePredicate(attributeId, 0,
                                                 "*" + se.getSearchText() + "*");
            params = new SearchParameters(RescatContext.getInstance(), p, QueryScope.ALL_CONNECTIONS);
        }

        SearchRunnable searchRunnable = new SearchRunnable(params, se);
        // Each search gets its own thread so that the query does not block the Swing event thread.
        Thread thread = new Thread(searchRunnable, "ResourcePaletteSearch");
        thread.start();
    }
    
    public void initAdvancedSearch(SearchParameters searchParams)
    {
        assert searchParams != null;
        mAdvancedSearchParams = searchParams;
    }
    
    public void clearAdvancedSearch()
    {
        mAdvancedSearchParams = null;
    }
    
    /**
     * SearchRunnable's cleanup calls clearAdvancedSearch after every search, so an advanced search
     * applies to exactly one run.
     */
    private SearchParameters mAdvancedSearchParams = null;    
}
