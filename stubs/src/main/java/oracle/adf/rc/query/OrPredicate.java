// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.OrPredicate.
package oracle.adf.rc.query;

import javax.naming.directory.Attributes;

public class OrPredicate extends Predicate {
    private final Predicate[] operands;

    public OrPredicate(Predicate left, Predicate right) {
        operands = new Predicate[] { left, right };
    }

    public Predicate[] getOperands() { return operands.clone(); }

    @Override
    public void toJndiFilterExpression(StringBuffer buffer) {
        buffer.append("(|");
        for (Predicate p : operands) {
            p.toJndiFilterExpression(buffer);
        }
        buffer.append(')');
    }

    @Override
    boolean matches(Attributes attributes) {
        for (Predicate p : operands) {
            if (p.matches(attributes)) {
                return true;
            }
        }
        return false;
    }
}
