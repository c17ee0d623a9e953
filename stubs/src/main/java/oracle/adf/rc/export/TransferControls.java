// Stand-in for the resource-catalog runtime: type oracle.adf.rc.export.TransferControls, members the project calls only.
package oracle.adf.rc.export;

public class TransferControls {
    public TransferControls() {
    }
    public void setDuplicateControl(oracle.adf.rc.export.DuplicateControl a0) {}
    public void setFailOnError(boolean a0) {}
}
