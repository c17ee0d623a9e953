// Stand-in for the IDE host: oracle.ide.navigator.NavigatorWindow, a navigator of the host's main window.
package oracle.ide.navigator;

public class NavigatorWindow {
}
