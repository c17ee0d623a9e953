// Stand-in for the resource-catalog runtime: oracle.adf.rc.exception.DefinitionNotFoundException, a catalog id that is not defined.
package oracle.adf.rc.exception;

public class DefinitionNotFoundException extends Exception {
    public DefinitionNotFoundException(String message) {
        super(message);
    }
}
