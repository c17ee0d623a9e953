// Stand-in for the resource-catalog runtime: oracle.adf.rc.util.CatalogLogger, the runtime's logger.
package oracle.adf.rc.util;

import oracle.adf.share.logging.ADFLogger;

public class CatalogLogger {
    private static final ADFLogger LOGGER = new ADFLogger("oracle.adf.rc");

    public static ADFLogger getADFLogger() { return LOGGER; }
}
