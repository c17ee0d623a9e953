// Stand-in for the IDE host: type oracle.javatools.datatransfer.DataTransferPluginRegistry, members the project calls only.
package oracle.javatools.datatransfer;

public class DataTransferPluginRegistry {
    public static oracle.javatools.datatransfer.DataTransferPluginRegistry getGlobalInstance() { throw new UnsupportedOperationException(); }
    public static void performAugmentation(oracle.javatools.datatransfer.AugmentableTransferable a0, java.util.ArrayList a1) {}
}
