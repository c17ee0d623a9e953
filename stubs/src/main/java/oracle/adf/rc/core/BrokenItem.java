// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.BrokenItem, members the project calls only.
package oracle.adf.rc.core;

public class BrokenItem {
    public Throwable getCauseOfBreakage() { throw new UnsupportedOperationException(); }
    public String getLongLabel() { throw new UnsupportedOperationException(); }
    public String getShortLabel() { throw new UnsupportedOperationException(); }
}
