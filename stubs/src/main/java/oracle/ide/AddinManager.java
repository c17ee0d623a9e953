// Stand-in for the IDE host: oracle.ide.AddinManager, the addins the host created from the manifests.
package oracle.ide;

import java.util.ArrayList;
import java.util.List;

public class AddinManager {
    private static final AddinManager INSTANCE = new AddinManager();
    private final List<Addin> _addins = new ArrayList<>();

    public static AddinManager getAddinManager() { return INSTANCE; }
    /** The addin that is an instance of the class or interface, or null. */
    public Addin getAddin(Class type) {
        for (Addin a : _addins) {
            if (type.isInstance(a)) return a;
        }
        return null;
    }
    public void addAddin(Addin addin) { _addins.add(addin); }
}
