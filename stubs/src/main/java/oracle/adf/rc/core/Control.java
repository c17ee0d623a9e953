// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.Control, a request control set on a catalog context.
package oracle.adf.rc.core;

public class Control {
}
