// Stand-in for the IDE host: oracle.javatools.datatransfer.DataTransferPluginRegistry, the data transfer plug-ins that
// add flavors to a drag; plug-ins are functions that augment a transferable.
package oracle.javatools.datatransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class DataTransferPluginRegistry {
    private static final DataTransferPluginRegistry GLOBAL = new DataTransferPluginRegistry();
    private final List<Consumer<AugmentableTransferable>> _plugins = new ArrayList<>();

    public static DataTransferPluginRegistry getGlobalInstance() { return GLOBAL; }
    public void addPlugin(Consumer<AugmentableTransferable> plugin) { _plugins.add(plugin); }

    /** Lets every plug-in of the registries augment the transferable. */
    public static void performAugmentation(AugmentableTransferable transferable, ArrayList registries) {
        for (Object r : registries) {
            for (Consumer<AugmentableTransferable> p : ((DataTransferPluginRegistry) r)._plugins) p.accept(transferable);
        }
    }
}
