// Stand-in for the IDE host: oracle.ide.IdeMainWindow, names of the main window's action categories.
package oracle.ide;

public class IdeMainWindow {
    public static final String ACTION_CATEGORY_VIEW = "View";
}
