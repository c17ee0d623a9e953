// Stand-in for the resource-catalog runtime: type oracle.adf.rc.export.DuplicateControl, members the project calls only.
package oracle.adf.rc.export;

public class DuplicateControl {
    public static final oracle.adf.rc.export.DuplicateControl ERROR = null;
    public static final oracle.adf.rc.export.DuplicateControl OVERWRITE = null;
    public static final oracle.adf.rc.export.DuplicateControl IGNORE = null;
}
