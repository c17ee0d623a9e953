/*
 * Asks the user for a folder name in a dialog that holds a labelled text field. The prompt repeats
 * until a name is entered or the dialog is cancelled.
 */
package oracle.jdevimpl.rescat2.dialogs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;

public final class NameDialog {
  private NameDialog() {
    super();
  }

  /**
   * Returns the entered text, or null on cancel. Text made only of spaces is accepted, because
   * only its length is checked.
   */
  public static String askFolderName(String title, String label, boolean bRename) {
    String ret = null;
    JLabel jLabel = new JLabel();
    JTextField inputField = new JTextField(30);
    ResourceUtils.resLabel(jLabel, inputField, label);
    JPanel panel = new JPanel(new GridBagLayout());
    Insets insets = new Insets(2, 2, 2, 2);
    panel.add(jLabel,
              new GridBagConstraints(0, 0, 1, 1, 0, 1, GridBagConstraints.NORTHEAST,
                                     GridBagConstraints.NONE, insets, 0, 0));
    panel.add(inputField,
              new GridBagConstraints(1, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, insets, 0, 0));
    // A new JEWTDialog is made on each pass around the same panel and field. For example,
    // confirming with an empty field shows the prompt again, while cancelling ends the loop with
    // ret still null.
    boolean askAgain = true;
    while (askAgain) {
      JEWTDialog dialog =
        new JEWTDialog(Ide.getMainWindow(), title, 7);
      dialog.setContent(panel);
      dialog.setInitialFocus(inputField);
      // bRename picks the help topic: the rename topic when true, the new-folder topic otherwise.
      if (bRename)
        HelpSystem.getHelpSystem().registerTopic(panel, "f1_rprename_html");
      else
        HelpSystem.getHelpSystem().registerTopic(panel, "f1_rpnewfolder_html");
      if (dialog.runDialog()) {
        String text = inputField.getText();
        if (text.length() > 0) {
          ret = text;
          askAgain = false;
        }
      }
      else
        askAgain = false;
    }
    return ret;
  }
}
