// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.AndPredicate, members the project calls only.
package oracle.adf.rc.query;

public class AndPredicate extends oracle.adf.rc.query.Predicate {
    public AndPredicate(oracle.adf.rc.query.Predicate a0, oracle.adf.rc.query.AttributePredicate a1) {
    }
    public oracle.adf.rc.query.Predicate[] getOperands() { throw new UnsupportedOperationException(); }
}
