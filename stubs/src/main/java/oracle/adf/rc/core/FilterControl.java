// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.FilterControl, a control that makes a context list
// only the children whose attribute matches the predicate's value (* as wildcard).
package oracle.adf.rc.core;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.adf.rc.query.AttributePredicate;
import oracle.adfinternal.rc.naming.Filter;

public class FilterControl extends Control {
    private final AttributePredicate _predicate;

    public FilterControl(AttributePredicate predicate) {
        _predicate = predicate;
    }
    public String getExpression() throws NamingException {
        return String.valueOf(_predicate.getValue());
    }
    boolean accepts(Attributes attrs) throws NamingException {
        Attribute a = attrs == null ? null : attrs.get(_predicate.getAttributeId());
        return a != null && Filter.wildcard(getExpression(), String.valueOf(a.get()));
    }
}
