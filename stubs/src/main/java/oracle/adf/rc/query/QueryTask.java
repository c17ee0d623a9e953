// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.QueryTask.
package oracle.adf.rc.query;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Callable;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.exception.OperationInterruptedException;
import oracle.adf.share.connection.ConnectionType;

/**
 * Finds the items under a scope whose attributes satisfy a predicate. The scope is one root context (with or
 * without its subfolders), all connections, the connections of one type, all catalogs, or all of these.
 * Each item is listed with listBindings and its attributes read with getAttributes on its parent DirContext.
 * The walk stops at the time limit, at MAX_RESULTS matches, or when its thread is interrupted; getResults
 * then gives what was found so far.
 */
public class QueryTask implements Callable<QueryResult> {
    private static final int MAX_RESULTS = 1000;

    private final RCSession session;
    private final Object scope;
    private final CatalogContext root;
    private final Predicate predicate;
    private final boolean subfolders;
    private long timeoutMillis;

    private final List<ContextQueryResult> results = new ArrayList<>();
    private int count;
    private boolean finished;
    private volatile OperationInterruptedException.InterruptType interruptType;
    private long deadline;

    public QueryTask(RCSession session, CatalogContext root, Predicate predicate, boolean includeSubfolders) {
        this.session = session;
        this.scope = QueryScope.CONTEXT;
        this.root = root;
        this.predicate = predicate;
        this.subfolders = includeSubfolders;
    }

    /** scope is a QueryScope (ALL, ALL_CONNECTIONS, ALL_CATALOGS) or a ConnectionType. */
    public QueryTask(RCSession session, Object scope, Predicate predicate) {
        this.session = session;
        this.scope = scope;
        this.root = null;
        this.predicate = predicate;
        this.subfolders = true;
    }

    public void setTimeoutInMillis(int millis) {
        timeoutMillis = millis;
    }

    public synchronized QueryResult getResults() {
        List<ContextQueryResult> copy = new ArrayList<>();
        for (ContextQueryResult r : results) {
            copy.add(new ContextQueryResult(new ArrayList<>(r.list())));
        }
        return new QueryResult(copy, !finished || interruptType != null, interruptType);
    }

    public QueryResult call() throws Exception {
        deadline = timeoutMillis > 0 ? System.currentTimeMillis() + timeoutMillis : Long.MAX_VALUE;
        try {
            for (Object ctx : roots()) {
                List<SearchResult> found = new ArrayList<>();
                synchronized (this) {
                    results.add(new ContextQueryResult(found));
                }
                walk((DirContext) ctx, found);
            }
        } catch (Stop stop) {
            // interruptType is set (or the thread was interrupted); the results so far stand
        }
        synchronized (this) {
            finished = !Thread.currentThread().isInterrupted();
        }
        return getResults();
    }

    private List<Object> roots() throws NamingException {
        List<Object> roots = new ArrayList<>();
        if (scope == QueryScope.CONTEXT) {
            roots.add(root);
            return roots;
        }
        if (scope != QueryScope.ALL_CATALOGS) {
            ConnectionType type = scope instanceof ConnectionType ? (ConnectionType) scope : null;
            Context connections = session.getConnectionManager().getConnections();
            for (NamingEnumeration<NameClassPair> e = connections.list(""); e.hasMore(); ) {
                NameClassPair pair = e.next();
                if (type != null && !type.isInstanceOf(pair.getClassName())) {
                    continue;
                }
                try {
                    CatalogContext ctx = session.getRCInstance().getAdapterManager().getInitialContext(session, pair.getName(), null);
                    if (ctx != null) {
                        roots.add(ctx);
                    }
                } catch (Exception broken) {
                    // a connection that cannot be opened is left out of the search
                }
            }
        }
        if (scope == QueryScope.ALL || scope == QueryScope.ALL_CATALOGS) {
            for (Catalog catalog : session.listCatalogs(3, true)) {
                roots.add(catalog.getInitialContext(session, new Hashtable<>()));
            }
        }
        return roots;
    }

    private void walk(DirContext ctx, List<SearchResult> found) {
        NamingEnumeration<Binding> bindings;
        try {
            bindings = ctx.listBindings("");
        } catch (NamingException | RuntimeException unreadable) {
            return;
        }
        while (bindings.hasMoreElements()) {
            checkLimits();
            Binding binding = bindings.nextElement();
            Object object = binding.getObject();
            try {
                // a catalog context gives an item's attributes without listing its folder again
                Attributes attrs = ctx instanceof CatalogContext ? CatalogContext.attributesOf(object) : ctx.getAttributes(binding.getName());
                if (predicate.matches(attrs)) {
                    synchronized (this) {
                        found.add(new SearchResult(binding.getName(), object, attrs));
                        count++;
                    }
                }
            } catch (NamingException | RuntimeException unreadable) {
                // an item whose attributes cannot be read does not match
            }
            if (subfolders && object instanceof DirContext) {
                walk((DirContext) object, found);
            }
        }
    }

    private void checkLimits() {
        if (Thread.currentThread().isInterrupted()) {
            throw new Stop();
        }
        if (System.currentTimeMillis() > deadline) {
            interruptType = OperationInterruptedException.InterruptType.TIMEOUT_EXCEEDED;
        } else if (count >= MAX_RESULTS) {
            interruptType = OperationInterruptedException.InterruptType.COUNT_EXCEEDED;
        } else {
            return;
        }
        throw new Stop();
    }

    private static final class Stop extends RuntimeException {
    }
}
