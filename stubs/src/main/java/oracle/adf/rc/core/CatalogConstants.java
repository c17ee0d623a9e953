// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.CatalogConstants.
package oracle.adf.rc.core;

public class CatalogConstants {
    /** The empty name: a context itself. */
    public static final String EMPTY_NAME = "";
}
