// Stand-in for the IDE host: oracle.ide.migration.ExtensionMigrator, carries an extension's files and settings over from an
// earlier version's system directory; the host runs the migrators its manifests declare when it starts on a new one.
package oracle.ide.migration;

import java.io.File;
import java.util.List;

public abstract class ExtensionMigrator {
    public ExtensionMigrator() {
    }
    protected abstract String getExtensionID();
    /** The keys of the extension's settings the host carries over. */
    protected abstract List getSettingKeys();
    /** Carries the extension's directory srcDir of the earlier version over into destDir; returns messages. */
    public abstract String[] migrate(File srcDir, File destDir);

    /**
     * Runs the migrator from the earlier system directory into the current one, where the extension has no
     * directory yet: the extension's settings under its keys, then its own directory.
     */
    public void migrateFrom(File earlierSystemDir, File systemDir) {
        File destDir = new File(systemDir, getExtensionID());
        if (destDir.exists()) return;
        oracle.ide.config.ClientSetting.carryOver(new File(earlierSystemDir, "settings.xml"), getExtensionID(), getSettingKeys());
        destDir.mkdirs();
        migrate(new File(earlierSystemDir, getExtensionID()), destDir);
    }
}
