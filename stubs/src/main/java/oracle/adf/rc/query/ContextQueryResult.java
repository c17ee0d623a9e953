// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.ContextQueryResult, members the project calls only.
package oracle.adf.rc.query;

public class ContextQueryResult {
    public Object getResults() { throw new UnsupportedOperationException(); }
}
