// Stand-in for the resource-catalog runtime: oracle.adf.rc.query.QueryParser.
package oracle.adf.rc.query;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.rc.exception.PredicateException;

/**
 * Reads back the filter text Predicate.toJndiFilterExpression writes:
 * filter = "(" ( "&" filter filter+ | "|" filter filter+ | attr "=" value ) ")", with \XX escapes in values.
 * More than two operands are folded from the left, as the advanced search dialog builds them.
 */
public class QueryParser {
    private final String text;
    private int pos;

    private QueryParser(String text) {
        this.text = text;
    }

    public static Predicate parse(Object expression) throws PredicateException {
        String s = expression == null ? "" : expression.toString().trim();
        QueryParser parser = new QueryParser(s);
        Predicate p = parser.filter();
        if (parser.pos != s.length()) {
            throw parser.error("unexpected text");
        }
        return p;
    }

    private Predicate filter() throws PredicateException {
        expect('(');
        char c = peek();
        Predicate result;
        if (c == '&' || c == '|') {
            pos++;
            List<Predicate> operands = new ArrayList<>();
            while (peek() == '(') {
                operands.add(filter());
            }
            if (operands.isEmpty()) {
                throw error("no operands");
            }
            result = operands.get(0);
            for (int i = 1; i < operands.size(); i++) {
                result = c == '&' ? new AndPredicate(result, operands.get(i)) : new OrPredicate(result, operands.get(i));
            }
        } else {
            int eq = text.indexOf('=', pos);
            if (eq <= pos) {
                throw error("attribute name expected");
            }
            String attr = text.substring(pos, eq).trim();
            pos = eq + 1;
            StringBuilder value = new StringBuilder();
            while (peek() != ')') {
                char v = text.charAt(pos++);
                if (v == '(') {
                    throw error("unescaped '('");
                }
                if (v == '\\') {
                    if (pos + 2 > text.length()) {
                        throw error("bad escape");
                    }
                    try {
                        v = (char) Integer.parseInt(text.substring(pos, pos + 2), 16);
                    } catch (NumberFormatException e) {
                        throw error("bad escape");
                    }
                    pos += 2;
                }
                value.append(v);
            }
            result = new AttributePredicate(attr, 0, value.toString());
        }
        expect(')');
        return result;
    }

    private char peek() throws PredicateException {
        if (pos >= text.length()) {
            throw error("unexpected end");
        }
        return text.charAt(pos);
    }

    private void expect(char c) throws PredicateException {
        if (peek() != c) {
            throw error("'" + c + "' expected");
        }
        pos++;
    }

    private PredicateException error(String what) {
        return new PredicateException(what + " at " + pos + " in filter: " + text);
    }
}
