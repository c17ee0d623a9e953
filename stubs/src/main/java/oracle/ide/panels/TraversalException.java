// Stand-in for the IDE host: oracle.ide.panels.TraversalException, thrown by a page that refuses to be left
package oracle.ide.panels;

public class TraversalException extends Exception {
}
