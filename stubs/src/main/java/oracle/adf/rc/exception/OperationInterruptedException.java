// Stand-in for the resource-catalog runtime: oracle.adf.rc.exception.OperationInterruptedException, a listing or query stopped by a limit.
package oracle.adf.rc.exception;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;

public class OperationInterruptedException extends RuntimeException {
    public enum InterruptType { COUNT_EXCEEDED, TIMEOUT_EXCEEDED }

    private final InterruptType _type;
    private final NamingEnumeration<Binding> _partial;

    public OperationInterruptedException(InterruptType type, NamingEnumeration<Binding> partial) {
        super(String.valueOf(type));
        _type = type;
        _partial = partial;
    }
    public NamingEnumeration<Binding> getIntermediateResults() { return _partial; }
    public InterruptType getInterruptType() { return _type; }
}
