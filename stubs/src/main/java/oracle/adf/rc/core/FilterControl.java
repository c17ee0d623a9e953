// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.FilterControl, members the project calls only.
package oracle.adf.rc.core;

public class FilterControl extends oracle.adf.rc.core.Control {
    public FilterControl(oracle.adf.rc.query.AttributePredicate a0) {
    }
    public String getExpression() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
}
