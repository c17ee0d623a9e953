// Stand-in for the IDE host: type oracle.ide.datatransfer.TransferableContext, members the project calls only.
package oracle.ide.datatransfer;

public class TransferableContext {
    public static final java.awt.datatransfer.DataFlavor contextFlavor = null;
    public oracle.ide.Context getContext() { throw new UnsupportedOperationException(); }
}
