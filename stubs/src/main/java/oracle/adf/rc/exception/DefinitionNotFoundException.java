// Stand-in for the resource-catalog runtime: type oracle.adf.rc.exception.DefinitionNotFoundException, members the project calls only.
package oracle.adf.rc.exception;

public class DefinitionNotFoundException extends Exception {
}
