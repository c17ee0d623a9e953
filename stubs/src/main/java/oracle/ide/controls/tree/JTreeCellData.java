// Stand-in for the IDE host: oracle.ide.controls.tree.JTreeCellData, the text, check box and user object of a CustomJTree cell.
package oracle.ide.controls.tree;

public class JTreeCellData {
    private Object _userObject;
    private final String _text;
    private final boolean _hasCheckBox;
    private boolean _checked;
    private boolean _checkBoxEnabled = true;
    private boolean _enabled = true;

    public JTreeCellData(Object userObject, String text, boolean hasCheckBox) {
        _userObject = userObject;
        _text = text;
        _hasCheckBox = hasCheckBox;
    }
    public CheckBoxState getCheckBoxState() { return new CheckBoxState(_checked); }
    public String getText() { return _text; }
    public Object getUserObject() { return _userObject; }
    public void setUserObject(Object userObject) { _userObject = userObject; }
    public boolean hasCheckBox() { return _hasCheckBox; }
    public boolean isCheckBoxEnabled() { return _checkBoxEnabled; }
    public void setCheckBoxEnabled(boolean enabled) { _checkBoxEnabled = enabled; }
    public void setCheckBoxState(boolean checked) { _checked = checked; }
    public boolean isEnabled() { return _enabled; }
    public void setEnabled(boolean enabled) { _enabled = enabled; }
    public String toString() { return _text; }

    public static class CheckBoxState {
        private final boolean _checked;

        CheckBoxState(boolean checked) { _checked = checked; }
        public boolean isFalse() { return !_checked; }
        public boolean isTrue() { return _checked; }
    }
}
