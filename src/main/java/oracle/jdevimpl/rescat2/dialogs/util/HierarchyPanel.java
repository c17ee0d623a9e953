/*
 * Lets the user pick a target Element either from a combo box or from a tree of the hierarchy
 * below it, with a button toggling between the two. The tree lists only elements that may have
 * children. Selecting a single tree node copies that element into the combo and enables "new
 * folder" when the node is a CatalogContextNode that allows folder creation. The new-folder and
 * new-catalog buttons prompt for names and create the item. Toggling resizes any enclosing JDialog
 * by the change in preferred height and notifies one optional listener. The combo passed in must
 * come from buildCombo, whose model and renderer setSelectedElement casts to.
 */
package oracle.jdevimpl.rescat2.dialogs.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.exception.CatalogException;
import oracle.ide.Ide;
import oracle.ide.controls.elementtree.ElementRegistry;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.controls.elementtree.ElementTreeNode;
import oracle.ide.controls.elementtree.ElementTreeRootNode;
import oracle.ide.controls.elementtree.Filter;
import oracle.ide.model.Element;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdevimpl.rescat2.dialogs.NameDialog;
import oracle.jdevimpl.rescat2.dialogs.createcat.CatalogDialog;

public class HierarchyPanel extends JPanel
implements ActionListener, TreeSelectionListener {

  private JButton _showHierarchy;
  private JButton _newFolderButton;
  private JButton _newCatalogButton;
  private JComponent _filler;
  private ActionListener _actionListener;

  private ElementTree _tree;
  
  private JComboBox _simpleSelector;
  private JScrollPane _ui;

  private RescatContext _rescatContext;


  /**
   * Shows both the new-catalog and the new-folder buttons.
   */
  public HierarchyPanel
    (RescatContext rescatContext, Element root, boolean showRoot, JLabel label,
     JComboBox simpleSelector, boolean onTop, boolean useFiller) {
    this(rescatContext, root, showRoot, label, simpleSelector, onTop, useFiller, true, true);
  }
  
  
  /**
   * With onTop the label sits above the combo, spanning columns 1–2; otherwise it sits in column 0
   * beside the combo. The asserts, when enabled, check that the combo has the renderer and model
   * types that setSelectedElement casts to.
   */
  public HierarchyPanel
    (RescatContext rescatContext, Element root, boolean showRoot, JLabel label,
     JComboBox simpleSelector, boolean onTop, boolean useFiller,
     boolean showAddCatalog, boolean showAddFolder) {
    super(new GridBagLayout());
    
    _rescatContext = rescatContext;
    
    assert simpleSelector.getRenderer() instanceof SeparatedListCellRenderer;
    assert simpleSelector.getModel() instanceof DefaultComboBoxModel;
    _simpleSelector = simpleSelector;

    if (useFiller) _filler = new JPanel();
    getToggleButton();
    
    ElementRegistry registry = new ElementRegistry();
    // isValid admits only elements that may have children, so leaf elements never appear in the
    // tree. Registration under Element.class applies the filter for that class.
    Filter nonLeafFilter = new Filter() {
      public List<Element> getChildren(Element parent) { return null; }
      public boolean isValid(Element child) { return child.mayHaveChildren(); }
      };
    registry.register(Element.class, nonLeafFilter);
    ElementTreeRootNode elementTreeNode = new ElementTreeRootNode(registry, root);
    _tree = new ElementTree(elementTreeNode);
    _tree.setBorder(UIManager.getBorder("ScrollPane.border"));
    _tree.addTreeSelectionListener(this);
    _tree.setShowsRootHandles(true);
    _tree.setRootVisible(showRoot);
        
    _ui = new JScrollPane(_tree);
    _ui.setBorder(BorderFactory.createEmptyBorder());
    
    _newFolderButton = new JButton();
    ResourceUtils.resButton(_newFolderButton, ResCat.getString(ResCat.NEW_FOLDER));
    _newFolderButton.addActionListener(this);
    
    // Must follow creation of _newFolderButton. With nothing selected yet, this disables the
    // button and leaves the combo untouched.
    valueChanged(null);   // Determine if a folder can be created
    
    _newCatalogButton = new JButton();
    ResourceUtils.resButton(_newCatalogButton, ResCat.getString(ResCat.NEW_CATALOG));
    _newCatalogButton.addActionListener(this);
    
    Insets insets = new Insets(2, 2, 2, 2);
    if (onTop)  
      add(label, new GridBagConstraints(1, 0, 2, 1, 0, 0, GridBagConstraints.WEST, 
        GridBagConstraints.NONE, insets, 0, 0));
    else
      add(label, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, 
        GridBagConstraints.NONE, insets, 0, 0));
    add(_simpleSelector, new GridBagConstraints(1, 1, 2, 1, 1, 0, GridBagConstraints.WEST, 
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(_showHierarchy, new GridBagConstraints(3, 1, 1, 1, 0, 0, GridBagConstraints.WEST, 
      GridBagConstraints.NONE, insets, 0, 0));
    
    add(_ui, new GridBagConstraints(1, 2, 3, 1, 1, 1, GridBagConstraints.WEST, 
      GridBagConstraints.BOTH, insets, 0, 0));

    if (showAddFolder)
      add(_newFolderButton, new GridBagConstraints(1, 3, 1, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    if (showAddCatalog)
      add(_newCatalogButton, new GridBagConstraints(2, 3, 2, 1, 0, 0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, insets, 0, 0));
    
    // Row 99 keeps the filler below every other row. It carries vertical weight while the tree is
    // hidden, so extra space collects beneath the controls.
    if (useFiller) 
      add(_filler, new GridBagConstraints(1, 99, 2, 1, 1, 1, GridBagConstraints.WEST, 
      GridBagConstraints.BOTH, insets, 0, 0));

    // The scroll pane starts visible, so this first toggle hides the tree, enables the combo and
    // labels the button "show". The panel has no JDialog ancestor yet, so no resize happens here.
    whenShowHierarchy();
  }


  private ElementTree getTree() { return _tree; }


  /**
   * Adds the filter to the registry held by the tree's root node, which is the same registry that
   * holds the non-leaf filter. The tree is not refreshed here.
   */
  public void addFilter(Class<Element> elementClass, Filter filter) {
    ElementTree tree = getTree();
    TreeModel model = tree.getModel();
    ElementTreeNode rootNode = (ElementTreeNode) model.getRoot();
    ElementRegistry registry = rootNode.getElementRegistry();
    registry.register(elementClass, filter);
  }
  

  private JButton getToggleButton() {
    if (_showHierarchy == null) {
      _showHierarchy = new JButton();
      _showHierarchy.addActionListener(this);
    }
    return _showHierarchy;
  }

  
  /**
   * Dispatches on the identity of the event source.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (_showHierarchy == source) {
      whenShowHierarchy();
      _showHierarchy.requestFocus();
    }
    else if (_newFolderButton == source) {
      whenNewFolder();
    }
    else if (_newCatalogButton==source) {
      whenNewCatalog();
    }
  }

  
  /**
   * Acts only when exactly one element is selected. The cast relies on the tree holding a
   * CatalogContextNode there. The session is flushed whether or not a name was entered, and a
   * CatalogException from the flush is shown over the IDE main window.
   */
  private void whenNewFolder() {
    Element[] selection = getSelectedElements();
    if (selection.length == 1) {
      CatalogContextNode catalogContextNode = (CatalogContextNode) selection[0];
      String folderName = NameDialog.askFolderName
        (ResCat.getString(ResCat.SAVE_SEARCH_CREATE_FOLDER), ResCat.getString(ResCat.SAVE_SEARCH_FOLDER_NAME), 
        false);
      if (folderName != null) 
        catalogContextNode.createFolder(folderName);

      try {
        _rescatContext.getRcSession().flushChanges();
      }
      catch (CatalogException e) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }
    }   
  }
  
  
  /**
   * Reruns the same catalog dialog after reporting a duplicate name, until the user either cancels
   * or supplies a name not already listed, at which point the catalog is created under the My
   * Catalogs node.
   */
  private void whenNewCatalog() {
    CatalogDialog dialog = new CatalogDialog();
    Component gui = this;
    boolean done = false;
    while (!done) {
      boolean run = dialog.runDialog(gui);
      MyCatalogsNode myCatalogsNode = MyCatalogsNode.getInstance();
      if (run) {
        String name = dialog.getCatalogName();
        RescatContext rescatContext = myCatalogsNode.getRescatContext();
        if (catalogExists(rescatContext, name)) {
          String msg = MessageFormat.format(ResCat.getString(ResCat.CREATE_CATALOG_ERROR_CATALOG_ALREADY_EXISTS), name);
          MessageDialog.information(gui, msg, ResCat.getString(ResCat.CREATE_CATALOG_TITLE), null);
          continue;
        }
        
        String desc = dialog.getCatalogDescription();
        String contact = dialog.getCatalogContact();

        myCatalogsNode.createCatalog(name, desc, contact);
        done = true;
      }
      else 
        done = true;
    }
  }
    
  
  /**
   * Names are compared with case-sensitive equals. If listing the catalogs throws a
   * CatalogException, it is swallowed and the name is reported as unused.
   */
  private boolean catalogExists(RescatContext rescatContext, String name) {
    boolean ret = false;
    RCSession rcSession = rescatContext.getRcSession();
    try {
      Collection<Catalog> catalogs = rcSession.listCatalogs(3, true);
      for (Catalog catalog : catalogs) {
        String catalogName = catalog.getName();
        if (catalogName.equals(name)) {
          ret = true;
          break;
        }
      }
    }
    catch (CatalogException e) {}
    return ret;
  }
  
  
  /**
   * The preferred height is measured before and after the toggle, and any enclosing JDialog is
   * resized by the difference. For example, 120 before and 320 after grows the dialog by 200, and
   * collapsing again shrinks it by 200. The listener receives "true" or "false" as the action
   * command, giving the new visibility.
   */
  private void whenShowHierarchy() {
    int prefHeightBefore = getPreferredSize().height;

    boolean show = !_ui.isVisible();
    _ui.setVisible(show);
    _newFolderButton.setVisible(show);
    _newCatalogButton.setVisible(show);
    ResourceUtils.resButton(_showHierarchy,
              show ? ResCat.getString(ResCat.HIDE_HIERARCHY)
                   : ResCat.getString(ResCat.SHOW_HIERARCHY));
    _simpleSelector.setEnabled(!show);
    if (_filler != null) _filler.setVisible(!show);

    if (_actionListener != null)
      _actionListener.actionPerformed
        (new ActionEvent(this, ActionEvent.ACTION_FIRST, Boolean.toString(show)));
    
    int prefHeightAfter = getPreferredSize().height;

    JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
    if (dialog != null) {
      Dimension size = dialog.getSize(); 
      int delta = prefHeightAfter - prefHeightBefore;
      dialog.setSize(size.width, size.height + delta);
      dialog.validate();
    }
  }
  
  
  /**
   * True while the tree view is shown.
   */
  public boolean isExpanded() { return _ui.isVisible(); }
  
  
  /**
   * Holds a single listener. A second registration trips the assertion when assertions are
   * enabled.
   */
  public void addActionListener(ActionListener actionListener) {
    assert _actionListener == null;
    _actionListener = actionListener;
  }

  
  /**
   * With zero or several selected elements, the new-folder button is disabled and the combo keeps
   * its selection. A single selected element is mirrored into the combo even when it is not a
   * CatalogContextNode.
   */
  public void valueChanged(TreeSelectionEvent e) {
    boolean canCreateFolder = false;
    Element[] selectedElements = getSelectedElements();
    if (selectedElements.length == 1) {
      Element selectedElement = selectedElements[0];
      if (selectedElement instanceof CatalogContextNode) {
        CatalogContextNode catalogContextNode = (CatalogContextNode) selectedElement;
        if (catalogContextNode.canCreateFolder())
          canCreateFolder = true;
      }
        
      setSelectedElement(_simpleSelector, selectedElement);
    }
    

    _newFolderButton.setEnabled(canCreateFolder);
  }
  

  /**
   * breaks.get(0) is the root passed to addBreakAfter in buildCombo. If the root is present but
   * not first, entry 0 is removed, dropping an element inserted by an earlier call. For example,
   * [X, Root, A] with A selected becomes [Root, A]. The element is then inserted at the front only
   * if it is absent. When the root is not in the model, nothing is removed.
   */
  private void setSelectedElement(JComboBox comboBox, Element selectedElement) {
    DefaultComboBoxModel model = (DefaultComboBoxModel) comboBox.getModel();
    SeparatedListCellRenderer renderer = (SeparatedListCellRenderer) comboBox.getRenderer();
    List<Object> breaks = renderer.getBreaks();
    Object rootElement = breaks.get(0);
    if (model.getIndexOf(rootElement) > 0)
      model.removeElementAt(0);
    if (model.getIndexOf(selectedElement) == -1)
      model.insertElementAt(selectedElement, 0);
    comboBox.setSelectedItem(selectedElement);
  }


  /**
   * Returns an empty array rather than null when nothing is selected, in the order of the tree's
   * selection paths.
   */
  private Element[] getSelectedElements() {
    TreePath[] selectionPaths = _tree.getSelectionPaths();
    Element[] ret;
    if (selectionPaths == null)
      ret = new Element[0];
    else {
      ret = new Element[selectionPaths.length];
      for (int i = 0; i < selectionPaths.length; i++) {
        TreePath selectionPath = selectionPaths[i];
        ElementTreeNode elementTreeNode = (ElementTreeNode) selectionPath.getLastPathComponent();
        Element selectedElement = elementTreeNode.getElement();
        ret[i] = selectedElement;
      }
    }

    return ret;
  }


  /**
   * The model holds the root when showRoot is set, then the root's direct children. A preselected
   * element not among them is put first. For example, with showRoot true, children A and B and a
   * preselected X, the result is [X, Root, A, B]. The separating renderer draws a break after the
   * root.
   */
  public static JComboBox buildCombo
      (Element rootElement, Element selectedElement, boolean showRoot) {
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    if (showRoot)
      model.addElement(rootElement);
    Iterator children = rootElement.getChildren();
    while (children != null && children.hasNext()) {
      Element child = (Element) children.next();
      model.addElement(child);
    }
    
    if (selectedElement != null)
      if (model.getIndexOf(selectedElement) == -1)
        model.insertElementAt(selectedElement, 0);
    
    JComboBox ret = new JComboBox(model);
    DisplayableListCellRenderer listCellRenderer = new DisplayableListCellRenderer();
    SeparatedListCellRenderer renderer = new SeparatedListCellRenderer(listCellRenderer);
    renderer.addBreakAfter(rootElement);
    ret.setRenderer(renderer);
    if (selectedElement != null)
      ret.setSelectedItem(selectedElement);
    
    return ret;
  }
  
}
