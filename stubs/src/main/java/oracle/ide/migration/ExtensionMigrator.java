// Stand-in for the IDE host: type oracle.ide.migration.ExtensionMigrator, members the project calls only.
package oracle.ide.migration;

public class ExtensionMigrator {
    public ExtensionMigrator() {
    }
    protected String getExtensionID() { throw new UnsupportedOperationException(); }
    protected java.util.List getSettingKeys() { throw new UnsupportedOperationException(); }
}
