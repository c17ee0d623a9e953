package oracle.adf.rc.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.naming.directory.BasicAttributes;

import oracle.adf.rc.query.AndPredicate;
import oracle.adf.rc.query.AttributePredicate;
import oracle.adf.rc.query.OrPredicate;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryParser;

import org.junit.Test;

public class QueryAndTransferTest {
    private static String text(Predicate p) {
        StringBuffer sb = new StringBuffer();
        p.toJndiFilterExpression(sb);
        return sb.toString();
    }

    private static BasicAttributes attrs(String title, String type) {
        BasicAttributes a = new BasicAttributes(true);
        a.put("Title", title);
        a.put("Type", type);
        return a;
    }

    @Test
    public void predicateRules() throws Exception {
        BasicAttributes readme = attrs("ReadMe.txt", "file");
        assertTrue(new AttributePredicate("Title", 0, "*read*").matches(readme));
        assertTrue(new AttributePredicate("Title", 0, "read*").matches(readme));
        assertTrue(new AttributePredicate("Title", 0, "*.TXT").matches(readme));
        assertTrue(new AttributePredicate("Title", 0, "readme.txt").matches(readme));
        assertFalse(new AttributePredicate("Title", 0, "*.java").matches(readme));
        assertFalse(new AttributePredicate("Title", 0, "me*").matches(readme));
        assertFalse(new AttributePredicate("Title", 0, "readme").matches(readme));
        assertFalse(new AttributePredicate("Description", 0, "**").matches(readme));

        Predicate and = new AndPredicate(new AttributePredicate("Title", 0, "*me*"), new AttributePredicate("Type", 0, "folder"));
        Predicate or = new OrPredicate(new AttributePredicate("Title", 0, "*me*"), new AttributePredicate("Type", 0, "folder"));
        assertFalse(and.matches(readme));
        assertTrue(or.matches(readme));

        // the advanced search dialog folds rows from the left; the text reads back to the same tree
        Predicate three = new OrPredicate(new AndPredicate(new AttributePredicate("Title", 0, "a(1)*"),
                new AttributePredicate("Type", 0, "file")), new AttributePredicate("Description", 0, "*x\\y"));
        String filter = text(three);
        assertEquals("(|(&(Title=a\\281\\29*)(Type=file))(Description=*x\\5cy))", filter);
        Predicate back = QueryParser.parse(filter);
        assertEquals(filter, text(back));
        assertTrue(back instanceof OrPredicate);
        AttributePredicate first = (AttributePredicate) ((AndPredicate) ((OrPredicate) back).getOperands()[0]).getOperands()[0];
        assertEquals("Title", first.getAttributeId());
        assertEquals(0, first.getOperator());
        assertEquals("a(1)*", first.getValue());
        assertEquals("(&(&(A=1)(B=2))(C=3))", text(QueryParser.parse("(&(A=1)(B=2)(C=3))")));
        try {
            QueryParser.parse("(Title=abc");
            throw new AssertionError("no PredicateException");
        } catch (oracle.adf.rc.exception.PredicateException expected) {
            assertTrue(expected.getMessage().contains("Title=abc"));
        }
    }
}
