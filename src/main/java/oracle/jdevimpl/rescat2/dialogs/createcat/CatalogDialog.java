/*
 * Collects a catalog's name, description and contact email in a panel shown inside a dialog. With
 * a catalog node it edits that catalog and locks the name; without one it creates a catalog. The
 * name field's document listener calls completeValueChanged on each insert or removal, which
 * decides whether OK may be pressed and hands that to setOKButtonEnabled. That method caches the
 * state and applies it to the dialog later on the event thread. runDialog creates and shows the
 * dialog, after which the getters read the entered text.
 */
package oracle.jdevimpl.rescat2.dialogs.createcat;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * Creating and editing share one layout and differ only in title, preset text and whether the name
 * can be changed.
 */
public class CatalogDialog extends JPanel {
    private JTextField _name;
    private JTextArea _description;
    private JTextField _email;

    /**
     * Holds the last OK state requested, starting as enabled. setOKButtonEnabled compares against
     * it, so an unchanged state posts no work to the event queue.
     */
    private boolean _okButtonEnabled = true;
    /**
     * Stays null until runDialog builds the dialog. OK changes requested earlier only update
     * _okButtonEnabled.
     */
    private JEWTDialog _dialog;
    private String _dialogTitle;

    /**
     * Construct a new <code>CatalogDialog</code> for creating a catalog.
     */
    public CatalogDialog() {
        // Builds every field before any text is set, which the editing constructor relies on by
        // calling this() first.
        super(new BorderLayout());
        add(createDescription());
        _dialogTitle = ResCat.getString(ResCat.CREATE_CATALOG_TITLE);
    }


    /**
     * Construct a new <code>CatalogDialog</code> for editing the catalog
     * of the given node.
     * @param catalogContextNode node holding the catalog to edit
     */
    public CatalogDialog(CatalogContextNode catalogContextNode) {
        // Setting the name fires the document listener while _dialog is still null. A non-blank
        // name keeps the cached state at true, so nothing is posted.
        this();
        _name.setText(catalogContextNode.getCatalog().getName());
        // While editing, the name is shown but cannot be changed.
        _name.setEnabled(false);
        _description.setText(catalogContextNode.getCatalog().getDescription());
        _email.setText(catalogContextNode.getCatalog().getContact());
        _dialogTitle = ResCat.getString(ResCat.EDIT_CATALOG_TITLE);    
    }
    
