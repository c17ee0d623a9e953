// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.Control, members the project calls only.
package oracle.adf.rc.core;

public class Control {
}
