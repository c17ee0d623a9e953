// Stand-in for the resource-catalog runtime: type oracle.adf.rc.exception.MissingParameterException, members the project calls only.
package oracle.adf.rc.exception;

public class MissingParameterException extends RuntimeException {
}
