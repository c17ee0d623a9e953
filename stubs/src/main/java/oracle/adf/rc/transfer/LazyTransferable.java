// Stand-in for the resource-catalog runtime: oracle.adf.rc.transfer.LazyTransferable, a transferable whose data is added by
// flavor; a flavor added without data has it made by generateTransferData when it is asked for.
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
        Object data = _data.get(flavor);
        if (data == null) {
            data = generateTransferData(flavor);
            if (isCachable(flavor)) _data.put(flavor, data);
        }
        return data;
    }
    /** The data of a flavor added without data; subclasses make it. */
    protected Object generateTransferData(DataFlavor flavor) { return null; }
    /** Whether generated data is kept for the next request. */
    protected boolean isCachable(DataFlavor flavor) { return true; }
}
