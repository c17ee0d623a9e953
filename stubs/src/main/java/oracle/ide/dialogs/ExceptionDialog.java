// Stand-in for the IDE host: oracle.ide.dialogs.ExceptionDialog, shows an exception raised for an IDE context
package oracle.ide.dialogs;

import oracle.ide.Context;

public class ExceptionDialog {
    public static void showExceptionDialog(Context context, Exception exception) {
        oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog(null, exception);
    }
}
