// Stand-in for the resource-catalog runtime: oracle.adf.rc.exception.CatalogRuntimeException, a catalog failure thrown unchecked.
package oracle.adf.rc.exception;

public class CatalogRuntimeException extends RuntimeException {
    public CatalogRuntimeException(CatalogException cause) {
        super(cause.getMessage(), cause);
    }
}
