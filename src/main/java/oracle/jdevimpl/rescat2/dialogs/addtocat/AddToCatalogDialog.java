/*
 * Shows a resource name and a catalog-folder picker, and returns the folder the user chooses to
 * add the resource to. The constructor builds a combo rooted at the MyCatalogsNode instance and
 * hands it to a HierarchyPanel, so the combo and the tree share one selection. A filter limits the
 * tree to catalog folders. Callers fill the name with setResourceName, call runDialog, and then
 * read getCatalogNode and getResourceName.
 */
package oracle.jdevimpl.rescat2.dialogs.addtocat;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.elementtree.Filter;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdevimpl.rescat2.dialogs.util.HierarchyPanel;
import oracle.jdevimpl.rescat2.util.Components;

public class AddToCatalogDialog extends JPanel
{
  private JTextField     _name = new JTextField();
  /**
   * Combo shared with the HierarchyPanel, so it holds whatever node is picked in either control;
   * getCatalogNode reads it after the dialog closes.
   */
  private JComboBox      _addTo;
  
  public AddToCatalogDialog()
  {
    super( new GridBagLayout());
    
    // The name is shown for context only; callers supply it through setResourceName.
    _name.setEditable( false);
    
    // AddTo hierarchy panel
    JLabel addToLabel = new JLabel();  
    _addTo = HierarchyPanel.buildCombo( MyCatalogsNode.getInstance(), null, false);
    ResourceUtils.resLabel( addToLabel, _addTo, ResCat.getString( ResCat.ADD_TO_CATALOG_ADD_TO));
    
    MyCatalogsNode node = MyCatalogsNode.getInstance();
    RescatContext rescatContext = node.getRescatContext();
    HierarchyPanel hierarchyPanel = new HierarchyPanel( rescatContext, node, false, addToLabel, _addTo, true, true, true, false);
    
    makeSureOnlyCatalogFoldersShownIn( hierarchyPanel);
        
    // Everything sits in one column, rows 0 to 3, and only the hierarchy row has vertical weight
    // 1, so it alone takes extra height when the dialog is resized.
    Insets insets = new Insets( 2, 2, 2, 2);
        
    add
    (
      instructions( _name.getFont()),
      new GridBagConstraints( 0, 0, 1, 1, 1f, 0f, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0)
    );
    
    add
    ( 
      name(),
      new GridBagConstraints( 0, 1, 1, 1, 0f, 0f, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0)
    );
      
    add
    ( 
      _name,
      new GridBagConstraints( 0, 2, 1, 1, 1f, 0f, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0)
    );
    
    add
    ( 
      hierarchyPanel,
      new GridBagConstraints( 0, 3, 1, 1, 1f, 1f, GridBagConstraints.WEST, GridBagConstraints.BOTH, insets, 0, 0)
    );
  }
  
  private JLabel name()
  {
    JLabel nameLabel = new JLabel();
    ResourceUtils.resLabel( nameLabel, _name, ResCat.getString( ResCat.ADD_TO_CATALOG_NAME));
    return nameLabel;
  }
  
  private JTextArea instructions( Font font)
  {
    return Components.multilineLabel( this, ResCat.getString( ResCat.ADD_TO_CATALOG_INSTRUCTION_TEXT), font);
  }
  
  private void makeSureOnlyCatalogFoldersShownIn( HierarchyPanel hierarchyPanel)
  {
    // Children that are not CatalogContextNode, or that are not catalog folders, are rejected, so
    // plain catalog entries never show up as targets.
    hierarchyPanel.addFilter( Element.class, new Filter()
    {
      public boolean isValid( Element child)
      {
        if( !( child instanceof CatalogContextNode))
          return false;
          
        return ((CatalogContextNode) child).isCatalogFolder();
      }
    });
  }
  
  public boolean runDialog( Component parent)
  {
    int buttonMask = 21;
    // The button mask and the default-button index are passed to JEWTDialog unchanged; the boolean
    // returned at the end is JEWTDialog's runDialog result.
    JEWTDialog dialog = new JEWTDialog( ancestor( parent), ResCat.getString( ResCat.ADD_TO_CATALOG_TITLE), buttonMask);
    dialog.setContent( this);
    dialog.setDefaultButton( 1);
    dialog.setInitialFocus( _name);
    dialog.setResizable( true);
    HelpSystem.getHelpSystem().registerTopic( this, "f1_rpaddtocatalog_html");
    return dialog.runDialog();
  }
  
  /**
   * With a parent, the owner is the nearest enclosing JFrame, and Swing's lookup yields null if
   * there is none; with no parent, the IDE main window is used.
   */
  private JFrame ancestor( Component parent)
  {
    if( parent != null)
      return (JFrame) SwingUtilities.getAncestorOfClass( JFrame.class, parent);
    
    return Ide.getMainWindow();
  }
  
  public CatalogContextNode getCatalogNode() 
  {
    Object selectedItem = _addTo.getSelectedItem();
    // Returns null when nothing is selected or when the selected item is not a CatalogContextNode.
    return (selectedItem instanceof CatalogContextNode) ? (CatalogContextNode) selectedItem : null;
   }
    
  public void setResourceName( String resourceName)
  {
    _name.setText( resourceName);
  }
  
  public String getResourceName()
  {
    return _name.getText();
  }
}
