package oracle.jdevimpl.rescat2.search;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.exception.PredicateException;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryScope;
import oracle.adf.rc.query.QueryTask;
import oracle.adf.share.connection.ConnectionType;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

/**
 * Class to store various search parameters and setting the query
 * scope.
 */
public final class SearchParameters
{
    /**
     * Constructor specifically when user does the search with
     * an existing Element node selected.
     *
     * @param rescatCtx      Context object to use when performing
     *                       search.
     * @param predicate      Predicate to use in the search.
     * @param rootNode       Search root node.
     * @param includeSubFolders  Whether to search recursively in sub folders.
     */
    public SearchParameters(RescatContext rescatCtx, Predicate predicate,
                            Element rootNode, boolean includeSubFolders)
    {
        // The scope is derived from the root node's type. The predicate and root may be null, and
        // a null root searches all connections.
        assert rescatCtx != null;
        mRescatContext     = rescatCtx;
        mPredicate         = predicate;
        mSearchRoot        = rootNode;
        mIncludeSubFolders = includeSubFolders;
        initQueryScope();
    }
    
    /**
     * Constructor specifically when user does not have a starting
     * point for the search, or when user does advanced search.
     *
     * @param rescatCtx      Context object to use when performing
     *                       search.
     * @param predicate      Predicate to use in the search.
     * @param scope          Scope of the search.
     */
    public SearchParameters(RescatContext rescatCtx,
                            Predicate predicate, QueryScope scope)
    {
        // The root is derived from the scope, and this form always searches subfolders.
        assert rescatCtx != null;
        assert predicate != null;
        assert scope != null;
        mRescatContext     = rescatCtx;
        mPredicate         = predicate;
        mScope             = scope;
        mIncludeSubFolders = true;
        initSearchRoot();
    }
    
    public Predicate getPredicate()
    {
        return mPredicate;
    }
    
    public Element getSearchRoot()
    {
        return mSearchRoot;
    }

    public boolean includeSubFolders()
    {
        return mIncludeSubFolders;
    }
    
    public QueryScope getQueryScope()
    {
        return mScope;
    }

    public RescatContext getRescatContext()
    {
        return mRescatContext;
    }
    
    /**
     * Creates a query task based on the scope.
     * 
     * @return Query task created based on the search scope or parameters.
     * @throws PredicateException
     */
    public QueryTask createQueryTask()
        throws PredicateException
    {
        QueryTask task = null;
        // CONTEXT requires a DirContextNode root and CONNECTION_TYPE a ConnectionTypeNode root,
        // matching what initQueryScope assigns. Only the CONTEXT branch passes includeSubFolders
        // to the query.
        if (mScope == QueryScope.CONTEXT)
        {
            DirContextNode dirContextNode = (DirContextNode)mSearchRoot;
            CatalogContext rootCtx = dirContextNode.getCatalogContext();
            task = new QueryTask(mRescatContext.getRcSession(), rootCtx, mPredicate,
                                 mIncludeSubFolders);
        }
        else if (mScope == QueryScope.CONNECTION_TYPE)
        {
            ConnectionTypeNode connTypeNode = (ConnectionTypeNode)mSearchRoot;
            ConnectionType connType = connTypeNode.getConnectionType();
            task = new QueryTask(mRescatContext.getRcSession(), connType, mPredicate);
        }
        else
        {
            // All remaining scopes query by scope alone and ignore the root node.
            task = new QueryTask(mRescatContext.getRcSession(), mScope, mPredicate);
        }
        return task;
    }
    
    private void initQueryScope()
    {
        // A null root and any unrecognised node type both fall back to ALL_CONNECTIONS.
        if (mSearchRoot == null)
        {
            mScope = QueryScope.ALL_CONNECTIONS;
        }
        else if (mSearchRoot instanceof DirContextNode)
        {
            mScope = QueryScope.CONTEXT;
        }
        else if (mSearchRoot instanceof RepositoriesRootNode)
        {
            mScope = QueryScope.ALL_CONNECTIONS;
        }
        else if (mSearchRoot instanceof ConnectionTypeNode)
        {
            mScope = QueryScope.CONNECTION_TYPE;
        }
        else if (mSearchRoot instanceof MyCatalogsNode)
        {
            mScope = QueryScope.ALL_CATALOGS;
        }
        else
            mScope = QueryScope.ALL_CONNECTIONS;
    }

    private void initSearchRoot()
    {
        // The constructor asserts mScope is non-null; switching on a null enum throws
        // NullPointerException.
        switch(mScope)
        {
        case ALL:
        case ALL_CONNECTIONS:
            mSearchRoot = RepositoriesRootNode.getInstance();
            break;
        // Only ALL_CATALOGS roots at the catalogs node. CONTEXT, CONNECTION_TYPE and any other
        // scope fall to the default.
        case ALL_CATALOGS:
            mSearchRoot = MyCatalogsNode.getInstance();
            break;
        default:
            // all other cases we will default to all connections
            mSearchRoot = RepositoriesRootNode.getInstance();
            break;
        }
    }
    
    private RescatContext mRescatContext    = null;
    private Predicate mPredicate            = null;
    private Element mSearchRoot             = null;
    /**
     * Field initializers run before the constructor body, so the constructors overwrite these
     * defaults.
     */
    private boolean mIncludeSubFolders      = true;
    private QueryScope mScope               = null;
}
