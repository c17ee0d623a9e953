// Stand-in for the IDE host: oracle.ide.navigator.ApplicationChangeListener, told when the active application changes.
package oracle.ide.navigator;

public abstract class ApplicationChangeListener {
    public ApplicationChangeListener() {
    }
    public abstract void applicationChanged(ApplicationChangeEvent e);
}
