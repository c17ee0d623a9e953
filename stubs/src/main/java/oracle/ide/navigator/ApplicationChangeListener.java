// Stand-in for the IDE host: type oracle.ide.navigator.ApplicationChangeListener, members the project calls only.
package oracle.ide.navigator;

public abstract class ApplicationChangeListener {
    public ApplicationChangeListener() {
    }
    public abstract void applicationChanged(oracle.ide.navigator.ApplicationChangeEvent a0);
}
