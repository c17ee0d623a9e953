// Stand-in for the IDE host: oracle.ide.layout.LayoutResetListener, told before the host activates its layout.
package oracle.ide.layout;

public abstract class LayoutResetListener {
    public LayoutResetListener() {
    }
    public abstract void beforeLayoutActivation(LayoutResetEvent e);
}
