// Stand-in for the IDE host: type oracle.ide.dialogs.SimpleInputDialog, members the project calls only.
package oracle.ide.dialogs;

public abstract class SimpleInputDialog {
    public SimpleInputDialog() {
    }
    public String getInputValue() { throw new UnsupportedOperationException(); }
    public void setStatus(String a0) {}
    public boolean show(String a0, String a1, Object a2) { throw new UnsupportedOperationException(); }
    protected boolean enableStatus() { return false; }
    public abstract boolean validate(String a0);
}
