// Stand-in for the IDE host: type oracle.ide.navigator.NavigatorWindow, members the project calls only.
package oracle.ide.navigator;

public class NavigatorWindow {
}
