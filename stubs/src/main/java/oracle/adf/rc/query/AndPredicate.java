// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.AndPredicate.
package oracle.adf.rc.query;

import java.util.Arrays;
import javax.naming.directory.Attributes;

public class AndPredicate extends Predicate {
    private final Predicate[] operands;

    public AndPredicate(Predicate left, Predicate right) {
        operands = new Predicate[] { left, right };
    }

    public Predicate[] getOperands() { return operands.clone(); }

    @Override
    public void toJndiFilterExpression(StringBuffer buffer) {
        appendJunction(buffer, '&', operands);
    }

    @Override
    boolean matches(Attributes attributes) {
        return Arrays.stream(operands).allMatch(p -> p.matches(attributes));
    }
}
