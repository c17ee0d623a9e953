// Stand-in for the IDE host: type oracle.ide.IdeMainWindow, members the project calls only.
package oracle.ide;

public class IdeMainWindow {
    public static final Object ACTION_CATEGORY_VIEW = new Object();
}
