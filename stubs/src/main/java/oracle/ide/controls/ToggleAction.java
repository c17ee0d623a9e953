// Stand-in for the IDE host: oracle.ide.controls.ToggleAction, a Swing action that may carry a checked state.
package oracle.ide.controls;

import javax.swing.AbstractAction;

public abstract class ToggleAction extends AbstractAction {
    public static final String STATE = "state";

    public void putValue(String key, float value) { putValue(key, (Object) Float.valueOf(value)); }
    public void setState(boolean state) { putValue(STATE, Boolean.valueOf(state)); }
    public boolean getState() { return Boolean.TRUE.equals(getValue(STATE)); }
}
