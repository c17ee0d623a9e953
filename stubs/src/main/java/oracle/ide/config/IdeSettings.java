// Stand-in for the IDE host: type oracle.ide.config.IdeSettings, members the project calls only.
package oracle.ide.config;

public class IdeSettings {
    public static void registerUI(oracle.ide.panels.Navigable a0) {}
    public void setAskExit(boolean a0) {}
}
