// Stand-in for the IDE host: oracle.ide.navigator.NavigatorManager, the host's navigators; here only the application one.
package oracle.ide.navigator;

public class NavigatorManager {
    private static final ApplicationNavigatorManager APPLICATION = new ApplicationNavigatorManager();

    public static ApplicationNavigatorManager getApplicationNavigatorManager() { return APPLICATION; }

    public static class ApplicationNavigatorManager {
        private final ApplicationChangeNotifier _window = new ApplicationChangeNotifier();

        public ApplicationChangeNotifier getNavigatorWindow() { return _window; }
    }
}
