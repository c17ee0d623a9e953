// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.QueryExecutor, members the project calls only.
package oracle.adf.rc.query;

public class QueryExecutor {
    public QueryExecutor() {
    }
    public java.util.concurrent.Future<oracle.adf.rc.query.QueryResult> submit(oracle.adf.rc.query.QueryTask a0) { throw new UnsupportedOperationException(); }
}
