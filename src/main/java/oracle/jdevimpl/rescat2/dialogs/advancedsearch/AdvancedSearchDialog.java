/*
 * Builds and runs a search-criteria panel that serves as an advanced search, a refine-search, a
 * create-dynamic-folder or an edit-dynamic-folder dialog. A constructor stores a SearchParameters,
 * either new with no predicate or a previous one, and layoutDialog builds every control from it.
 * That includes breaking any existing predicate into editable Condition rows. Callers then run
 * exactly one of the public run methods; each sets whether the folder name is visible and
 * required, then hands off to runDialog. Afterwards getSearchParameters folds the non-empty rows
 * into one And or Or predicate, and getFolderName returns the name. The _conditions list must
 * always match the rows drawn in _condPanel, which is why each change to it goes through removeUI,
 * then the change, then addUI.
 */
package oracle.jdevimpl.rescat2.dialogs.advancedsearch;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.naming.NamingException;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.adf.rc.query.AndPredicate;
import oracle.adf.rc.query.AttributePredicate;
import oracle.adf.rc.query.OrPredicate;
import oracle.adf.rc.query.Predicate;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.ide.Ide;
import oracle.ide.controls.RadioKeyController;
import oracle.ide.controls.SmallSquareButton;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdevimpl.rescat2.dialogs.util.HierarchyPanel;
import oracle.jdevimpl.rescat2.search.SearchParameters;

public class AdvancedSearchDialog extends JPanel implements ActionListener
{
  public enum Operation { NONE, EQUALS, CONTAINS, START_WITH, ENDS_WIDTH }

  private MultiLineLabel            _instructions = new MultiLineLabel("");
  private JLabel                    _folderLabel = new JLabel();
  private JTextField                _folderName;
  private JComboBox                 _searchInCombo;
  private JCheckBox                 _searchSubfolders;
  private JRadioButton              _matchAll;
  /**
   * Ordered rows: element i is drawn in grid row i of _condPanel, and its position decides where
   * its predicate falls in the fold done by getSearchParameters.
   */
  private ArrayList<Condition>      _conditions = new ArrayList<Condition>( 3);
  private JPanel                    _condPanel;
  private HierarchyPanel            _hierarchyPanel;
  /**
   * Attribute id to descriptor, filled once by layoutDialog. It is given to each Condition and
   * used to resolve ids in addCondition.
   */
  private HashMap<String, AttributeDescriptor> _attributeDescriptors;
  /**
   * Set by the run methods; updateOkButton disables OK only when this is true and the folder name
   * is empty.
   */
  private boolean folderNameRequired = false;
  /**
   * Null until runDialog first runs, so updateOkButton ignores edits made before then.
   */
  private JEWTDialog _dialog;
  
  /**
   * Seeds the controls when the panel is built, and is replaced each time getSearchParameters is
   * called.
   */
  private SearchParameters          _searchParams = null;
  
  /**
   *  Constructor call for building just an valid new query 
   *  when you don't have any SearchParameters obj
   */
 public AdvancedSearchDialog( GenericNode rootNode, Element searchRoot, boolean includeRootNode)
  {
    super( new GridBagLayout());
 
    // A new query starts with no predicate and with subfolders included, so layoutDialog shows
    // default blank rows.
    this._searchParams = new SearchParameters( rootNode.getRescatContext(), null, searchRoot, true);
    layoutDialog( rootNode, includeRootNode);
  }

 /**
  *  Constructor for constructing Query using valid SearchParams Object
  */
  public AdvancedSearchDialog( GenericNode rootNode, SearchParameters prevSearchParams, boolean includeRootNode)
  {
    super( new GridBagLayout());
    // Must not be null: layoutDialog reads its search root, subfolder flag and predicate right
    // away.
    this._searchParams = prevSearchParams;
    layoutDialog( rootNode, includeRootNode);
  }
  
