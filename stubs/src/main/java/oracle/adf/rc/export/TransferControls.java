// Stand-in for the resource-catalog runtime: oracle.adf.rc.export.TransferControls.
package oracle.adf.rc.export;

public class TransferControls {
    DuplicateControl duplicateControl = DuplicateControl.ERROR;
    boolean failOnError;

    public TransferControls() {
    }

    public void setDuplicateControl(DuplicateControl duplicateControl) {
        this.duplicateControl = duplicateControl;
    }

    /** True: the transfer stops at the first object that fails. */
    public void setFailOnError(boolean failOnError) {
        this.failOnError = failOnError;
    }
}
