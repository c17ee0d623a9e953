// Stand-in for the resource-catalog runtime: type oracle.adf.rc.export.TransferResult, members the project calls only.
package oracle.adf.rc.export;

public class TransferResult {
    public Throwable getFailureCause() { throw new UnsupportedOperationException(); }
    public Object getObjectId() { throw new UnsupportedOperationException(); }
    public String getObjectName() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.export.TransferResult.ObjectType getObjectType() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.export.TransferResult.Status getStatus() { throw new UnsupportedOperationException(); }

    public static enum ObjectType {
        CATALOG, CONNECTION;
    }

    public static enum Status {
        SUCCESS, SUCCESS_OVERWROTE_DUPLICATE, SUCCESS_SKIPPED_DUPLICATE, FAILED;
    }
}
