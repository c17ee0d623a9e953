// Stand-in for the IDE host: type oracle.javatools.dialogs.ExceptionDialog, members the project calls only.
package oracle.javatools.dialogs;

public class ExceptionDialog {
    public static void showExceptionDialog(java.awt.Component a0, Exception a1) {}
    public static void showExceptionDialog(javax.swing.JFrame a0, RuntimeException a1, String a2) {}
}
