// Stand-in for the IDE host: type oracle.ide.panels.TraversalException, members the project calls only.
package oracle.ide.panels;

public class TraversalException extends Exception {
}
