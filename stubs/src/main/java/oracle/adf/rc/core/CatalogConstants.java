// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.CatalogConstants, members the project calls only.
package oracle.adf.rc.core;

public class CatalogConstants {
    public static final String EMPTY_NAME = "EMPTY_NAME";
}
