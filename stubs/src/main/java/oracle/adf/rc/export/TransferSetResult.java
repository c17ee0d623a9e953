// Stand-in for the resource-catalog runtime: oracle.adf.rc.export.TransferSetResult (the outcome of a whole transfer).
package oracle.adf.rc.export;

import java.util.ArrayList;
import java.util.List;

public class TransferSetResult {
    final List<TransferResult> results = new ArrayList<>();
    Status status = Status.COMPLETED_SUCCESS;
    Throwable failureCause;

    void add(TransferResult result) {
        results.add(result);
        if (result.getStatus() == TransferResult.Status.FAILED && status == Status.COMPLETED_SUCCESS) {
            status = Status.COMPLETED_WITH_ERRORS;
        }
    }

    void fail(Throwable cause) {
        status = Status.COMPLETED_FAILED;
        failureCause = cause;
    }

    /** Why the transfer as a whole failed (status COMPLETED_FAILED), else null. */
    public Throwable getFailureCause() { return failureCause; }

    public List<TransferResult> getResults() { return results; }

    public Status getStatus() { return status; }

    public static enum Status {
        COMPLETED_SUCCESS, COMPLETED_WITH_ERRORS, COMPLETED_FAILED;
    }
}
