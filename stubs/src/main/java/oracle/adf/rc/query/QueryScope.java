// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.QueryScope, members the project calls only.
package oracle.adf.rc.query;

public enum QueryScope {
    ALL, ALL_CONNECTIONS, ALL_CATALOGS, CONTEXT, CONNECTION_TYPE;
}
