// Stand-in for the IDE host: oracle.ide.controls.GridBagConstants, the GridBagConstraints values as an interface to implement
package oracle.ide.controls;

import java.awt.GridBagConstraints;

public interface GridBagConstants {
    int EAST = GridBagConstraints.EAST;
    int NONE = GridBagConstraints.NONE;
    int HORIZONTAL = GridBagConstraints.HORIZONTAL;
}
