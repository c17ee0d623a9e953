package oracle.jdevimpl.rescat2.search;

import java.util.concurrent.Future;

import javax.naming.NamingEnumeration;
import javax.naming.directory.SearchResult;
import javax.swing.SwingUtilities;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.exception.OperationInterruptedException;
import oracle.adf.rc.exception.PredicateException;
import oracle.adf.rc.query.ContextQueryResult;
import oracle.adf.rc.query.QueryExecutor;
import oracle.adf.rc.query.QueryResult;
import oracle.adf.rc.query.QueryTask;
import oracle.adf.rc.resource.Resource;
import oracle.ide.Ide;
import oracle.ide.model.DefaultFolder;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchProgress;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.ResourceNodeFactory;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdevimpl.rescat2.dockable.CatFactory;
import oracle.jdevimpl.rescat2.dockable.ResCatView;

/**
 * Runnable class that does the actual searching.
 */
final class SearchRunnable implements Runnable
{
    /**
     * Constructor.
     *
     * @param params       Search parameters passed to the search.
     * @param searchEvent  Search event object fired that started this search.
     */
    SearchRunnable(SearchParameters params, SearchEvent searchEvent)
    {
        assert params != null;
        assert searchEvent != null;

        mSearchParams = params;
        // The progress handle is captured from the event here; cleanup still checks it for null
        // before finishing it.
        mProgress = searchEvent.getSearchProgress();
    }

    /**
     * Searches the Catalogs using the specified search parameters and
     * shows the result in a Folder node.
     */
    public void run()
    {
        try
        {
            QueryTask task = mSearchParams.createQueryTask();
            // 6 * 60 * 1000 = 360000 ms, which is six minutes.
            task.setTimeoutInMillis(6 * 60 * 1000);
            
            QueryExecutor executor = new QueryExecutor();
            Future<QueryResult> future = executor.submit(task);
            
            // We want to check whether the user has requested to stop
            // the search every 100 milliseconds.
            while (!future.isDone())
            {
                // A stop request cancels with interruption, which makes isDone() true, so the loop
                // exits within about 100 ms.
                if (mProgress.isStopped()) 
                    future.cancel(true);

                synchronized (mSleepLock)
                {
                    try
                    {
                        // mSleepLock is private and never notified in this class, so each wait
                        // ends on its 100 ms timeout or an interrupt.
                        mSleepLock.wait(100);
                    }
                    catch (InterruptedException ie)
                    {
                        // An interrupt of this thread is treated the same as a stop request.
                        future.cancel(true);
                    }
                }
            }
            
            // Results are read from the task rather than from future.get(), so a cancelled future
            // raises no CancellationException here.
            QueryResult queryResult = task.getResults();
            // Copied into final locals so the anonymous Runnable below can read them. The result
            // nodes are built here, off the event thread.
            final boolean operationInterrupted = queryResult.operationInterrupted();
            final OperationInterruptedException.InterruptType interruptType = queryResult.getInterruptType();
            final Folder resultsNode = generateResults(queryResult);
            
            Runnable runnable = new Runnable()
                {
                    public void run()
                    {
                        // Only timeout and count limits show a message; other interrupt types just
                        // show whatever results came back.
                        if (operationInterrupted)
                        {
	                        if (interruptType == OperationInterruptedException.InterruptType.TIMEOUT_EXCEEDED) {
	                            String msg   = ResCat.getString(ResCat.SEARCH_TIMEOUT_MSG);
	                            String title = ResCat.getString(ResCat.SEARCH_RESULTS_INFO_TITLE);
	                            MessageDialog.information(CatFactory.resCatView().getGUI(), msg, title, null);
	                        }
                            else if (interruptType == OperationInterruptedException.InterruptType.COUNT_EXCEEDED) {
                                String msg   = ResCat.getString(ResCat.SEARCH_MAX_RESULTS_EXCEEDED_MSG);
                                String title = ResCat.getString(ResCat.SEARCH_RESULTS_INFO_TITLE);
                                MessageDialog.information(CatFactory.resCatView().getGUI(), msg, title, null);
                            }
                        }

                        if (resultsNode != null)
                            CatFactory.searchView().showSearchResults(mSearchParams, resultsNode); 
                    }
                };
            // Swing components are updated on the event thread. This is queued before cleanup's
            // runnable, so results appear before the search field is cleared.
            SwingUtilities.invokeLater(runnable);
        }
        catch (final PredicateException e)
        {
             // This runs on the search thread; the dialog is shown on the event thread.
             SwingUtilities.invokeLater(new Runnable()
                 {
                     public void run()
                     {
                         ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
                     }
                 });
             return;
        }
        finally
        {
            // Runs on every exit, including PredicateException and unchecked exceptions, so the
            // search UI is restored even when the query fails.
            cleanup();
        }
    }

