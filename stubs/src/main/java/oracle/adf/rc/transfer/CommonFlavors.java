// Stand-in for the resource-catalog runtime: oracle.adf.rc.transfer.CommonFlavors, the data flavors of dragged catalog items.
package oracle.adf.rc.transfer;

import java.awt.datatransfer.DataFlavor;

public class CommonFlavors {
    public static final DataFlavor RESOURCE_FLAVOR =
        new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=oracle.adf.rc.resource.Resource", "Resource");
    public static final DataFlavor REPOSITORY_REFERENCE_FLAVOR =
        new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=oracle.adf.rc.core.RepositoryReference", "Repository Reference");
    public static final DataFlavor CONNECTION_CONTEXT_FLAVOR =
        new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=javax.naming.Context", "Connection Context");
    public static final DataFlavor CONNECTION_TYPE_FLAVOR =
        new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=oracle.adf.share.connection.ConnectionType", "Connection Type");
}