  private void layoutDialog( GenericNode rootNode, boolean includeRootNode)
  {
    _attributeDescriptors = new HashMap<String, AttributeDescriptor>();
    
    // gather all possible attributes from all nodes in search tree
    Element descriptorRoot = ( this._searchParams.getSearchRoot() == null ) ? rootNode : this._searchParams.getSearchRoot() ;
    buildAttributeDescriptors( descriptorRoot, _attributeDescriptors);
      
    _folderName = new JTextField();
    // Every insert, remove or attribute change re-checks whether OK may be enabled.
    _folderName.getDocument().addDocumentListener(new DocumentListener(){
                    
                    /**
                     * @param e DocumentEvent object
                     * @see DocumentListener#insertUpdate( DocumentEvent)
                     */
                    @Override
                    public void insertUpdate(DocumentEvent e)
                    {
                      updateOkButton();
                    }
                    
                    /**
                     * @param e DocumentEvent object
                     * @see DocumentListener#removeUpdate( DocumentEvent)
                     */
                    @Override
                    public void removeUpdate(DocumentEvent e)
                    {
                      updateOkButton();
                    }

                    /**
                     * @param e DocumentEvent object
                     * @see DocumentListener#changedUpdate(DocumentEvent)
                     */
                    @Override
                    public void changedUpdate(DocumentEvent e)
                    {
                      updateOkButton();
                    }
                  });
    
    ResourceUtils.resLabel( _folderLabel, _folderName, ResCat.getString( ResCat.SAVE_SEARCH_FOLDER_NAME));

    // "search in" hierarchy panel
    JLabel searchInLabel = new JLabel();
    // The combo starts on the previous search root. It is shared with _hierarchyPanel, and this
    // panel listens to it to enable or disable the subfolder checkbox.
    this._searchInCombo = HierarchyPanel.buildCombo( rootNode, this._searchParams.getSearchRoot(), includeRootNode);

    ResourceUtils.resLabel( searchInLabel, _searchInCombo, ResCat.getString( ResCat.ADV_SEARCH_IN));
    _searchInCombo.addActionListener( this);

    

    RescatContext rescatContext = rootNode.getRescatContext();
    _hierarchyPanel = new HierarchyPanel( rescatContext, rootNode, includeRootNode, searchInLabel, _searchInCombo, false,false, false, false );
    // Expand or collapse events from the hierarchy panel arrive in actionPerformed, which re-lays
    // out row 2.
    _hierarchyPanel.addActionListener( this);
    
    _searchSubfolders = new JCheckBox();
    ResourceUtils.resButton( _searchSubfolders, ResCat.getString( ResCat.ADV_SEARCH_SUBFOLDERS));
    
    // If the search root is not a directory node, disable the search subfolders checkbox.
    if( !( this._searchParams.getSearchRoot() instanceof DirContextNode ) )
    {
      this._searchSubfolders.setEnabled( false );
      this._searchSubfolders.setSelected( true );
    }
    else
    {
      this._searchSubfolders.setSelected( this._searchParams.includeSubFolders() );
    }
    
    Insets insets = new Insets( 2, 2, 2, 2);
    
    // radio buttons
    _matchAll = new JRadioButton();
    ResourceUtils.resButton( _matchAll, ResCat.getString( ResCat.ADV_MATCH_ALL));
    JRadioButton matchAny = new JRadioButton();
    ResourceUtils.resButton( matchAny, ResCat.getString( ResCat.ADV_MATCH_ANY));
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add( _matchAll);
    buttonGroup.add( matchAny);
    RadioKeyController.attach( buttonGroup);

    // conditions
    _condPanel = new JPanel( new GridBagLayout());
    // An empty filler with vertical weight 1 sits far below the condition rows and soaks up spare
    // height, keeping the rows packed at the top.
    _condPanel.add
    (
      new JPanel(),
      new GridBagConstraints( 0, 99, 99, 1, 1f, 1f, GridBagConstraints.SOUTH, GridBagConstraints.VERTICAL, insets, 0, 0)
    );
    
    JScrollPane scrollPane = new JScrollPane( _condPanel);
    // With no horizontal scrollbar the rows are squeezed to the viewport width, and only vertical
    // scrolling is offered.
    scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setBorder( javax.swing.BorderFactory.createEmptyBorder());
    
    // titled border panel
    JPanel titledPanel = new JPanel( new GridBagLayout());
    Border border = buildTitledBorder( titledPanel, ResCat.getString( ResCat.ADV_SEARCH_CRITERIA));
    titledPanel.setBorder( border);
    titledPanel.add
    (
      _matchAll,
      new GridBagConstraints( 0, 0, 1, 1, 0f, 0f, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0)
    );
    
    titledPanel.add
    (
      matchAny,
      new GridBagConstraints( 1, 0, 1, 1, 1f, 0f, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0)
    );
    
    titledPanel.add
    (
      scrollPane,  new GridBagConstraints(0, 1, 2, 1, 1f, 1f, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets, 0, 0)
    );
    
    
    
    // Selecting false on one button in a ButtonGroup does not select the other, so matchAny is set
    // explicitly to the opposite of what setPredicate chose.
    Predicate p = _searchParams.getPredicate();
    if( p != null )
    {
      setPredicate( p );
      matchAny.setSelected( !_matchAll.isSelected() );
    }
    else // for easy usability displayed three conditions empty
    {
      // Default layout: a first row set to the title attribute and two rows with no attribute, and
      // match-all selected.
      addCondition( AttributeConstants.TITLE_DESCRIPTOR.getId(), -1 );
      addCondition( null, -1);
      addCondition( null, -1);
      _matchAll.setSelected( true );
    }
    
    
    // Outer grid: row 0 instructions, row 1 folder label and name, row 2 hierarchy panel (added by
    // whenHierarchyExpanded), row 3 subfolder box, row 4 criteria, which takes the remaining
    // space.
    add
    (
      _instructions,
      new GridBagConstraints( 0 /* x */, 0 /* y */, 3 /* width */, 1 /* height */, 0f /* wX */, 0f /* wY */,  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL /* fill */, new Insets( 2, 2, 10 /* e.g, visual-break*/, 10), 0, 0)
    );
    
    add
    (
      _folderLabel,
      new GridBagConstraints( 0 /* x */, 1 /* y */, 1 /* width */, 1 /* height */, 0f /* wX */, 0f /* wY */,  GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 4, 2, 2, 2), 0, 0)
    );
    // The 100-pixel right inset stops the name field from filling the whole width.
    add
    (
      _folderName,
      new GridBagConstraints( 1 /* x */, 1 /* y */, 2 /* width */, 1 /* height */, 0f /* wX */, 0f /* wY */,  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL /* fill */, new Insets( 2, 2, 2, 100), 0, 0)
    );
    
