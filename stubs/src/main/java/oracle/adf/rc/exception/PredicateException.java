// Stand-in for the resource-catalog runtime: type oracle.adf.rc.exception.PredicateException, members the project calls only.
package oracle.adf.rc.exception;

public class PredicateException extends Exception {
}
