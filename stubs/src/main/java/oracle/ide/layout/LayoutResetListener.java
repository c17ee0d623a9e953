// Stand-in for the IDE host: type oracle.ide.layout.LayoutResetListener, members the project calls only.
package oracle.ide.layout;

public abstract class LayoutResetListener {
    public LayoutResetListener() {
    }
    public abstract void beforeLayoutActivation(oracle.ide.layout.LayoutResetEvent a0);
}