    whenHierarchyExpanded();
    
    add
    (
      _searchSubfolders,
      new GridBagConstraints( 0 /* x */, 3 /* y */, 2 /* width */, 1 /* height */, 0f /* wX */, 0f /* wY */,  GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0)
    );
    
    add
    (
     titledPanel,
     new GridBagConstraints( 0 /* x */, 4 /* y */, 3 /* width */, 1 /* height */, 1f /* wX */, 1f /* wY */,  GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH /* fill */, insets, 0, 0)
    );
  }
  
  /**
   * Recurses down the tree and stops each branch at its first DirContextNode, which fills the map
   * itself. For example, a root with children A (a directory) and B (not one, with a directory
   * child C) queries A and C. A NamingException is shown in a dialog, and the other branches are
   * still visited.
   */
  private void buildAttributeDescriptors( Element element, HashMap<String, AttributeDescriptor> attributeDescriptors)
  {
    // do we know how to set an attribute given an element?
    if( element instanceof DirContextNode )
    {
      DirContextNode dirContextNode = (DirContextNode) element;
      try
      {
        dirContextNode.getAttributeDescriptors( attributeDescriptors);
      }
      catch( NamingException e)
      {
        ExceptionDialog.showExceptionDialog( Ide.getMainWindow(), e);
      }
    }
    // otherwise just look at the children
    else
    {
      Iterator children = element.getChildren();
      while( children.hasNext())
      {
        Element child = (Element) children.next();
        buildAttributeDescriptors( child, attributeDescriptors);
      }
    }
  }

  
  /**
   * An at of -1 appends; otherwise the row is inserted at that index, so passing i + 1 puts it
   * just below row i. An id of null, or one not in the map, leaves the field with a null
   * descriptor.
   */
  private Condition addCondition( String attributeId, int at)
  {
    final Condition condition = new Condition( _attributeDescriptors);
    AttributeDescriptor attributeDescriptor = ( attributeId == null ) ? null : _attributeDescriptors.get( attributeId);
    condition.setField( attributeDescriptor);

    if (at == -1)
      at = _conditions.size();
    
    condition.getAddButton().addActionListener( this);
    condition.getRemoveButton().addActionListener( this);
    
    // removeUI walks the current list, so it has to run before the list changes to take down
    // exactly the components now on screen; addUI then redraws with new row indices.
    removeUI();
    _conditions.add( at, condition);
    addUI();
    
    // Reaching two rows re-enables the first row's remove button, undoing what removeCondition
    // does when only one row is left.
    if( _conditions.size() == 2)
    {
      Condition firstCondition = _conditions.get( 0);
      SmallSquareButton removeButton = firstCondition.getRemoveButton();
      removeButton.setEnabled( true);
    }

    return condition;
  }
   
   /**
    * Appends a prebuilt Condition from buildConditions, keeping the predicate already set on it,
    * with the same listener wiring and UI rebuild as the other overload.
    */
   private void addCondition( Condition condition)
   {
     condition.getAddButton().addActionListener( this);
     condition.getRemoveButton().addActionListener( this);
     
     removeUI();
     _conditions.add(  condition);
     addUI();
     
     if( _conditions.size() == 2)
     {
       Condition firstCondition = _conditions.get( 0);
       SmallSquareButton removeButton = firstCondition.getRemoveButton();
       removeButton.setEnabled( true);
     }
   }

  
  private void removeCondition( int at)
  {
    removeUI();
    _conditions.remove( at);
    addUI();
    
    // Disabling the last row's remove button stops the user from deleting every row; setPredicate
    // still empties the list by calling this directly.
    if( _conditions.size() == 1)
    {
      Condition firstCondition = _conditions.get( 0);
      SmallSquareButton removeButton = firstCondition.getRemoveButton();
      removeButton.setEnabled( false);
    }
  }
  
  /**
   * Each row i gets five cells in columns 0 to 4: field, operation, value, add and remove. Only
   * the value cell has horizontal weight, so it absorbs width changes.
   */
  private void addUI()
  {
    Insets insets = new Insets( 2, 2, 2, 2);  
    
    for( int i = 0; i < _conditions.size(); ++ i)
    {
      Condition condition = _conditions.get( i);
      _condPanel.add
      (
        condition.getField(),
        new GridBagConstraints( 0 /* x */, i /* y */, 1 /* width */, 1 /* height */, 0f /* wX */, 0f /* wY */,  GridBagConstraints.WEST, GridBagConstraints.NONE,  insets, 0, 0)
      );
      
      _condPanel.add
      (
        condition.getOperation(),
        new GridBagConstraints( 1 /* x */, i /* y */, 1 /* width */, 1 /* height */, 0f /* wX */, 0f /* wY */,  GridBagConstraints.WEST, GridBagConstraints.NONE,  insets, 0, 0)
      );
      
      _condPanel.add
      (
        condition.getValueHolder(),
        new GridBagConstraints( 2 /* x */, i /* y */, 1 /* width */, 1 /* height */, 1f /* wX */, 0f /* wY */,  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL /* fill */, insets, 0, 0)
      );
      
      _condPanel.add
      (
        condition.getAddButton(),
        new GridBagConstraints( 3 /* x */, i /* y */, 1 /* width */, 1 /* height */, 0f /* wX */, 0f /* wY */,  GridBagConstraints.WEST, GridBagConstraints.NONE,  insets, 0, 0)
      );
      
      _condPanel.add
      (
        condition.getRemoveButton(),
        new GridBagConstraints( 4 /* x */, i /* y */, 1 /* width */, 1 /* height */, 0f /* wX */, 0f /* wY */,  GridBagConstraints.WEST, GridBagConstraints.NONE,  insets, 0, 0)
      );
    }
    
    revalidate();
    repaint();
  }
  
  private void removeUI()
  {
    for( int i = 0; i < _conditions.size(); ++ i)
    {
      Condition condition = _conditions.get( i);
      _condPanel.remove( condition.getField());
      _condPanel.remove( condition.getOperation());
      _condPanel.remove( condition.getValueHolder());
      _condPanel.remove( condition.getAddButton());
      _condPanel.remove( condition.getRemoveButton());
    }
    
    revalidate();
    repaint();
  }
  
  /**
   * Draws just a top rule, a darker line over a brighter one taken from the component's current
   * background, with the title on it, instead of a full box.
   */
  private static Border buildTitledBorder( Component component, String title)
  {
    Color background = component.getBackground();
    MatteBorder outer = javax.swing.BorderFactory.createMatteBorder( 1, 0, 0, 0, background.darker());
    MatteBorder inner = javax.swing.BorderFactory.createMatteBorder( 1, 0, 0, 0, background.brighter());
    CompoundBorder compoundBorder = javax.swing.BorderFactory.createCompoundBorder( outer, inner);
    TitledBorder border = javax.swing.BorderFactory.createTitledBorder( compoundBorder, title);
    return border;
  }
  
  /**
   * Refine and advanced search differ only in title; both hide the folder name and make it
   * optional.
   */
  public boolean runRefineSearchDialog()
  {
    this._folderLabel.setVisible( false );
    this._folderName.setVisible( false );
    folderNameRequired = false;
    return runDialog( ResCat.getString( ResCat.ADV_REFINE),  null, ResCat.getString( ResCat.ADV_SEARCH_SEARCH_BUTTON), "f1_rpsearch_html");
  }
  
  public boolean runAdvancedSearchDialog()
  {
    this._folderLabel.setVisible( false );
    this._folderName.setVisible( false );
    folderNameRequired = false;
    return runDialog( ResCat.getString( ResCat.ADV_SEARCH),  null, ResCat.getString( ResCat.ADV_SEARCH_SEARCH_BUTTON), "f1_rpsearch_html");
  }
  
  public boolean runCreateDynamicFolderDialog()
  {
    this._folderLabel.setVisible( true );
    this._folderName.setVisible( true );
    // Create mode offers an editable default name; an empty name disables OK through
    // updateOkButton.
    this._folderName.setText( "New Folder" );
    this._folderName.setEnabled( true );
    
    folderNameRequired = true;
    return runDialog( ResCat.getString( ResCat.ADV_CREATE_DYNAMIC_FOLDER),  ResCat.getString( ResCat.ADV_DYNAMIC_INSTRUCTIONS), null, "f1_rpnewdynfolder_html");
  }
  
  public boolean runEditDynamicFolderDialog( String name)
  {
    this._folderLabel.setVisible( true );
    this._folderName.setVisible( true );
    this._folderName.setText( name );
    // Edit mode shows the existing name but disables the field, so getFolderName returns the name
    // passed in.
    this._folderName.setEnabled( false );
    
    folderNameRequired = true;
    return runDialog( ResCat.getString( ResCat.ADV_EDIT_DYNAMIC_FOLDER),  ResCat.getString( ResCat.ADV_DYNAMIC_INSTRUCTIONS), null, "f1_rpnewdynfolder_html");
  }

  /**
   * A null instructions text hides the label, and a null okButtonText keeps the dialog's own OK
   * label. Focus goes to the first row's value component. The preferred size grows by 50 each way,
   * so 400x300 becomes 450x350. The result is whatever JEWTDialog.runDialog returns.
   */
  private boolean runDialog( String title, String instructions, String okButtonText, String topicID)
  {
    _dialog = new JEWTDialog( Ide.getMainWindow(), title, 21);
    if( instructions != null)
    {
      _instructions.setVisible( true);
      _instructions.setText( instructions);
    }
    else
    {
      _instructions.setVisible( false);
    }
    
    _dialog.setContent( this);
    
    if( okButtonText != null)
      _dialog.setOKButtonText( okButtonText);
    
    _dialog.setDefaultButton( 1);
    
    if( _conditions.size() > 0)
    {
      Condition firstCondition = _conditions.get( 0);
      JComponent value = firstCondition.getValue();
      _dialog.setInitialFocus( value);
    }
    
    _dialog.setResizable( true);
    
    // enlarge the preferred size a little
    Dimension size = _dialog.getPreferredSize();
    _dialog.setPreferredSize( size.width + 50, size.height + 50);
    
   HelpSystem.getHelpSystem().registerTopic( this, topicID);

    return _dialog.runDialog();
  }
  
  /**
   * Invoked when an action occurs.
   * 
   * @param e ActionEvent object
   * @see ActionListener#actionPerformed(ActionEvent)
   */
  public void actionPerformed( ActionEvent e)
  {
    Object source = e.getSource();
    
    // This branch does not end the dispatch. Because the combo is not _hierarchyPanel, the row
    // loop below also runs, finds no button match, and does nothing.
    if( source == this._searchInCombo )
    {
      // Combo items are assumed to be Elements; only DirContextNode selections unlock the
      // subfolder choice.
      Element selectedElement = ( Element ) this._searchInCombo.getSelectedItem();

      if( selectedElement instanceof DirContextNode )
      {
        this._searchSubfolders.setEnabled( true );
      }
      else
      {
        this._searchSubfolders.setEnabled( false );
        this._searchSubfolders.setSelected( true );
      }
    }
    
    if( source == _hierarchyPanel)
    {
      whenHierarchyExpanded();
    }
    else
    {
      for( int i = 0; i < _conditions.size(); ++ i)
      {
        Condition condition = _conditions.get( i);
        
        // Add inserts a title-attribute row right below the clicked row and focuses its field. The
        // loop breaks at once because the list has just changed under it.
        if( condition.getAddButton() == source)
        {
          AttributeDescriptor nameDescriptor = AttributeConstants.TITLE_DESCRIPTOR;
          Condition newCondition = addCondition( nameDescriptor.getId(), i + 1);
          newCondition.getField().requestFocus();
          break;
        }
        
        if( condition.getRemoveButton() == source)
        {
          removeCondition( i);
          break;
        }
      }
    }
  }
  
  /**
   * Adding a child that is already in the container moves it and applies the new constraints.
   * Expanded, row 2 gets vertical weight 1 and fills both ways, sharing spare height with the
   * criteria row; collapsed, it only fills horizontally.
   */
  private void whenHierarchyExpanded()
  {
    boolean expanded = _hierarchyPanel.isExpanded();
    GridBagConstraints constraints = new GridBagConstraints( 0 /* x */, 2 /* y */, 3 /* width */, 1 /* height */, 1f /* wX */, expanded ? 1f : 0f /* wY */,  GridBagConstraints.WEST, expanded ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL /* fill */, new Insets( 2, 2, 2, 2), 0, 0);
    add( _hierarchyPanel, constraints);
    
    revalidate();
  }
  
  /**
   * Folds row predicates left to right, skipping rows that give null. With p1, null and p3 under
   * match-any the result is Or(p1, p3); with p1, p2 and p3 under match-all it is And(And(p1, p2),
   * p3); with no predicates it is null. The context is kept, while the root and subfolder flag
   * come from the current controls.
   */
  public SearchParameters getSearchParameters()
  {
    Predicate predicate = null;
    
    for( int i = 0; i < _conditions.size(); ++ i)
    {
      Condition condition = _conditions.get( i);
      AttributePredicate attributePredicate = condition.getPredicate();
      if( attributePredicate != null)
      {
        if( predicate == null)
          predicate = attributePredicate;
        else if( _matchAll.isSelected())
          predicate = new AndPredicate( predicate, attributePredicate);
        else
          predicate = new OrPredicate( predicate, attributePredicate);
      }
    }
    
     _searchParams = new SearchParameters( _searchParams.getRescatContext(), predicate, (Element) _searchInCombo.getSelectedItem(), _searchSubfolders.isSelected());  

    return _searchParams;
  }
  
  /**
   * Nested And and Or operands are flattened into one list, and only the top-level type picks the
   * radio. Rows are padded to max(3, n + 1): one condition gets two blanks, and four get one
   * blank, for five rows.
   */
  private void setPredicate( Predicate predicate)
  {
    // remember conditions
    ArrayList<Condition> conditions = new ArrayList<Condition>();
    buildConditions( predicate, conditions);

    // remove existing conditions UI
    while( !_conditions.isEmpty())
      removeCondition( 0);

    // add conditions to UI
    int condCount = conditions.size();
    for( int i = 0; i < condCount; ++ i)
    {
      Condition condition = conditions.get( i);
      addCondition( condition);
    }
    
    // add blank condition if necessary
    int condNeeded = Math.max(3, condCount+1);  
    for( int i = condCount; i < condNeeded ; ++ i)
    {
      addCondition( null, -1);
    }
   
    // set up the radio button to match the predicate
    if( predicate instanceof AndPredicate  || predicate instanceof AttributePredicate)
    {
      // a single attribute predicate should be represented as a single condition
      // so we use the "match all" option to indicate this
      _matchAll.setSelected( true);
    }
    else
    {
      _matchAll.setSelected( false);
    }
  }
  
  /**
   * Walks And and Or operands recursively. Only AttributePredicates with operator 0 become rows;
   * all other predicates are dropped.
   */
  private void buildConditions( Predicate predicate, ArrayList<Condition> conditions)
  {
    if( predicate instanceof AndPredicate)
    {
      AndPredicate andPredicate = (AndPredicate) predicate;
      Predicate[] operands = andPredicate.getOperands();
      for( int i = 0; i < operands.length; ++ i)
      {
        Predicate operand = operands[ i];
        buildConditions( operand, conditions);
      }
    }
    else if( predicate instanceof OrPredicate)
    {
      OrPredicate orPredicate = (OrPredicate) predicate;
      Predicate[] operands = orPredicate.getOperands();
      for( int i = 0; i < operands.length; ++ i)
      {
        Predicate operand = operands[ i];
        buildConditions( operand, conditions);
      }
    }
    // make sure it is an attribute predicate which happens to represent a condition
    else if( predicate instanceof AttributePredicate)
    {
      AttributePredicate attributePredicate = (AttributePredicate) predicate;
      int operator = attributePredicate.getOperator();
      if( operator == 0)
      {
        Condition condition = new Condition( _attributeDescriptors);
        condition.setPredicate( attributePredicate);
        conditions.add( condition);
      }
    }
  }
  
  public String getFolderName()
  {
   return this._folderName.getText();
  }
  
  private void updateOkButton()
  {
    if( null == _dialog )
      return;
    
    Document document = _folderName.getDocument();
    int length = document.getLength();
    
    // OK is enabled when the name has text or no name is required. For example, in create mode
    // with the field cleared, the length is 0 and folderNameRequired is true, so OK is disabled.
    boolean bEnable = length > 0 || !folderNameRequired;
    _dialog.setOKButtonEnabled( bEnable );
  }  
}
