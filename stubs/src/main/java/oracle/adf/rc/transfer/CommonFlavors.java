// Stand-in for the resource-catalog runtime: type oracle.adf.rc.transfer.CommonFlavors, members the project calls only.
package oracle.adf.rc.transfer;

public class CommonFlavors {
    public static final java.awt.datatransfer.DataFlavor RESOURCE_FLAVOR = null;
    public static final java.awt.datatransfer.DataFlavor REPOSITORY_REFERENCE_FLAVOR = null;
    public static final java.awt.datatransfer.DataFlavor CONNECTION_CONTEXT_FLAVOR = null;
    public static final java.awt.datatransfer.DataFlavor CONNECTION_TYPE_FLAVOR = null;
}
