// Stand-in for the IDE host: type oracle.javatools.datatransfer.TransferUtils, members the project calls only.
package oracle.javatools.datatransfer;

public class TransferUtils {
    public static oracle.javatools.datatransfer.AugmentableTransferable createTransferable(java.awt.datatransfer.Transferable a0) { throw new UnsupportedOperationException(); }
}