    /**
     * Create and layout the components in the dialog.
     *
     */
    private JComponent createDescription() {

        // The instructions label sits in row 0, with larger bottom and right insets that set it
        // apart from the fields below.
        JLabel label = new JLabel();
        label.setText(ResCat.getString(ResCat.CREATE_CATALOG_INSTRUCTIONS));
       
        // _name
        JLabel nameLabel = new JLabel();
        _name = new JTextField();
        ResourceUtils.resLabel(nameLabel, _name, ResCat.getString(ResCat.CREATE_CATALOG_NAME_PROMPT));
        Document doc = _name.getDocument();
                
        // Every insert or removal re-checks the name. Attribute-only changes do not alter the text
        // and are ignored.
        doc.addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent evt) {
                    completeValueChanged();
                }
                public void removeUpdate(DocumentEvent evt) {
                    completeValueChanged();
                }
                public void changedUpdate(DocumentEvent evt) {}
        });

        // _description
        JLabel descrLabel = new JLabel();
        _description = new JTextArea(10, 30);
        ResourceUtils.resLabel(descrLabel, _description, ResCat.getString(ResCat.CREATE_CATALOG_DESCRIPTION_PROMPT));
        // Long descriptions wrap at word boundaries instead of running off to the side.
        _description.setWrapStyleWord(true);
        _description.setLineWrap(true);
        
        JPanel top = new JPanel(new GridBagLayout());

        // _email
        JLabel emailLabel = new JLabel();
        _email = new JTextField(30);
        ResourceUtils.resLabel(emailLabel, _email, ResCat.getString(ResCat.CREATE_CATALOG_ADMINISTRATOR_EMAIL_PROMPT));
        Insets textInsets = new Insets(2, 2, 2, 2);
        // All components stack in column 0, rows 0 to 6. The description, email label and email
        // field each have a vertical weight of 1.0, so extra height is shared among those rows.
        // Components with a horizontal weight of 1.0 stretch across the width.
        top.add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.WEST,
                                              GridBagConstraints.NONE,
                                              new Insets(2, 2, 15, 15), 0,
                                              0));
        top.add(nameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.WEST,
                                              GridBagConstraints.NONE,
                                              textInsets, 0, 0));
        top.add(_name, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                                              GridBagConstraints.WEST,
                                              GridBagConstraints.HORIZONTAL,
                                              textInsets, 0, 0));
        top.add(descrLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.WEST,
                                              GridBagConstraints.NONE,
                                              textInsets, 0, 0));

        top.add(_description, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.BOTH,
                                                   textInsets, 0, 0));
        // Add the email field
        top.add(emailLabel, new GridBagConstraints(0, 5, 1, 1, 1.0, 1.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.BOTH,
                                                   textInsets, 0, 0));

        top.add(_email, new GridBagConstraints(0, 6, 1, 1, 1.0, 1.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.BOTH,
                                                   textInsets, 0, 0));
 
        return top;
    }
    

    /**
     * Set whether or not the OK button is enabled in the enclosing dialog.
     * @param enabled whether the OK button should be enabled
     */
    private void setOKButtonEnabled(boolean enabled) {
        // The runnable reads _okButtonEnabled when it runs, not when it is posted, so several
        // quick changes end on the latest value. It does nothing if the dialog does not exist yet.
        if (_okButtonEnabled != enabled) {
          _okButtonEnabled = enabled;
          SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                  if ((_dialog != null) &&
                      (_dialog.isOKButtonEnabled() != _okButtonEnabled)) {
                      _dialog.setOKButtonEnabled(_okButtonEnabled);
                  }
              }
          });
        }
    }

    /**
     * Run the dialog.
     * @param context context component from which we are deriving the
     * dialog's parent
     * @return true if ok was hit, otherwise return false
     */
    public boolean runDialog(Component context) {
        // If the given context is null, then the main IDE window will be used 
        // as the dialog's parent.  Otherwise, the given context will be used
        // to derive a parentFrame.
        JFrame parentFrame = null;
        // A context that is not inside any JFrame yields a null parent.
        if (null != context) {
            parentFrame = (JFrame)
                SwingUtilities.getAncestorOfClass(JFrame.class,
                                                  context);
        } else {
            parentFrame = Ide.getMainWindow();
        }

        _dialog =
                new JEWTDialog(parentFrame, _dialogTitle,
                            7);

        _dialog.setResizable(true);
        _dialog.setContent(this);
        // Focus starts in the name field.
        _dialog.setInitialFocus(_name);
        // Runs after _dialog is assigned so the first check can reach it. In create mode the empty
        // name turns the cached true to false, and the posted runnable then disables OK on the
        // event thread.
        completeValueChanged();

        // Registers a help topic id against this panel for context help.
        HelpSystem.getHelpSystem().registerTopic(this, "f1_rpcreatecatalog_html");

        // The getters still work after this returns, since the fields belong to this panel.
        return (_dialog.runDialog());
    }

    /**
     * Returns the catalog's name
     * @return the name as a String
     */
    public String getCatalogName() {
        return _name.getText();
    }

    /**
     * Returns the catalog's description
     * @return the description as a String
     */
    public String getCatalogDescription() {
        return _description.getText();
    }

    /**
     * Returns the catalogs contact
     * @return the contact as a String
     */
    public String getCatalogContact() {
        return _email.getText();
    }

    /**
     * Enables the OK button only when a non-blank name has been entered.
     */
    protected final void completeValueChanged() {
        // Example: "  " trims to empty and disables OK, while " sales " enables it. The null
        // branch covers a document that reports no text.
        String value = _name.getText();
        if (value == null) {
            setOKButtonEnabled(false);
            return;
        }
        value = value.trim();
        if (value.length() == 0) {
            setOKButtonEnabled(false);
        } else {
            setOKButtonEnabled(true);
        }
    }

    /**
     *  This filter restricts what characters can be input into the name field.
     */
    private class DocumentCharacterFilter extends DocumentFilter{
        
        /**
         * The allowed characters are ASCII letters, digits and the listed punctuation. Space is
         * not among them, so any string containing a space is refused.
         */
        private final String validChars=
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890`~!@#$%^&*()_+-={}|\\][:;,./?><";
        
        public DocumentCharacterFilter(){
            
            
        }

        /**
         * Accepts the inserted string only if every character is in validChars. A single bad
         * character rejects the whole string with a beep, so a pasted "ab c" inserts nothing.
         */
        @Override
        public void insertString(DocumentFilter.FilterBypass fb,
                                 int offset, String string,
                                 AttributeSet attr) throws BadLocationException {

            boolean bOk = true;
            char ci;

            for(int i=0; i<string.length(); i++){

                ci=string.charAt(i);

                if(validChars.indexOf(ci) == -1){

                    bOk=false;

                    break;

                }

            }

            if(bOk)

                super.insertString(fb, offset, string, attr);

            else

                Toolkit.getDefaultToolkit().beep();


        }

        /**
         * Applies the same all-or-nothing check to replacements such as typing over a selection. A
         * rejected replace never reaches the document, so the selected text also stays in place.
         */
        @Override
        public void replace(DocumentFilter.FilterBypass fb, int offset, 
                            int length, String string,
                            AttributeSet attr) throws BadLocationException {

            boolean bOk = true;
            char ci;

            for(int i=0; i<string.length(); i++){

                ci=string.charAt(i);

                if(validChars.indexOf(ci) == -1){

                    bOk=false;

                    break;

                }

            }

            if(bOk)

                super.replace(fb, offset, length, string, attr);
            else

                Toolkit.getDefaultToolkit().beep();
        }

    }
}
