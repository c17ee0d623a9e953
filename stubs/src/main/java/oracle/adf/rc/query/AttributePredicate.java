// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.AttributePredicate, members the project calls only.
package oracle.adf.rc.query;

public class AttributePredicate extends oracle.adf.rc.query.Predicate {
    public AttributePredicate(String a0, int a1, Object a2) {
    }
    public String getAttributeId() { throw new UnsupportedOperationException(); }
    public int getOperator() { throw new UnsupportedOperationException(); }
    public Object getValue() { throw new UnsupportedOperationException(); }
}
