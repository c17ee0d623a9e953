// Stand-in for the IDE host: oracle.javatools.datatransfer.DataTransferPluginRegistry, the data transfer plug-ins that
// add flavors to a drag; this host has none, so augmenting leaves a transferable as it is.
package oracle.javatools.datatransfer;

import java.util.ArrayList;

public class DataTransferPluginRegistry {
    private static final DataTransferPluginRegistry GLOBAL = new DataTransferPluginRegistry();

    public static DataTransferPluginRegistry getGlobalInstance() { return GLOBAL; }
    public static void performAugmentation(AugmentableTransferable transferable, ArrayList registries) {
    }
}
