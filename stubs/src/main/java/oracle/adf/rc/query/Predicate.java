// Stand-in for the resource-catalog runtime: type oracle.adf.rc.query.Predicate, members the project calls only.
package oracle.adf.rc.query;

public class Predicate {
    public void toJndiFilterExpression(StringBuffer a0) {}
}
