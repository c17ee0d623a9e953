/*
 * A wizard page for transferring resource-catalog content: it lets the user pick an .rcx archive,
 * check catalogs and connections in a tree, and choose how duplicates and errors are handled. It
 * shares state with the rest of the dialog through the TraversableContext namespace, using string
 * keys and the static get/set helpers. onEntry stores the context, listens to the file field and
 * fills the tree from the RCSession in the namespace. Each edit of the file name revalidates the
 * file, and on import rebuilds the tree. Checking a box recomputes which connections are required
 * and whether OK is enabled. onExit writes the TransferSet, TransferControls and archive File back
 * into the namespace.
 */
package oracle.jdevimpl.rescat2.dialogs.importexport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.DefaultTreeModel;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.export.DuplicateControl;
import oracle.adf.rc.export.TransferControls;
import oracle.adf.rc.export.TransferSet;
import oracle.adf.share.connection.ConnectionType;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.controls.tree.TreeCellCheckedEvent;
import oracle.ide.controls.tree.TreeCellCheckedListener;
import oracle.ide.model.Element;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.DialogCallbacks;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;

/**
 * The user selects the archive file and the catalogs and connections
 * to include in the Transfer Set here. For export, the initial selection
 * determines which entries are checked at first.
 */
final class SelectionPanel extends DefaultTraversablePanel 
implements DocumentListener, TreeCellCheckedListener {
  /**
   * getFileName appends this suffix when it is missing, and the chooser filter below accepts only
   * files that end with it.
   */
  private static final String SUPPORTED_FILE_EXTENSION = ".rcx";
  
  private final JLabel fileNameLabel                 = new JLabel();
  private final URLTextField fileNameField           = 
    new URLTextField(null, false, false);
  private final JButton browseButton                 = new JButton();

  private final JLabel treeLabel                     = new JLabel();
  private final JScrollPane treeScrollPane           = new JScrollPane();
  /**
   * Hidden root of the tree; its children are the catalogs section node and the connections
   * section node, when those sections are shown.
   */
  private final JMutableTreeNode treeRoot;
  private final CustomJTree tree;
  private final DefaultTreeModel treeModel;
  /**
   * Null when the control hides catalogs, so every method that walks this node checks it for null
   * first; connectionsTreeNode follows the same rule.
   */
  private final JMutableTreeNode catalogsTreeNode;
  private final JMutableTreeNode connectionsTreeNode;

  private final JWrappedLabel errorPromptLabel       = new JWrappedLabel();
  private final JLabel duplicateNamesLabel           = new JLabel();
  private final JComboBox duplicateNamesOptions      = new JComboBox();
  private final JLabel errorsLabel                   = new JLabel();
  private final JComboBox errorsOptions              = new JComboBox();
  
  /**
   * Set by onEntry and cleared at the end of onExit, so document events and the OK-button logic
   * work only while the page is showing.
   */
  private TraversableContext tc;
  private DialogCallbacks dialogCallbacks;

  /**
   * Decides import or export mode, which tree sections exist and, through getConnectionTypeFilter,
   * which connection types are listed.
   */
  private SelectionPanelControl panelControl_;
  
  /**
   * Result of the last isValidFile check; it gates the OK button and, on import, whether
   * prepareImport is called. It is only recomputed while dialogCallbacks is non-null.
   */
  private boolean isFile = false;
  
  private static final String INITIAL_SELECTION_KEY = "InitialSelection";
  private static final String RCSESSION_KEY         = "RCSession";
  private static final String TRANSFER_SET_KEY      = "TransferSet";
  private static final String ARCHIVE_FILE_KEY      = "ArchiveFile";
  private static final String TRANSFER_CONTROLS_KEY = "TransferControls";
  private static final String TEMP_DIRECTORY_KEY    = "TempDirectory";
  /**
   * The import and export factories differ only in the mode constant passed to
   * SelectionPanelControl; newInstance accepts any prepared control.
   */
  static SelectionPanel panelForImport() {
    SelectionPanelControl control = 
      new SelectionPanelControl(SelectionPanelControl.IMPORT, 
                                true, true, null, null);
    return new SelectionPanel(control);
  }

  static SelectionPanel panelForExport() {
    SelectionPanelControl control =
      new SelectionPanelControl(SelectionPanelControl.EXPORT,
                                true, true, null, null);
    return new SelectionPanel(control);
  }

  static SelectionPanel newInstance(SelectionPanelControl control) {
    return new SelectionPanel(control);
  }

  /**
   * Section nodes are added to treeRoot before the CustomJTree is built, so the model already
   * holds them. The final tree fields must be assigned in this constructor before setUpTree and
   * addComponents use them.
   */
  private SelectionPanel(final SelectionPanelControl control) {
    this.panelControl_ = control;
    
    setLayout(new GridBagLayout());
    
    if (panelControl_.isImport()) {
      setHelpID("f1_rpimport_html");
    }
    else {
      setHelpID("f1_rpexport_html");
    }
    
    setUpBrowseComponents();
    
    treeRoot = new JMutableTreeNode();
    catalogsTreeNode =
        !panelControl_.isShowCatalogs() ? 
                              null : treeRoot.add(new JTreeCellData(null, ImportExportBundle.getString(ImportExportBundle.NODE_CATALOGS), true));
    connectionsTreeNode =
        !panelControl_.isShowConnections() ? 
                                 null : treeRoot.add(new JTreeCellData(null,
                                    ImportExportBundle.getString(ImportExportBundle.NODE_CONNECTIONS),
                                    true));
    tree = new CustomJTree(treeRoot);
    treeModel = (DefaultTreeModel)tree.getModel();
    
    setUpTree();
    
    errorPromptLabel.setText(promptErrorsText());
    
    setUpErrorOptions();
    
    addComponents();
  }
  
  private void setUpBrowseComponents() {
    this.fileNameField.clearChooseableURLFilters();
    // Used by the browse chooser: a URL is offered only when it maps to an existing regular file
    // whose name ends in .rcx.
    fileNameField.addChooseableURLFilter(new URLFilter() {
        public boolean accept(URL url) {
            String path = URLFileSystem.getPlatformPathName(url);
            File file = new File(path);
            return file.isFile() && file.getName().endsWith(SUPPORTED_FILE_EXTENSION);
        }

        public String toString() {
          return "Resource Catalog Export (.rcx)";
        }
    });
    
    ResourceUtils.resLabel(fileNameLabel, fileNameField,
                           ImportExportBundle.getString(ImportExportBundle.BROWSE_LABEL));
    ResourceUtils.resButton(browseButton,
                            ImportExportBundle.getString(ImportExportBundle.BROWSE_BUTTON));
    // The text field itself handles the button's action, so the chosen URL goes straight into the
    // field and fires the document listener.
    browseButton.addActionListener(fileNameField);
  }
  
  private void setUpTree() {
    this.tree.setRootVisible(false);
    tree.addTreeCellCheckedListener(this);
    
    // The label text depends on which sections are shown. If neither section is shown, the label
    // gets no text.
    if (panelControl_.isShowCatalogs() && 
        panelControl_.isShowConnections()) {
      ResourceUtils.resLabel(treeLabel, tree, ImportExportBundle.getString(ImportExportBundle.TREE_CATALOGS_AND_CONNECTIONS));
    } else if (panelControl_.isShowCatalogs()) {
      ResourceUtils.resLabel(treeLabel, tree, 
                             ImportExportBundle.getString(ImportExportBundle.TREE_CATALOGS));
    } else if (panelControl_.isShowConnections()) {
      ResourceUtils.resLabel(treeLabel, tree, 
                             ImportExportBundle.getString(ImportExportBundle.TREE_CONNECTIONS));
    }
    
    treeScrollPane.getViewport().add(tree);
  }
  
  private void setUpErrorOptions() {
    ResourceUtils.resLabel(errorsLabel, errorsOptions,
                           ImportExportBundle.getString(ImportExportBundle.ERRORS_LABEL));
    // Item order matters, because setTransferControls treats index 0 as fail-on-first-error and
    // any other index as ignore errors.
    errorsOptions.addItem(ImportExportBundle.getString(ImportExportBundle.FAIL_ON_FIRST_ERROR));
    errorsOptions.addItem(ImportExportBundle.getString(ImportExportBundle.IGNORE_ERRORS));
  }
  
  /**
   * Grid rows: 0 prompt, 1 file label, field and browse button, 2 tree label, 3 tree, 4 errors
   * panel. Items spanning three columns cover the label, field and button columns.
   */
  private void addComponents() { 
    Insets fivePixelsAround = fivePixelsAround();
    add(promptLabel(), gbc(0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, fivePixelsAround));
    
    add(fileNameLabel, gbc(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                           GridBagConstraints.NONE, fivePixelsAround));

    add(fileNameField, gbc(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                           GridBagConstraints.HORIZONTAL, fivePixelsAround));

    add(browseButton, gbc(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                          GridBagConstraints.NONE, fivePixelsAround));

    add(treeLabel, gbc(0, 2, 3, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.NONE, new Insets(10, 5, 5, 5)));
    
    // Only the tree scroll pane has vertical weight, so it takes all extra height when the dialog
    // grows.
    add(treeScrollPane, gbc(0, 3, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.BOTH, fivePixelsAround));
    
    add(errorsPanel(), gbc(0, 4, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.BOTH, fivePixelsAround));
  }
  
  private JPanel errorsPanel() {
    JPanel errors = new JPanel();
    errors.setLayout(new GridBagLayout());
    
    errors.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                      errorsTitle(),
                                                      TitledBorder.LEFT,
                                                      TitledBorder.TOP));
    
    Insets fivePixelsAround = fivePixelsAround();    
    errors.add(errorPromptLabel, gbc(0, 0, 3, 1, 0.0, 0.0, 
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, 
                                     fivePixelsAround));
    
    // The duplicate-names row exists only on import. On export its combo stays empty, its selected
    // index is -1, and duplicateControl falls back to ERROR.
    if (panelControl_.isImport()) {
      addDuplicateNamesComponentsTo(errors);
    }    
    
    errors.add(errorsLabel, gbc(0, 2, 1, 1, 0.0, 0.0, 
                                GridBagConstraints.WEST,
                                GridBagConstraints.NONE, 
                                new Insets(5, 20, 5, 5)));
    errors.add(errorsOptions, gbc(1, 2, 1, 1, 0.0, 0.0, 
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, 
                                  fivePixelsAround));
    // This empty filler label takes all extra width, which keeps the errors label and combo at
    // their natural size on the left.
    errors.add(new JLabel(), gbc(2, 2, 1, 1, 1.0, 0.0, 
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL, 
                                 fivePixelsAround));
    
    return errors;
  }
  
  private void addDuplicateNamesComponentsTo(final JPanel panel) {
    ResourceUtils.resLabel(duplicateNamesLabel, duplicateNamesOptions,
                           ImportExportBundle.getString(ImportExportBundle.DUPLICATE_NAMES_LABEL));
    // Item order maps to duplicateControl: index 0 is ERROR, 1 is OVERWRITE and 2 is IGNORE.
    duplicateNamesOptions.addItem(ImportExportBundle.getString(ImportExportBundle.RAISE_ERROR));
    duplicateNamesOptions.addItem(ImportExportBundle.getString(ImportExportBundle.REPLACE_EXISTING));
    duplicateNamesOptions.addItem(ImportExportBundle.getString(ImportExportBundle.SKIP_IMPORT));
    
    
    panel.add(duplicateNamesLabel, 
              gbc(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, new Insets(5, 20, 5, 5)));
    panel.add(duplicateNamesOptions, 
              gbc(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                  GridBagConstraints.HORIZONTAL, fivePixelsAround()));
  }
  
  private Insets fivePixelsAround() {
    return new Insets(5, 5, 5, 5);
  }
  
  private JWrappedLabel promptLabel() {
    return new JWrappedLabel(promptText());
  }
  
  /**
   * Picks the prompt by mode and by which sections are shown. If only connections are shown, or
   * neither, the connections-only text is used; for example an export with catalogs hidden gets
   * EXPORT_PROMPT_TEXT_CONNECTIONS_ONLY.
   */
  private String promptText() {
    final int prompt;
    if (panelControl_.isImport()) {
      prompt =
          panelControl_.isShowCatalogs() && panelControl_.isShowConnections() ? ImportExportBundle.IMPORT_PROMPT_TEXT :
          panelControl_.isShowCatalogs() ? ImportExportBundle.IMPORT_PROMPT_TEXT_CATALOGS_ONLY : ImportExportBundle.IMPORT_PROMPT_TEXT_CONNECTIONS_ONLY;
    } else {
      prompt =
          panelControl_.isShowCatalogs() && panelControl_.isShowConnections() ? ImportExportBundle.EXPORT_PROMPT_TEXT :
          panelControl_.isShowCatalogs() ? ImportExportBundle.EXPORT_PROMPT_TEXT_CATALOGS_ONLY : ImportExportBundle.EXPORT_PROMPT_TEXT_CONNECTIONS_ONLY;
    }
    return ImportExportBundle.getString(prompt);
  }
  
  private String errorsTitle() {
    return ImportExportBundle.getString(panelControl_.isImport() ? ImportExportBundle.IMPORT_ERRORS_TITLE : ImportExportBundle.EXPORT_ERRORS_TITLE);
  }
  
  private String promptErrorsText() {
    return ImportExportBundle.getString(panelControl_.isImport() ? ImportExportBundle.IMPORT_PROMPT_ERRORS : ImportExportBundle.EXPORT_PROMPT_ERRORS);
  }
  
  /**
   * The tree is filled from whatever RCSession is already in the namespace. On import it may be
   * absent until the user picks a valid file, and then the tree stays empty and disabled.
   */
  public void onEntry(TraversableContext tc) {
    this.tc = tc;
    this.dialogCallbacks = tc.getDialogCallbacks();
    this.fileNameField.getDocument().addDocumentListener(this);
    populateTreeFromRCSession();
  }
  
  /**
   * The listener is removed before dialogCallbacks is cleared, so no document event can reach
   * maybeEnableOKButton with null callbacks. tc is cleared last because setTransferControls reads
   * the field.
   */
  public void onExit(final TraversableContext tc) {
    this.fileNameField.getDocument().removeDocumentListener(this);
    String fileName = getFileName();
    
    this.dialogCallbacks = null;
    // Create a new TransferSet holding the catalogs and connections selected
    // for transfer.
    final TransferSet xferSet = createTransferSet();    

    setTransferControls();

    setTransferSet(tc, xferSet);
    // The stored path is the same normalized name used for the transfer set id, including the
    // added suffix and the work-directory prefix.
    setArchiveFile(tc, new File(fileName));
    this.tc = null;
  }

  /**
   * The id is the archive's base name without its last extension: "/tmp/my.backup.rcx" gives
   * "my.backup". getFileName always ends in .rcx, so lastIndexOf('.') finds a dot.
   */
  private TransferSet newTransferSet() {
    String fileName = getFileName();
    String name = new File(fileName).getName();
    String xferSetId = name.substring(0,name.lastIndexOf('.'));
    return new TransferSet(xferSetId);
  }

  /**
   * Normalizes the typed text: "export" becomes "export.rcx". Because that has no parent
   * directory, the IDE work directory path is prefixed. A name like "out/data.rcx" keeps its
   * relative parent unchanged.
   */
  private String getFileName() {
    String fileName = fileNameField.getText();
    if (!fileName.endsWith(SUPPORTED_FILE_EXTENSION)) {
      fileName = fileName + SUPPORTED_FILE_EXTENSION;
    }
    File file = new File(fileName);
    String parent = file.getParent();
    if (parent == null) { 
      URL workdir = getWorkDirectory();
      String path = URLFileSystem.getPath(workdir);
      fileName = path + fileName;
    }
    return fileName;
  }

  /**
   * Returns null when the IDE has no work directory or an empty one.
   */
  private URL getWorkDirectory() {
   String workDirectory = Ide.getWorkDirectory();
   if ((workDirectory != null) && (workDirectory.length() > 0))
     return URLFactory.newDirURL(workDirectory);
   else
     return null;
  }

  /**
   * Adds every catalog child whose box is not false. A catalog that fails to be added shows an
   * error dialog, and the loop continues with the remaining catalogs.
   */
  private void traverseCatalogsTreeNode(final TransferSet xferSet) {
    Enumeration iter = catalogsTreeNode.children();
    while (iter.hasMoreElements()) {
      JMutableTreeNode tn = (JMutableTreeNode)iter.nextElement();
      JTreeCellData cellData = tn.getModel();
      if (cellData.getCheckBoxState().isFalse())
        continue;
      try {
        xferSet.addCatalog((Catalog)cellData.getUserObject());
      } catch (CatalogException e) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }
    }
  }
  
  /**
   * The cell text is the connection id, so connections are added to the set by name.
   */
  private void traverseConnectionsTreeNode(final TransferSet xferSet) {
    Enumeration iter = connectionsTreeNode.children();
    while (iter.hasMoreElements()) {
      JMutableTreeNode tn = (JMutableTreeNode)iter.nextElement();
      JTreeCellData cellData = tn.getModel();
      if (cellData.getCheckBoxState().isFalse())
        continue;
      xferSet.addConnection(cellData.getText());
    }
  }
  
  /**
   * Collect the user's selections of:
   * <ol>
   *    <li> What to do for Resource name duplicates (import only)? 
   *    <li> Whether to stop immediately on any error.
   * </ol>
   */
  private void setTransferControls() {
    // Duplicate handling comes from the import-only combo, which on export always resolves to
    // ERROR. failOnError is true only when the first errors option is selected.
    TransferControls xferControls = new TransferControls();
    xferControls.setDuplicateControl(duplicateControl());
    xferControls.setFailOnError(errorsOptions.getSelectedIndex() == 0 ?
                                true : false);
    setTransferControls(tc, xferControls);
    }

  /**
   * Any index other than 1 or 2, including -1 for the empty export combo, maps to ERROR.
   */
  private DuplicateControl duplicateControl() {
    int selectedIndex = duplicateNamesOptions.getSelectedIndex();
    if (selectedIndex == 0)
      return DuplicateControl.ERROR;
    else if (selectedIndex == 1)
      return DuplicateControl.OVERWRITE;
    else if (selectedIndex == 2)
      return DuplicateControl.IGNORE;
    else 
      return DuplicateControl.ERROR;
  }  

  /**
   * These static accessors share values across the dialog's pages. onEntry and onExit pass the
   * TraversableContext itself as the Namespace, and each value sits under its own key and is cast
   * back on read.
   */
  static Element[] getInitialSelection(Namespace n) {
    return (Element[])n.get(INITIAL_SELECTION_KEY);
  }

  static void setInitialSelection(Namespace n, Element[] selection) {
    n.put(INITIAL_SELECTION_KEY, selection);
  }

  static RCSession getRCSession(Namespace n) {
    return (RCSession)n.get(RCSESSION_KEY);
  }

  static void setRCSession(Namespace n, RCSession rcSession) {
    n.put(RCSESSION_KEY, rcSession);
  }

  static TransferSet getTransferSet(Namespace n) {
    return (TransferSet)n.get(TRANSFER_SET_KEY);
  }

  static void setTransferSet(Namespace n, TransferSet transferSet) {
    n.put(TRANSFER_SET_KEY, transferSet);
  }

  static File getArchiveFile(Namespace n) {
    return (File)n.get(ARCHIVE_FILE_KEY);
  }

  static void setArchiveFile(Namespace n, File file) {
    n.put(ARCHIVE_FILE_KEY, file);
  }

  static TransferControls getTransferControls(Namespace n) {
    return (TransferControls)n.get(TRANSFER_CONTROLS_KEY);
  }

  static void setTransferControls(Namespace n, TransferControls xferControls) {
    n.put(TRANSFER_CONTROLS_KEY, xferControls);
  }
  
  static File getTempDirectory(Namespace n) {
    return (File)n.get(TEMP_DIRECTORY_KEY);
  }

  static void setTempDirectory(Namespace n, File tempDir) {
    n.put(TEMP_DIRECTORY_KEY, tempDir);
  }

  /**
   * Lists every name bound at the root of the connection manager's naming context and loads each
   * binding's class through the thread's context class loader. It keeps the names whose class
   * matches type, or all names when type is null. Any failure, such as a class that cannot be
   * loaded, aborts the whole listing as a CatalogException.
   */
  private List<String> getConnectionIds(ConnectionManager connMgr, 
                                        ConnectionType type) 
      throws CatalogException {
    List<String> results = new ArrayList<String>(10);
    String connId = null;
    Class connClass = null;

    try {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      Context connCtx = connMgr.getConnections();
      NamingEnumeration<NameClassPair> connEnum = connCtx.list("");
      while (connEnum.hasMore()) {
        NameClassPair nameAndClass = connEnum.next();
        connId = nameAndClass.getName();
        connClass = Class.forName(nameAndClass.getClassName(), true, loader);
        if (type == null || type.isInstanceOf(connClass)) {
          results.add(connId);
        }
      }      
    } catch (Exception ex) {
      throw new CatalogException(ex);
    }
    return results;
  }
  
  /**
   * Only the first element of the initial selection is used, and only for export; import checks
   * every entry. The old children are removed first.
   */
  private void populateTreeFromRCSession() {
    // The session is re-read from the namespace on every call, because an import file change may
    // have replaced or cleared it.
    final RCSession rcSession = getRCSession(tc);
    final boolean hasRCSession = (rcSession != null);
    final Element[] initialSelection = getInitialSelection(tc);
    final Element initialElement =
      initialSelection != null && initialSelection.length > 0 ? initialSelection[0] : null;

    if (hasRCSession) {
      if (panelControl_.isShowCatalogs()) {
        Collection<Catalog> catalogs = null;
        try {
          // If listing fails, an error dialog is shown and catalogs stays null, so the section is
          // emptied below rather than keeping stale entries.
          catalogs = rcSession.listCatalogs(3);
        } catch (Exception e) {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }
        catalogsTreeNode.removeAllChildren();
        if (catalogs != null) {
          for (Catalog catalog : catalogs) {
            String catalogName = catalog.getName();
            JTreeCellData cellData =
            new JTreeCellData(null, catalogName, true);
            // Import pre-checks every catalog. Export checks only the catalog whose name equals
            // that of the initially selected CatalogContextNode.
            if (panelControl_.isImport()) {
              cellData.setCheckBoxState(true);
            } else {
              if (initialElement instanceof CatalogContextNode) {
              CatalogContextNode catalogContextNode =
              (CatalogContextNode)initialElement;
              if (catalogContextNode.getCatalog().getName().equals(catalogName)) {
                cellData.setCheckBoxState(true);
              }
              }
            }
            cellData.setUserObject(catalog);
            catalogsTreeNode.add(cellData);
          } 
        }
          // The model must be told the section's children changed, or the tree keeps showing the
          // removed nodes.
          treeModel.nodeStructureChanged(catalogsTreeNode);
      }
      
      if (panelControl_.isShowConnections()) {
        try {
            ConnectionManager connMgr = rcSession.getConnectionManager();
            final ConnectionType[] filteredTypes =
              panelControl_.getConnectionTypeFilter();
            Collection<ConnectionType> types = null;
            // With no filter, every type the manager reports is used. Otherwise only the manager's
            // types whose id appears in the filter are kept; a filter listing the same id twice
            // adds that type twice.
            if (filteredTypes == null) {
              types = connMgr.getConnectionTypes();
            } else {
              // Keep the ConnectionTypes reported by the ConnectionManager
              // whose IDs match those of the filter.
              types = new ArrayList<ConnectionType>();
              for (final ConnectionType typeFromMgr :
                   connMgr.getConnectionTypes()) {
                for (final ConnectionType ct :
                     filteredTypes) {
                  if (ct.getId().equals(typeFromMgr.getId())) {
                    types.add(typeFromMgr);
                  }
                }
              }
            }
            connectionsTreeNode.removeAllChildren();
            for (final ConnectionType type : types) {
              List<String> connIdsForType = getConnectionIds(connMgr, type);              
              for (final String connId : connIdsForType) {
                final JTreeCellData cellData =
                  new JTreeCellData(null, connId, true);
                if (panelControl_.isImport()) {
                  cellData.setCheckBoxState(true);
                } else {
                  // On export, a RepositoryRootNode selection checks the connection with the same
                  // name. A ConnectionTypeNode selection checks every connection of that type.
                  if (initialElement instanceof RepositoryRootNode) {
                    RepositoryRootNode reposRootNode =
                      (RepositoryRootNode)initialElement;
                    if (reposRootNode.getName().equals(connId)) {
                      cellData.setCheckBoxState(true);
                    }
                  } else if (initialElement instanceof ConnectionTypeNode) {
                    ConnectionTypeNode connectionTypeNode =
                      (ConnectionTypeNode)initialElement;
                    if (connectionTypeNode.getConnectionType().getId().equals(type.getId())) {
                      cellData.setCheckBoxState(true);
                    }
                  }
                }
                connectionsTreeNode.add(cellData);
              }
            }
            treeModel.nodeStructureChanged(connectionsTreeNode);

          }
        catch (CatalogException e) {
            // A failure for one type stops the remaining types; what was listed is shown.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
            treeModel.nodeStructureChanged(connectionsTreeNode);
          }
      }
      // Run after population, so connections needed by pre-checked catalogs are checked and locked
      // before the tree is expanded and shown.
      updateTreeNodes();
      tree.expandAllRows();
    } else {
      // Without a session both sections are emptied, and setHasValidRCSession(false) below
      // disables the tree and options.
      if (catalogsTreeNode != null) {
        catalogsTreeNode.removeAllChildren();
        treeModel.nodeStructureChanged(catalogsTreeNode);
      }
      if (connectionsTreeNode != null) {
        connectionsTreeNode.removeAllChildren();
        treeModel.nodeStructureChanged(connectionsTreeNode);
      }  
    }
    setHasValidRCSession(hasRCSession);
  }
  
  /**
   * Every kind of document change triggers the same revalidation of the file name.
   */
  public void insertUpdate(DocumentEvent e) {
    updateDialogCallbacks();
    }

  public void removeUpdate(DocumentEvent e) {
    updateDialogCallbacks();
    }

  public void changedUpdate(DocumentEvent e) {
    updateDialogCallbacks();
    }
  
  /**
   * Import needs an existing regular file. Export also accepts a path that does not exist yet, and
   * a directory is rejected in both modes; for example a new "out.rcx" is valid for export but not
   * for import.
   */
  private boolean isValidFile(File file) {
    if (file == null) return false;
    
    if (panelControl_.isImport()) {
      return file.isFile();
    } else {
      return file.isFile() || (!file.isDirectory() && !file.exists());
    }
  }
  
  /**
   * The name returned by getFileName always ends in .rcx and always has text, so the early returns
   * do not stop revalidation.
   */
  private void updateDialogCallbacks() {   
    String fileName = getFileName();
    if (fileName != null && fileName.length() != 0) {
      if (!fileName.endsWith(SUPPORTED_FILE_EXTENSION)) {
        return;
      }
    } else {
      return;
    }
    File file = null;
    if (dialogCallbacks != null) {
      // Empty field text leaves file null, which isValidFile treats as invalid even though
      // getFileName produced a name.
      if (ModelUtil.hasLength(fileNameField.getText())) {
        file = new File(fileName);
      }
      isFile = isValidFile(file);
    }
    
    // On import, a valid file is handed to ImportExportHelper.prepareImport with the context.
    // Otherwise the session is removed. In both cases the tree is rebuilt from what the namespace
    // then holds.
    if (panelControl_.isImport()) {
      if (isFile) {
        ImportExportHelper.prepareImport(file, tc);
      } else {
        setRCSession(tc, null);
      }
      
      populateTreeFromRCSession();
    }
    
    maybeEnableOKButton();    
  }
  
  /**
   * The whole selection area follows session availability; the file field and browse button stay
   * enabled so the user can still pick an archive.
   */
  private void setHasValidRCSession(boolean valid) {
    treeLabel.setEnabled(valid);
    treeScrollPane.setEnabled(valid);
    tree.setEnabled(valid);
    duplicateNamesLabel.setEnabled(valid);
    duplicateNamesOptions.setEnabled(valid);
    errorsLabel.setEnabled(valid);
    errorsOptions.setEnabled(valid);
  }
  
  public void cellChecked(TreeCellCheckedEvent e) {
    maybeUpdateTreeNodes(e);
  }

  public void cellUnchecked(TreeCellCheckedEvent e) {
    maybeUpdateTreeNodes(e);
  }
  
  /**
   * Only checks on the catalogs section node or a catalog change which connections are required,
   * so only they trigger updateTreeNodes. Every check re-evaluates the OK button.
   */
  private void maybeUpdateTreeNodes(final TreeCellCheckedEvent e) {
    JMutableTreeNode tn = (JMutableTreeNode)e.getSource();
    if (tn == catalogsTreeNode || tn.getParent() == catalogsTreeNode) {
      updateTreeNodes();
    }
    maybeEnableOKButton();
  }
  
  /**
   * The requirement only forces checks on: if catalog A needs connection X, checking A checks and
   * locks X. Unchecking A unlocks X but leaves it checked.
   */
  private void updateTreeNodes() {
    HashSet<String> requiredConnections = new HashSet<String>();
    
    // Compute all the Connection IDs required by the selected Catalogs.
    if (catalogsTreeNode != null) {
      Enumeration iter = catalogsTreeNode.children();
      while (iter.hasMoreElements()) {
        final JMutableTreeNode tn = (JMutableTreeNode)iter.nextElement();
        final JTreeCellData cellData = (JTreeCellData)tn.getUserObject();
        if (cellData.getCheckBoxState().isTrue()) {
          final Catalog catalog = (Catalog)cellData.getUserObject();
          try {
            // A catalog whose source repositories cannot be read only prints the stack trace and
            // contributes no required connections.
            requiredConnections.addAll(catalog.getSourceRepositories(true));
          } catch (CatalogException e) {
            e.printStackTrace();
          }
        }
      }
    }
    
    // Check and disable the Connection IDs required by the selected Catalogs
    // so that the requirement is evident. Enable all others for selection or
    // deselection.
    if (connectionsTreeNode != null) {
      Enumeration iter = connectionsTreeNode.children();
      while (iter.hasMoreElements()) {
        final JMutableTreeNode tn = (JMutableTreeNode)iter.nextElement();
        final JTreeCellData cellData = (JTreeCellData)tn.getUserObject();
        final String connName = cellData.getText();
        if (requiredConnections.contains(connName)) {
          cellData.setCheckBoxState(true);
          cellData.setCheckBoxEnabled(false);
          cellData.setEnabled(false);
        } else {
          cellData.setCheckBoxEnabled(true);
          cellData.setEnabled(true);
        }
      }
    }
    
    // Signal to the JTree model that the nodes may have changed. The UI will
    // repaint the nodes accordingly.
    treeRoot.updateNodes();
  }
  
  /**
   * The first call disables OK when the file is invalid. With a valid file, a throwaway transfer
   * set is built from the current checks, and OK is enabled only if that set is not empty; a valid
   * file with nothing checked leaves OK disabled.
   */
  private void maybeEnableOKButton() {
    dialogCallbacks.enableOKButton(isFile);
    if (!isFile) { return; }
    TransferSet xferSet = createTransferSet();
    dialogCallbacks.enableOKButton(!xferSet.isEmpty());
  }
  
  /**
   * Instantiate a Transfer Set and populate it with the checked catalogs
   * and connections.
   * 
   * @return a non-null instance of a Transfer Set
   */
  private TransferSet createTransferSet() {
    // The set's id comes from the current file field text through newTransferSet, so it follows
    // every edit of the archive name.
    final TransferSet xferSet = newTransferSet();
    // Walk the TreeCell hierarchy to determine what to transfer.
    if (catalogsTreeNode != null) {
      traverseCatalogsTreeNode(xferSet);
    }
    
    if (connectionsTreeNode != null) {
      traverseConnectionsTreeNode(xferSet);
    }
    return xferSet;
  }
  
}
