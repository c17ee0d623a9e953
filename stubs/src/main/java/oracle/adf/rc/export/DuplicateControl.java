// Stand-in for the resource-catalog runtime: oracle.adf.rc.export.DuplicateControl (what a transfer does when the target already has the object).
package oracle.adf.rc.export;

public enum DuplicateControl {
    ERROR, OVERWRITE, IGNORE
}
