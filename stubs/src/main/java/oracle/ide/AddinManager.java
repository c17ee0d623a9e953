// Stand-in for the IDE host: type oracle.ide.AddinManager, members the project calls only.
package oracle.ide;

public class AddinManager {
    public static oracle.ide.AddinManager getAddinManager() { throw new UnsupportedOperationException(); }
    public Object getAddin(Class a0) { throw new UnsupportedOperationException(); }
}
