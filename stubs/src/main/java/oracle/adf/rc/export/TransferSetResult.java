// Stand-in for the resource-catalog runtime: type oracle.adf.rc.export.TransferSetResult, members the project calls only.
package oracle.adf.rc.export;

public class TransferSetResult {
    public Throwable getFailureCause() { throw new UnsupportedOperationException(); }
    public java.util.List<oracle.adf.rc.export.TransferResult> getResults() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.export.TransferSetResult.Status getStatus() { throw new UnsupportedOperationException(); }

    public static enum Status {
        COMPLETED_SUCCESS, COMPLETED_WITH_ERRORS, COMPLETED_FAILED;
    }
}
