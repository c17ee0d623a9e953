// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.QueryParser, members the project calls only.
package oracle.adf.rc.query;

public class QueryParser {
    public static oracle.adf.rc.query.Predicate parse(Object a0) throws oracle.adf.rc.exception.PredicateException { throw new UnsupportedOperationException(); }
}
