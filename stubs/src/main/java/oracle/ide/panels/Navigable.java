// Stand-in for the IDE host: oracle.ide.panels.Navigable, names a page (its label and Traversable class) for a settings dialog
package oracle.ide.panels;

public class Navigable {
    private final String _label;
    private final Class _traversableClass;

    public Navigable(String label, Class traversableClass) {
        _label = label;
        _traversableClass = traversableClass;
    }

    public String getLabel() { return _label; }

    public Class getTraversableClass() { return _traversableClass; }
}
