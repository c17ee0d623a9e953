// Stand-in for the IDE host: oracle.ide.datatransfer.TransferableContext, what a drag out of a view carries: the view's
// context under contextFlavor, plus the flavors of the drag helper's transferable for the dragged element.
package oracle.ide.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import oracle.ide.Context;

public class TransferableContext implements Transferable {
    public static final DataFlavor contextFlavor = new DataFlavor(TransferableContext.class, "IDE context");
    private final Context _context;
    private final Transferable _more;

    public TransferableContext(Context context, Transferable more) {
        _context = context;
        _more = more;
    }
    public Context getContext() { return _context; }

    public DataFlavor[] getTransferDataFlavors() {
        List<DataFlavor> flavors = new ArrayList<>(List.of(contextFlavor));
        if (_more != null) flavors.addAll(List.of(_more.getTransferDataFlavors()));
        return flavors.toArray(new DataFlavor[0]);
    }
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return contextFlavor.equals(flavor) || (_more != null && _more.isDataFlavorSupported(flavor));
    }
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (contextFlavor.equals(flavor)) return this;
        if (_more == null) throw new UnsupportedFlavorException(flavor);
        return _more.getTransferData(flavor);
    }
}
