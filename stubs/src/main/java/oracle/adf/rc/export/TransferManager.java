// Stand-in for the resource-catalog runtime: type oracle.adf.rc.export.TransferManager, members the project calls only.
package oracle.adf.rc.export;

public class TransferManager {
    public TransferManager() {
    }
    public oracle.adf.rc.export.TransferSet createTransferSet(String a0, oracle.adf.rc.core.RCInstance a1) { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.export.TransferSetResult exportToArchive(oracle.adf.rc.core.RCInstance a0, oracle.adf.rc.export.TransferSet a1, java.io.File a2, oracle.adf.rc.export.TransferControls a3) { throw new UnsupportedOperationException(); }
    public void transfer(oracle.adf.rc.export.TransferContext a0) {}
}
