// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.AttributePredicate.
package oracle.adf.rc.query;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * attribute = value. The project only passes operator 0 (equals); a '*' in the value is a wildcard
 * matching any run of characters, so "*abc*" is contains, "abc*" starts with, "*abc" ends with.
 * Matching ignores case, and a multi-valued attribute matches if any value does.
 */
public class AttributePredicate extends Predicate {
    private final String attributeId;
    private final int operator;
    private final Object value;

    public AttributePredicate(String attributeId, int operator, Object value) {
        this.attributeId = attributeId;
        this.operator = operator;
        this.value = value;
    }

    public String getAttributeId() { return attributeId; }

    public int getOperator() { return operator; }

    public Object getValue() { return value; }

    @Override
    public void toJndiFilterExpression(StringBuffer buffer) {
        buffer.append('(').append(attributeId).append('=');
        for (char c : String.valueOf(value).toCharArray()) {
            if (c == '(' || c == ')' || c == '\\' || c == 0) {
                buffer.append('\\').append(String.format("%02x", (int) c));
            } else {
                buffer.append(c);
            }
        }
        buffer.append(')');
    }

    @Override
    boolean matches(Attributes attributes) {
        Attribute attr = attributes == null ? null : attributes.get(attributeId);
        if (attr == null) {
            return false;
        }
        String pattern = String.valueOf(value).toLowerCase();
        try {
            for (NamingEnumeration<?> e = attr.getAll(); e.hasMore(); ) {
                Object v = e.next();
                if (v != null && glob(pattern, String.valueOf(v).toLowerCase())) {
                    return true;
                }
            }
        } catch (NamingException e) {
            return false;
        }
        return false;
    }

    private static boolean glob(String pattern, String text) {
        String[] parts = pattern.split("\\*", -1);
        if (parts.length == 1) {
            return pattern.equals(text);
        }
        if (!text.startsWith(parts[0])) {
            return false;
        }
        int pos = parts[0].length();
        for (int i = 1; i < parts.length - 1; i++) {
            int found = text.indexOf(parts[i], pos);
            if (found < 0) {
                return false;
            }
            pos = found + parts[i].length();
        }
        String last = parts[parts.length - 1];
        return text.length() - last.length() >= pos && text.endsWith(last);
    }
}
