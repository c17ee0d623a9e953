// Stand-in for the resource-catalog runtime: oracle.adf.rc.export.TransferResult (the outcome for one catalog or connection).
package oracle.adf.rc.export;

public class TransferResult {
    private final ObjectType type;
    private final String id;
    private final String name;
    private final Status status;
    private final Throwable cause;

    TransferResult(ObjectType type, String id, String name, Status status, Throwable cause) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.status = status;
        this.cause = cause;
    }

    public Throwable getFailureCause() { return cause; }

    public Object getObjectId() { return id; }

    public String getObjectName() { return name; }

    public ObjectType getObjectType() { return type; }

    public Status getStatus() { return status; }

    @Override
    public String toString() { return type + " " + name + ": " + status; }

    public static enum ObjectType {
        CATALOG, CONNECTION;
    }

    public static enum Status {
        SUCCESS, SUCCESS_OVERWROTE_DUPLICATE, SUCCESS_SKIPPED_DUPLICATE, FAILED;
    }
}
