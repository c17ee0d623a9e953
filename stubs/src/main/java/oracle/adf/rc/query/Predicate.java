// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.Predicate (base of attribute, and and or predicates).
package oracle.adf.rc.query;

import javax.naming.directory.Attributes;

public abstract class Predicate {
    /** Appends this predicate as an RFC 2254 filter, e.g. (&(Title=*a*)(Type=file)). */
    public abstract void toJndiFilterExpression(StringBuffer buffer);

    /** True if the item with these attributes satisfies this predicate. */
    abstract boolean matches(Attributes attributes);

    /** Appends an and/or of the operands: (op operand operand...). */
    static void appendJunction(StringBuffer buffer, char op, Predicate[] operands) {
        buffer.append('(').append(op);
        for (Predicate p : operands) {
            p.toJndiFilterExpression(buffer);
        }
        buffer.append(')');
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        toJndiFilterExpression(sb);
        return sb.toString();
    }
}
