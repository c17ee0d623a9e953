// Stand-in for the IDE host: oracle.javatools.ui.search.SearchListener, told when a SearchField searches or changes category.
package oracle.javatools.ui.search;

import java.util.EventListener;

public interface SearchListener extends EventListener {
    void searchPerformed(SearchEvent e);
    void searchCategoryChanged(SearchEvent e);
}
