// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.QueryResult, members the project calls only.
package oracle.adf.rc.query;

public class QueryResult {
    public oracle.adf.rc.exception.OperationInterruptedException.InterruptType getInterruptType() { throw new UnsupportedOperationException(); }
    public java.util.List<oracle.adf.rc.query.ContextQueryResult> getResultsByContext() { throw new UnsupportedOperationException(); }
    public boolean operationInterrupted() { throw new UnsupportedOperationException(); }
}
