// Stand-in for the resource-catalog runtime: oracle.adf.rc.exception.PredicateException, a query expression that cannot be used.
package oracle.adf.rc.exception;

public class PredicateException extends Exception {
    public PredicateException(String message) {
        super(message);
    }
}
