// Stand-in for the IDE host: oracle.ide.layout.ViewId, a view's type and name ("TYPE.NAME").
package oracle.ide.layout;

public class ViewId {
    private final String _type;
    private final String _name;

    public ViewId(String type, String name) {
        _type = type;
        _name = name;
    }
    /** Parses "TYPE.NAME"; an id without a dot is a name alone. */
    public ViewId(Object id) {
        String s = String.valueOf(id);
        int dot = s.indexOf('.');
        _type = dot < 0 ? "" : s.substring(0, dot);
        _name = dot < 0 ? s : s.substring(dot + 1);
    }
    public String getType() { return _type; }
    public String getName() { return _name; }
    public String toString() { return _type + "." + _name; }
}
