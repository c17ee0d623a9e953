// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.QueryExecutor.
package oracle.adf.rc.query;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Runs each query task on its own daemon thread; cancel(true) interrupts it and the task keeps its partial results. */
public class QueryExecutor {
    public QueryExecutor() {
    }

    public Future<QueryResult> submit(QueryTask task) {
        FutureTask<QueryResult> future = new FutureTask<>(task);
        Thread thread = new Thread(future, "RCQuery");
        thread.setDaemon(true);
        thread.start();
        return future;
    }
}
