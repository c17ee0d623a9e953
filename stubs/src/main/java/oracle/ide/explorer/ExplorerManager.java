// Stand-in for the IDE host: type oracle.ide.explorer.ExplorerManager, members the project calls only.
package oracle.ide.explorer;

public class ExplorerManager {
    public static oracle.ide.explorer.ExplorerManager getExplorerManager() { throw new UnsupportedOperationException(); }
    public void addStructureSupportForClass(javax.ide.util.MetaClass a0) {}
}
