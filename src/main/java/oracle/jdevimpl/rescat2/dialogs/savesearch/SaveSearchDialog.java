/*
 * Builds the panel of a "save search" dialog, where the user chooses between keeping the search
 * criteria or saving the results, types a folder name, and picks a target node through an embedded
 * HierarchyPanel. runDialog wraps the panel in a JEWTDialog and returns that dialog's boolean
 * result. The caller then reads the choices back through getFolderName, isDynamicFolder and
 * getCatalogNode. Edits to the name field and changes to the combo both call updateOkButton. That
 * method does nothing until runDialog has created the dialog.
 */
package oracle.jdevimpl.rescat2.dialogs.savesearch;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.RadioKeyController;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdevimpl.rescat2.dialogs.util.HierarchyPanel;
import oracle.jdevimpl.rescat2.util.Components;

public class SaveSearchDialog extends JPanel {
  private JRadioButton _dynamicFolder = new JRadioButton();
  private JRadioButton _staticFolder = new JRadioButton();
  private ButtonGroup buttonGroup = new ButtonGroup();
  private JTextField _name;
  private JComboBox _addTo;
  private JEWTDialog _dialog;

  
  /**
   * dynamicFolderRadioButton must run before instructions, because the instruction text takes the
   * radio button's font. The layout is one column. Only the name field and the hierarchy panel
   * take horizontal weight, and only the hierarchy panel takes vertical weight, so it alone
   * absorbs extra height when the dialog is resized.
   */
  public SaveSearchDialog() {
    super(new GridBagLayout());
    _dynamicFolder = dynamicFolderRadioButton();
    JTextArea instructions = instructions(_dynamicFolder.getFont());
    
    ResourceUtils.resButton(_staticFolder, ResCat.getString(ResCat.SAVE_SEARCH_RESULTS));
    
    buttonGroup.add(_dynamicFolder);
    buttonGroup.add(_staticFolder);
    RadioKeyController.attach(buttonGroup);
    
    _name = new JTextField(ResCat.getString(ResCat.SAVE_SEARCH_NEW_FOLDER), 30);
    
    // Every kind of document change, including typing into or clearing the prefilled default name,
    // recomputes whether OK may be pressed.
    _name.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { updateOkButton(); }
      public void removeUpdate(DocumentEvent e) { updateOkButton(); }
      public void changedUpdate(DocumentEvent e) { updateOkButton(); }
      });
    
    JLabel nameLabel = new JLabel();    
    ResourceUtils.resLabel(nameLabel, _name, ResCat.getString(ResCat.SAVE_SEARCH_FOLDER_NAME));
    
    JLabel addToLabel = new JLabel(ResCat.getString(ResCat.SAVE_SEARCH_ADD_TO));
    
    MyCatalogsNode myCatalogsNode = MyCatalogsNode.getInstance();
    // With no preselected element and showRoot false, the combo lists only the direct children of
    // the My Catalogs node.
    _addTo = HierarchyPanel.buildCombo(myCatalogsNode, null, false);
    _addTo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { updateOkButton(); }
      });
    

    RescatContext rescatContext = myCatalogsNode.getRescatContext();
    // The panel is built with the label on top and a filler row. Its constructor leaves the tree
    // hidden, so the combo is the active selector at first.
    HierarchyPanel hierarchyPanel =
      new HierarchyPanel(rescatContext, myCatalogsNode, false, addToLabel, _addTo, true, true);
    
    Insets insets = new Insets(2, 2, 2, 2);
    add(instructions, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
      GridBagConstraints.HORIZONTAL, new Insets(2, 0, 8, 0), 0, 0));
    add(_dynamicFolder, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
      GridBagConstraints.NONE, new Insets(0, 18, 0, 0), 0, 0));
    add(_staticFolder, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
      GridBagConstraints.NONE, new Insets(0, 18, 0, 0), 0, 0));
    add(nameLabel, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
      GridBagConstraints.NONE, insets, 0, 0));
    add(_name, new GridBagConstraints(0, 4, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, 
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(hierarchyPanel, new GridBagConstraints(0, 5, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, 
      GridBagConstraints.BOTH, insets, 0, 0));
  }
  
  
  private JRadioButton dynamicFolderRadioButton() {
    ResourceUtils.resButton(_dynamicFolder, ResCat.getString(ResCat.SAVE_SEARCH_SAVE_SEARCH_CRITERIA));
    _dynamicFolder.setSelected(true);
    return _dynamicFolder;
  }
  
  
  private JTextArea instructions(Font font) {
    return Components.multilineLabel(this, ResCat.getString(ResCat.SAVE_SEARCH_INSTRUCTION_TEXT), font);
  }
  

  /**
   * Passing false both disables the criteria option and selects the results option, so a disabled
   * button is not left as the current choice.
   */
  public void setDynamicFolderEnabled(boolean enabled) {
    _dynamicFolder.setEnabled(enabled);
    _staticFolder.setSelected(!enabled);
  }
  
  
  /**
   * OK is enabled only when the name is non-empty and the combo's selection is a
   * CatalogContextNode. For example, a name "Foo" with a non-catalog item selected leaves OK
   * disabled, and so does an empty name with a valid node.
   */
  private void updateOkButton() {
    if (_dialog == null) 
      return;
    Document document = _name.getDocument();
    int length = document.getLength();
    boolean bEnable = (length > 0) &&
                      (getCatalogNode() != null);
    _dialog.setOKButtonEnabled(bEnable);
  }
  
  
  /**
   * The owner frame is the nearest JFrame ancestor of parent, or null if there is none.
   * updateOkButton is called only after _dialog exists, so the initial OK state reflects the
   * prefilled name and the combo's current selection.
   */
  public boolean runDialog(Component parent) {
    JFrame frame = (JFrame)
      SwingUtilities.getAncestorOfClass(JFrame.class, parent);
    _dialog = new JEWTDialog(frame, ResCat.getString(ResCat.SAVE_SEARCH_TITLE));
    _dialog.setContent(this);
    _dialog.setButtonMask(7);
    _dialog.setDefaultButton(1);
    _dialog.setInitialFocus(_name);
    _dialog.setResizable(true);
    updateOkButton();
    HelpSystem.getHelpSystem().registerTopic(this, "f1_rpsavesearch_html");
    return _dialog.runDialog();
  }
  
  
  public String getFolderName() {
    return _name.getText();
  }


  public boolean isDynamicFolder() {
    return _dynamicFolder.isSelected();
  }
  

  /**
   * Returns null when the combo holds no selection or holds something other than a
   * CatalogContextNode.
   */
  public CatalogContextNode getCatalogNode() {
    CatalogContextNode ret = null;
    Object selectedItem = _addTo.getSelectedItem();
    if (selectedItem instanceof CatalogContextNode) 
      ret = (CatalogContextNode) selectedItem;
    return ret;
  }


}
