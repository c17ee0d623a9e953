// Stand-in for the resource-catalog runtime: oracle.adf.rc.exception.MissingParameterException, a required argument that is null.
package oracle.adf.rc.exception;

public class MissingParameterException extends RuntimeException {
    public MissingParameterException(String message) {
        super(message);
    }
}
