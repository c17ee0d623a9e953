// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.QueryTask, members the project calls only.
package oracle.adf.rc.query;

public class QueryTask {
    public QueryTask(oracle.adf.rc.core.RCSession a0, oracle.adf.rc.core.CatalogContext a1, oracle.adf.rc.query.Predicate a2, boolean a3) {
    }
    public QueryTask(oracle.adf.rc.core.RCSession a0, Object a1, oracle.adf.rc.query.Predicate a2) {
    }
    public oracle.adf.rc.query.QueryResult getResults() { throw new UnsupportedOperationException(); }
    public void setTimeoutInMillis(int a0) {}
}
