// Stand-in for the IDE host: type oracle.ide.controller.MenuManager, members the project calls only.
package oracle.ide.controller;

public class MenuManager {
    public static Object getJMenu(String a0) { throw new UnsupportedOperationException(); }
}
