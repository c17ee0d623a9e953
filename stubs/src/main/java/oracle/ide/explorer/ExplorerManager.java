// Stand-in for the IDE host: oracle.ide.explorer.ExplorerManager, the classes whose structure the host may show;
// this host has no structure window, so it only keeps the list.
package oracle.ide.explorer;

import java.util.ArrayList;
import java.util.List;
import javax.ide.util.MetaClass;

public class ExplorerManager {
    private static final ExplorerManager INSTANCE = new ExplorerManager();
    private final List<MetaClass> _classes = new ArrayList<>();

    public static ExplorerManager getExplorerManager() { return INSTANCE; }
    public void addStructureSupportForClass(MetaClass metaClass) { _classes.add(metaClass); }
}
