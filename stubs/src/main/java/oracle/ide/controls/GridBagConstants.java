// Stand-in for the IDE host: type oracle.ide.controls.GridBagConstants, members the project calls only.
package oracle.ide.controls;

public interface GridBagConstants {
    int EAST = 0;
    int NONE = 0;
    int HORIZONTAL = 0;
}
