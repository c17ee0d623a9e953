// Stand-in for the IDE host: type oracle.ide.dialogs.ExceptionDialog, members the project calls only.
package oracle.ide.dialogs;

public class ExceptionDialog {
    public static void showExceptionDialog(oracle.ide.Context a0, Exception a1) {}
}
