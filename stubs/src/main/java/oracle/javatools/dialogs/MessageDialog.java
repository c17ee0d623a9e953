// Stand-in for the IDE host: type oracle.javatools.dialogs.MessageDialog, members the project calls only.
package oracle.javatools.dialogs;

public class MessageDialog {
    public static boolean confirm(java.awt.Container a0, String a1, String a2, Object a3) { throw new UnsupportedOperationException(); }
    public static boolean confirm(javax.swing.JFrame a0, String a1, String a2, Object a3, boolean a4) { throw new UnsupportedOperationException(); }
    public static int confirmOrCancel(Object a0, String a1, String a2) { throw new UnsupportedOperationException(); }
    public static void error(Object a0, Object a1, String a2, Object a3) {}
    public static void information(java.awt.Component a0, String a1, String a2, Object a3) {}
}
