// Stand-in for the resource-catalog runtime: oracle.adf.rc.exception.CatalogException, a naming failure of the catalog.
package oracle.adf.rc.exception;

import javax.naming.NamingException;

public class CatalogException extends NamingException {
    public CatalogException(String message) {
        super(message);
    }
    public CatalogException(Exception cause) {
        super(cause.getMessage());
        setRootCause(cause);
    }
}
