// Stand-in for the resource-catalog runtime: type oracle.adf.rc.export.TransferContext, members the project calls only.
package oracle.adf.rc.export;

public class TransferContext {
    public TransferContext() {
    }
    public oracle.adf.rc.export.TransferSetResult getTransferSetResult() { throw new UnsupportedOperationException(); }
    public void setControls(oracle.adf.rc.export.TransferControls a0) {}
    public void setExportMode(boolean a0) {}
    public void setSourceInstance(oracle.adf.rc.core.RCInstance a0) throws javax.naming.NamingException {}
    public void setTargetInstance(oracle.adf.rc.core.RCInstance a0) throws javax.naming.NamingException {}
    public void setTransferSet(oracle.adf.rc.export.TransferSet a0) {}
}
