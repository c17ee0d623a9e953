// Stand-in for the IDE host: oracle.ide.config.IdeSettings, the host's preferences: the pages registered for its
// preferences dialog, and the properties those pages keep (saved with the host's settings when it exits).
package oracle.ide.config;

import java.util.ArrayList;
import java.util.List;
import oracle.ide.panels.Navigable;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;

public class IdeSettings extends HashStructureAdapter implements PropertyStorage {
    private static final List<Navigable> PAGES = new ArrayList<>();

    public IdeSettings() {
        super(HashStructure.newInstance());
    }

    /** Adds a page to the preferences dialog. */
    public static void registerUI(Navigable navigable) { PAGES.add(navigable); }
    public static List<Navigable> getNavigables() { return PAGES; }

    /** The host's preferences, kept under the host's client setting "ide", key "ide-options". */
    public static IdeSettings getSettings() {
        ClientSetting setting = ClientSetting.findOrCreate("ide");
        IdeSettings settings = (IdeSettings) setting.getData("ide-options");
        if (settings == null) {
            settings = new IdeSettings();
            setting.putData("ide-options", settings);
        }
        return settings;
    }

    public HashStructure getProperties() { return _hash; }

    /** Whether the host should ask before it exits (a page changed something that takes effect on restart). */
    public void setAskExit(boolean askExit) { _hash.putBoolean("askExit", askExit); }
}
