// Stand-in for the resource-catalog runtime: oracle.adf.rc.attribute.ListOfValues, the allowed values of an attribute.
package oracle.adf.rc.attribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListOfValues {
    private final List<LOVEntry> _entries = new ArrayList<>();

    public ListOfValues(LOVEntry... entries) {
        for (LOVEntry e : entries) _entries.add(e);
    }
    public List getEntries(Locale locale) { return new ArrayList<>(_entries); }

    public static class LOVEntry {
        private final String _display;
        private final Object _value;

        public LOVEntry(String display, Object value) {
            _display = display;
            _value = value;
        }
        public String getDisplayValue() { return _display; }
        public Object getValue() { return _value; }
    }
}
