// Stand-in for the resource-catalog runtime: oracle.adf.rc.export.TransferContext.
package oracle.adf.rc.export;

import javax.naming.NamingException;

import oracle.adf.rc.core.RCInstance;

/** What TransferManager.transfer copies (the set), from where, to where, how; and afterwards its result. */
public class TransferContext {
    RCInstance source;
    RCInstance target;
    TransferSet transferSet;
    TransferControls controls = new TransferControls();
    boolean exportMode;
    TransferSetResult result;

    public TransferContext() {
    }

    public TransferSetResult getTransferSetResult() { return result; }

    public void setControls(TransferControls controls) { this.controls = controls; }

    public void setExportMode(boolean exportMode) { this.exportMode = exportMode; }

    public void setSourceInstance(RCInstance source) throws NamingException { this.source = source; }

    public void setTargetInstance(RCInstance target) throws NamingException { this.target = target; }

    public void setTransferSet(TransferSet transferSet) { this.transferSet = transferSet; }
}
