// Stand-in for the IDE host: oracle.javatools.datatransfer.AugmentableTransferable, a transferable that data transfer
// plug-ins may add flavors and data to.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AugmentableTransferable implements Transferable {
    private final Transferable _base;
    private final Map<DataFlavor, Object> _added = new LinkedHashMap<>();

    AugmentableTransferable(Transferable base) {
        _base = base;
    }
    public void addData(DataFlavor flavor, Object data) { _added.put(flavor, data); }

    public DataFlavor[] getTransferDataFlavors() {
        List<DataFlavor> flavors = new java.util.ArrayList<>(List.of(_base.getTransferDataFlavors()));
        flavors.addAll(_added.keySet());
        return flavors.toArray(new DataFlavor[0]);
    }
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return _added.containsKey(flavor) || _base.isDataFlavorSupported(flavor);
    }
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        return _added.containsKey(flavor) ? _added.get(flavor) : _base.getTransferData(flavor);
    }
}
