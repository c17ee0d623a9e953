// Stand-in for the IDE host: oracle.javatools.datatransfer.TransferUtils, wraps a transferable so plug-ins can augment it.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.Transferable;

public class TransferUtils {
    public static AugmentableTransferable createTransferable(Transferable transferable) {
        return new AugmentableTransferable(transferable);
    }
}
