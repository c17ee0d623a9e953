// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.QueryResult.
package oracle.adf.rc.query;

import java.util.List;

import oracle.adf.rc.exception.OperationInterruptedException;

public class QueryResult {
    private final List<ContextQueryResult> byContext;
    private final boolean interrupted;
    private final OperationInterruptedException.InterruptType interruptType;

    QueryResult(List<ContextQueryResult> byContext, boolean interrupted, OperationInterruptedException.InterruptType interruptType) {
        this.byContext = byContext;
        this.interrupted = interrupted;
        this.interruptType = interruptType;
    }

    /** Why the query stopped early: TIMEOUT_EXCEEDED, COUNT_EXCEEDED, or null when stopped by the user or not interrupted. */
    public OperationInterruptedException.InterruptType getInterruptType() { return interruptType; }

    public List<ContextQueryResult> getResultsByContext() { return byContext; }

    public boolean operationInterrupted() { return interrupted; }
}
