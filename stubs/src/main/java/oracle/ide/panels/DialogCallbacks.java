// Stand-in for the IDE host: oracle.ide.panels.DialogCallbacks, lets a page switch its dialog's OK button
package oracle.ide.panels;

public interface DialogCallbacks {
    void enableOKButton(boolean enable);
}