    /**
     * Generates result nodes of searching the Catalogs.
     */
    private Folder generateResults(QueryResult queryResult)
    {
        // Always returns a folder, possibly empty. Results from all contexts are flattened into
        // this one folder.
        DefaultFolder folder = new DefaultFolder();
        
        for (ContextQueryResult result : queryResult.getResultsByContext())
        {
            @SuppressWarnings("unchecked")
            NamingEnumeration<SearchResult> queryResultEnum =
                (NamingEnumeration<SearchResult>)result.getResults();
            
            // A context whose result enumeration is null contributes nothing.
            while (queryResultEnum != null && queryResultEnum.hasMoreElements())
            {
                SearchResult searchResult = queryResultEnum.nextElement();

                Element newChildElement = newElement(searchResult);
                if (newChildElement != null)
                {
                    folder.add(newChildElement);
                }
            }
        }
        return folder;
    }

    /**
     * Performs clean-up after search.  This method is called from
     * within the Search runnable and since the caller is on a background
     * thread, we need to do all the work to restore the UI state on the
     * Swing Event Dispatch Thread.
     */
    private void cleanup()
    {
        Runnable runnable = new Runnable()
            {
                public void run()
                {
                    ResCatView rescatView = CatFactory.resCatView();
                    ResCatSearchListener searchListener = rescatView.getSearchListener();
                    // Dropping the advanced parameters makes the next search a simple text search
                    // again.
                    searchListener.clearAdvancedSearch();
                    SearchField searchField = rescatView.getSearchField();
                    searchField.clear();
                    if (mProgress != null)
                        mProgress.finish();
                }
            };
        SwingUtilities.invokeLater(runnable);
    }

    private Element newElement(SearchResult searchResult)
    {
        // The context test comes first; results that are neither a context nor a resource are
        // skipped.
        if (isContext(searchResult))
            return contextElement(searchResult);
        else if (isResource(searchResult))
            return resourceElement(searchResult);
        else
            return null;
    }

    /**
     *
     * @param searchResult Search result of the query executed.
     * @return true if this search result is a Catalog Context.
     */
    private boolean isContext(SearchResult searchResult)
    {
        return searchResult.getObject() instanceof CatalogContext;
    }

    /**
     * @param searchResult Search result of the query executed.
     * @return true if this search result is a Resource.
     */
    private boolean isResource(SearchResult searchResult)
    {
        return searchResult.getObject() instanceof Resource;
    }

    /**
     * Creates a DirContext node from the specified search result.
     *
     * @param searchResult Search result of the query executed.
     * @return the Resource Catalog tree node representing this search result.
     */
    private Element contextElement(SearchResult searchResult)
    {
        String name = searchResult.getName();
        CatalogContext ctx = (CatalogContext)searchResult.getObject();
        return new DirContextNode(mSearchParams.getRescatContext(),
                                  null, ctx, name, name);
    }

    /**
     * @param searchResult Search result of the query executed.
     * @return the Resource Catalog tree node representing this search result.
     */
    private Element resourceElement(SearchResult searchResult)
    {
        return ResourceNodeFactory.getInstance().findOrCreateElement(mSearchParams.getRescatContext(),
                                                                     (Resource)searchResult.getObject());
    }

    private SearchParameters mSearchParams = null;
    private SearchProgress mProgress = null;
    private final Object mSleepLock = new Object();   
}
