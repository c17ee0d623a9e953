// Stand-in for the IDE host: type oracle.javatools.ui.search.SearchField, members the project calls only.
package oracle.javatools.ui.search;

public class SearchField extends javax.swing.JComponent {
    public SearchField() {
    }
    public void addCategory(oracle.javatools.ui.search.SearchCategory a0) {}
    public void addSearchListener(oracle.javatools.ui.search.SearchListener a0) {}
    public void clear() {}
    public void doSearch(oracle.javatools.ui.search.SearchCategory a0, String a1, Object a2) {}
    public void setStyle(Object a0) {}

    public static class Style {
        public static final Object SEARCH = new Object();
    }
}
