// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.QueryScope, where a query looks.
package oracle.adf.rc.query;

public enum QueryScope {
    ALL, ALL_CONNECTIONS, ALL_CATALOGS, CONTEXT, CONNECTION_TYPE;
}
