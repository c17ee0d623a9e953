// Stand-in for the resource-catalog runtime: type oracle.adf.rc.attribute.ListOfValues, members the project calls only.
package oracle.adf.rc.attribute;

public class ListOfValues {
    public java.util.List getEntries(java.util.Locale a0) { throw new UnsupportedOperationException(); }

    public static class LOVEntry {
        public String getDisplayValue() { throw new UnsupportedOperationException(); }
        public Object getValue() { throw new UnsupportedOperationException(); }
    }
}
