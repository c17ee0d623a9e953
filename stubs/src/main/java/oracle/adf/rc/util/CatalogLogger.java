// Stand-in for the resource-catalog runtime: type oracle.adf.rc.util.CatalogLogger, members the project calls only.
package oracle.adf.rc.util;

public class CatalogLogger {
    public static oracle.adf.share.logging.ADFLogger getADFLogger() { throw new UnsupportedOperationException(); }
}
