// Stand-in for the resource-catalog runtime: type oracle.adf.rc.exception.OperationInterruptedException, members the project calls only.
package oracle.adf.rc.exception;

public class OperationInterruptedException extends RuntimeException {
    public javax.naming.NamingEnumeration<javax.naming.Binding> getIntermediateResults() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.exception.OperationInterruptedException.InterruptType getInterruptType() { throw new UnsupportedOperationException(); }

    public static class InterruptType {
        public static final oracle.adf.rc.exception.OperationInterruptedException.InterruptType COUNT_EXCEEDED = null;
        public static final oracle.adf.rc.exception.OperationInterruptedException.InterruptType TIMEOUT_EXCEEDED = null;
    }
}
