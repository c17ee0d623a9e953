// Stand-in for the IDE host: type oracle.bali.ewt.dialog.JEWTDialog, members the project calls only.
package oracle.bali.ewt.dialog;

public class JEWTDialog {
    public JEWTDialog(javax.swing.JFrame a0, String a1, int a2) {
    }
    public JEWTDialog(javax.swing.JFrame a0, String a1) {
    }
    public static oracle.bali.ewt.dialog.JEWTDialog createDialog(javax.swing.JFrame a0, String a1, int a2) { throw new UnsupportedOperationException(); }
    public static boolean isDialogClosingEvent(java.beans.PropertyChangeEvent a0) { throw new UnsupportedOperationException(); }
    public void addVetoableChangeListener(java.beans.VetoableChangeListener a0) {}
    public void closeDialog(boolean a0) {}
    public java.awt.Dimension getPreferredSize() { throw new UnsupportedOperationException(); }
    public boolean isOKButtonEnabled() { throw new UnsupportedOperationException(); }
    public void removeVetoableChangeListener(java.beans.VetoableChangeListener a0) {}
    public boolean runDialog() { throw new UnsupportedOperationException(); }
    public void setButtonMask(int a0) {}
    public void setContent(javax.swing.JPanel a0) {}
    public void setDefaultButton(int a0) {}
    public void setDialogHeader(oracle.bali.ewt.dialog.DialogHeader a0) {}
    public void setInitialFocus(Object a0) {}
    public void setOKButtonEnabled(boolean a0) {}
    public void setOKButtonText(String a0) {}
    public void setPreferredSize(int a0, int a1) {}
    public void setResizable(boolean a0) {}
    public void setTitle(String a0) {}
}
