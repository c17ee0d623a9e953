// Stand-in for the resource-catalog runtime: oracle.adf.rc.transfer.LazyTransferable, a transferable whose data is added by flavor.
package oracle.adf.rc.transfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.LinkedHashMap;
import java.util.Map;

public class LazyTransferable implements Transferable {
    private final Map<DataFlavor, Object> _data = new LinkedHashMap<>();

    public LazyTransferable() {
    }
    public void addDataFlavor(DataFlavor flavor) { _data.putIfAbsent(flavor, null); }
    public void addTransferData(DataFlavor flavor, Object data) { _data.put(flavor, data); }

    public DataFlavor[] getTransferDataFlavors() { return _data.keySet().toArray(new DataFlavor[0]); }
    public boolean isDataFlavorSupported(DataFlavor flavor) { return _data.containsKey(flavor); }
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, java.io.IOException {
        if (!_data.containsKey(flavor)) throw new UnsupportedFlavorException(flavor);
        return _data.get(flavor);
    }
}
