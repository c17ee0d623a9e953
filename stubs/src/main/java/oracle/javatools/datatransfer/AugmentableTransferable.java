// Stand-in for the IDE host: oracle.javatools.datatransfer.AugmentableTransferable, a transferable data transfer
// plug-ins may add to; it hands on the wrapped transferable's data.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class AugmentableTransferable implements Transferable {
    private final Transferable _base;

    AugmentableTransferable(Transferable base) {
        _base = base;
    }
    public DataFlavor[] getTransferDataFlavors() { return _base.getTransferDataFlavors(); }
    public boolean isDataFlavorSupported(DataFlavor flavor) { return _base.isDataFlavorSupported(flavor); }
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        return _base.getTransferData(flavor);
    }
}
