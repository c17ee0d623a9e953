// Stand-in for the resource-catalog runtime (internal helper): matches directory attributes against an
// RFC 2254 filter text such as (&(Title=*a*)(|(Type=File)(!(Description=x)))), case-insensitively, * as wildcard.
package oracle.adfinternal.rc.naming;

import java.util.regex.Pattern;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

public final class Filter {
    private final String _text;
    private int _pos;

    private Filter(String text) { _text = text.trim(); }

    public static boolean matches(String filter, Attributes attrs) throws NamingException {
        if (filter == null || filter.trim().length() == 0) return true;
        String f = filter.trim();
        if (!f.startsWith("(")) f = "(" + f + ")";
        return new Filter(f).eval(attrs);
    }

    /** True if the value matches a pattern with * wildcards, ignoring case. */
    public static boolean wildcard(String pattern, String value) {
        if (value == null) return false;
        StringBuilder re = new StringBuilder();
        String[] parts = pattern.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) re.append(".*");
            if (parts[i].length() > 0) re.append(Pattern.quote(parts[i]));
        }
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }

    private boolean eval(Attributes attrs) throws NamingException {
        expect('(');
        boolean ret;
        char c = _text.charAt(_pos);
        if (c == '&' || c == '|') {
            _pos++;
            ret = c == '&';
            while (_text.charAt(_pos) == '(') {
                boolean v = eval(attrs);
                ret = c == '&' ? ret && v : ret || v;
            }
        } else if (c == '!') {
            _pos++;
            ret = !eval(attrs);
        } else {
            int end = _text.indexOf(')', _pos);
            String item = _text.substring(_pos, end);
            _pos = end;
            int eq = item.indexOf('=');
            String id = item.substring(0, eq).trim();
            char op = id.isEmpty() ? '=' : id.charAt(id.length() - 1);
            if (op == '~' || op == '<' || op == '>') id = id.substring(0, id.length() - 1).trim();
            String val = item.substring(eq + 1);
            ret = false;
            Attribute a = attrs == null ? null : attrs.get(id);
            if (a != null) {
                NamingEnumeration<?> vals = a.getAll();
                while (vals.hasMore() && !ret) {
                    String s = String.valueOf(vals.next());
                    if (op == '<') ret = s.compareToIgnoreCase(val) <= 0;
                    else if (op == '>') ret = s.compareToIgnoreCase(val) >= 0;
                    else ret = wildcard(val, s);
                }
            }
        }
        expect(')');
        return ret;
    }

    private void expect(char c) {
        while (_pos < _text.length() && Character.isWhitespace(_text.charAt(_pos))) _pos++;
        if (_pos >= _text.length() || _text.charAt(_pos) != c) {
            throw new IllegalArgumentException("Bad filter at " + _pos + ": " + _text);
        }
        _pos++;
        while (_pos < _text.length() && Character.isWhitespace(_text.charAt(_pos))) _pos++;
    }
}
