// Stand-in for the resource-catalog runtime: type oracle.adf.rc.exception.CatalogRuntimeException, members the project calls only.
package oracle.adf.rc.exception;

public class CatalogRuntimeException extends RuntimeException {
    public CatalogRuntimeException(oracle.adf.rc.exception.CatalogException a0) {
    }
}
