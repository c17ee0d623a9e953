// Stand-in for the IDE host: type oracle.ide.navigator.ApplicationChangeNotifier, members the project calls only.
package oracle.ide.navigator;

public class ApplicationChangeNotifier extends oracle.ide.navigator.NavigatorWindow {
    public void addApplicationChangeListener(oracle.ide.navigator.ApplicationChangeListener a0) {}
}
