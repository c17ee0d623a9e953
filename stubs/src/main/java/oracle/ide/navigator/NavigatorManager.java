// Stand-in for the IDE host: type oracle.ide.navigator.NavigatorManager, members the project calls only.
package oracle.ide.navigator;

public class NavigatorManager {
    public static oracle.ide.navigator.NavigatorManager.ApplicationNavigatorManager getApplicationNavigatorManager() { throw new UnsupportedOperationException(); }

    public static class ApplicationNavigatorManager {
        public oracle.ide.navigator.NavigatorWindow getNavigatorWindow() { throw new UnsupportedOperationException(); }
    }
}
