/*
 * Presents one entry of a resource catalog as a navigator node and carries out the edits made
 * through it. Each node wraps a CatalogContext that is a static catalog folder, a dynamic folder
 * driven by a JNDI filter over a repository path, or a repository reference, and most methods
 * branch on those cases. Child nodes share the parent's Catalog. Changes go through Folder and
 * DynamicFolder objects and are made persistent with flushChanges on the RescatContext or its
 * RCSession. Caught catalog, naming and predicate exceptions are reported in dialogs rather than
 * rethrown.
 */
package oracle.jdeveloper.rescat2.nodes;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Iterator;

import javax.naming.Binding;
import javax.naming.NamingException;
import javax.swing.Icon;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.catalog.DynamicFolder;
import oracle.adf.rc.catalog.DynamicFolderSource;
import oracle.adf.rc.catalog.Folder;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.exception.PredicateException;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryParser;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.OverlayIcon;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Locatable;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.NodesUtil;
import oracle.jdeveloper.rescat2.util.Settings;
import oracle.jdevimpl.rescat2.dialogs.advancedsearch.AdvancedSearchDialog;
import oracle.jdevimpl.rescat2.dialogs.createcat.CatalogDialog;
import oracle.jdevimpl.rescat2.search.SearchParameters;

/**
 * 
 * A CatalogContextNode represents a node which has an associated CatalogContext.
 * Thus, it may be a Catalog itself, a Folder, a DynamicFolder, or an object
 * associated with one of those.
 *
 */
public class CatalogContextNode extends DirContextNode 
{
  /**
   * The catalog must be non-null, which is checked only when assertions are enabled. It is the
   * catalog the whole subtree belongs to, and createChildNode passes it unchanged to every child.
   */
  public CatalogContextNode( RescatContext rescatContext,
                             Element associatedNode,
                             Catalog catalog,
                             CatalogContext catCtx,
                             String nodeName,
                             String friendlyName)
  {
    super(rescatContext, associatedNode, catCtx, nodeName,friendlyName);
    
    assert(catalog != null);
    mCatalog = catalog;
  }

  /**
   * With doit false this only reports whether Properties applies. That is true for a catalog root
   * or a dynamic folder, because both helper methods always return true; static subfolders and
   * repository references get false. With doit true the matching editor dialog is also opened.
   */
  @Override
  public boolean whenProperties(Context context, boolean doit) 
  {
    boolean ret = false;

    if (isCatalogRoot()) 
    {
      ret = whenEditCatalog(context, doit);
    }
    else if (isDynamicFolder()) 
    {
      ret = whenEditDynamicFolder(context, doit);
    }
    
    return ret;
  }
  
  /**
   * Each child is parented to this node, reuses this node's Catalog, and takes the binding name as
   * both its node name and its friendly name.
   */
  @Override
  protected DirContextNode createChildNode(Binding binding, CatalogContext childCtx) 
  {
    String childName = binding.getName();
    RescatContext rescatContext = getRescatContext();
    CatalogContextNode catalogContextNode = 
                        new CatalogContextNode( rescatContext,
                                                this,
                                                getCatalog(),
                                                childCtx,
                                                childName,
                                                childName );

    return catalogContextNode;
  }
  

  /**
   * Folders can be added only to a static catalog folder, not to a dynamic folder or a repository
   * reference.
   */
  public boolean canCreateFolder() 
  {
    CatalogContext ctx = getCatalogContext();
    return ctx.isCatalogFolder();
  }
  
  /**
   * Any element of this folder with that name counts as a match, and the name is looked up
   * directly through findElementByName.
   */
  public boolean catalogFolderExists(String folderName) 
  {
    boolean retval = false;
    
    Folder folder = getCatalogFolder();

    if (folder.findElementByName(folderName) != null)
    {
      retval = true;
    }
      
    return retval;  
  }


  /**
   * Adds a static subfolder with folderName as its name and flushes the session. A
   * CatalogException is shown to the user with the localized create-folder error message instead
   * of being propagated.
   */
  public void createFolder(String folderName) 
  {
    try
    {
      RCSession rcSession = getRescatContext().getRcSession();
      Folder folder = getCatalogFolder();
      folder.addFolder("folder", folderName);
      rcSession.flushChanges();
    }
    catch(CatalogException e) 
    {
      String message = MessageFormat.format(ResCat.getString(ResCat.CREATE_FOLDER_ERROR),
                                            e.getMessage());
  
      MessageDialog.error(Ide.getMainWindow(), message, ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE), null);
    }
    
  }

  /**
   * Stores a dynamic folder whose contents are the predicate applied to dirContextNode. The
   * predicate is written as a JNDI filter string, the repository id is the name of the repository
   * root above dirContextNode, and the path is that node's path within the repository.
   */
  public void createDynamicFolder(DirContextNode dirContextNode, Predicate predicate, boolean includeSubfolders,
      String folderName) 
  {
    // This is resolved before the try block, and the repository root's name becomes the repository
    // id recorded in the folder's source.
    RepositoryRootNode repositoryRootNode = NodesUtil.getRepositoryRootNode(dirContextNode);
    try 
    {
      RCSession rcSession = getRescatContext().getRcSession();
      Folder folder = getCatalogFolder();  

      // A null folder means getCatalogFolder found this node is not a static folder and has
      // already shown its own message; this adds a message naming the folder that could not be
      // created.
      if (folder == null)
      {
        String message = MessageFormat.format(ResCat.getString(ResCat.CREATE_FOLDER_ERROR),
                                              folderName);
  
        MessageDialog.error(Ide.getMainWindow(), message, ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE), null);
        return;
      }

      StringBuffer jndiFilterExpression = new StringBuffer();
      predicate.toJndiFilterExpression(jndiFilterExpression);
      String repositoryId = repositoryRootNode.getName();
      String path = NodesUtil.getPath(dirContextNode);
      folder.addDynamicFolder("dynamicFolder", folderName, jndiFilterExpression.toString(), repositoryId, path,
          includeSubfolders);
  
      rcSession.flushChanges();
    }
    catch(CatalogException e) 
    {
      String message =  MessageFormat.format(ResCat.getString(ResCat.CREATE_FOLDER_ERROR),
                                             e.getMessage());
  
      MessageDialog.error(Ide.getMainWindow(), message, ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE), null);
    }
  }

  /**
   * Replaces the query of the dynamic folder this node represents: the predicate is rewritten as
   * its JNDI filter expression and the old sources give way to one built from dirContextNode. This
   * node must be a dynamic folder, since getDynamicFolder otherwise shows an error and returns
   * null.
   */
  public void setDynamicFolderQuery(DirContextNode dirContextNode, Predicate predicate, boolean includeSubfolders) 
  {
    DynamicFolder dynamicFolder = getDynamicFolder();

    StringBuffer buffer = new StringBuffer();
    try 
    {
      predicate.toJndiFilterExpression(buffer);
      dynamicFolder.setExpression(buffer.toString());
  
      // Remove all existing sources before adding the new one.
      for (Iterator iterator = dynamicFolder.listSources(); iterator.hasNext();) 
      {
        DynamicFolderSource dynamicFolderSource = (DynamicFolderSource) iterator.next();
        dynamicFolder.removeSource(dynamicFolderSource);
      }
      // The new source is derived from dirContextNode exactly as createDynamicFolder derives it:
      // repository root name as id, NodesUtil path as location.
      RepositoryRootNode repositoryRootNode = NodesUtil.getRepositoryRootNode(dirContextNode);
      String repositoryId = repositoryRootNode.getName();
      String path = NodesUtil.getPath(dirContextNode);
     
      dynamicFolder.addSource(repositoryId, path, includeSubfolders);
            
      getRescatContext().flushChanges();
    }
    catch (PredicateException e) 
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    catch (NamingException e) 
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
  }

  /**
   * Copies a result list into a new static subfolder named name. Each child of resultsNode is
   * added under its short label through the private addToCatalog, so the same type rules apply.
   * Each addition flushes, and one more flush runs after the loop.
   */
  public void saveSearchResults(Element resultsNode, String name) 
  {
    try 
    {
      Folder folder = getCatalogFolder();
      Folder newFolder = folder.addFolder(name, name);
  
      Iterator children = resultsNode.getChildren();
      while (children.hasNext()) 
      {
        Element child = (Element) children.next();
        addToCatalog(newFolder, child,  child.getShortLabel());
      }
  
      getRescatContext().flushChanges();
    }
    catch (CatalogException e) 
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
  }

  /**
   * Saves the search results to the catalog as a saved search
   * @param params the search parameters to be saved
   * @param name the name of the saved seach
   */
  public final void saveSearchResults(SearchParameters params, String name)
  {
    Element searchRoot = params.getSearchRoot();
    
    // The source path stored below is taken from a DirContextNode, so a search rooted anywhere
    // else ends here with a message.
    if (!(searchRoot instanceof DirContextNode))
    {
      MessageDialog.error(Ide.getMainWindow(),
          "Search root is not a DirContextNode", 
          ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE),
          null);
      return;
    }

    DirContextNode searchedNode =
      (DirContextNode)searchRoot;

    // The repository root above the search root supplies the repository id for the saved dynamic
    // folder.
    RepositoryRootNode repositoryRootNode = 
      NodesUtil.getRepositoryRootNode(params.getSearchRoot());

    Predicate predicate = params.getPredicate();

    try
    {
      RCSession rcSession = getRescatContext().getRcSession();
      Folder folder = getCatalogFolder();
      if (folder == null)
      {
        String message = MessageFormat.format(ResCat.getString(ResCat.CREATE_FOLDER_ERROR),
                                              name);
  
        MessageDialog.error(Ide.getMainWindow(), message, ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE), null);
        return;
      }

      StringBuffer jndiFilterExpression = new StringBuffer();
      predicate.toJndiFilterExpression(jndiFilterExpression);
      String expression = jndiFilterExpression.toString();

      String repositoryId = repositoryRootNode.getName();
      String path =  NodesUtil.getPath(searchedNode); 

      // Unlike createDynamicFolder, name is passed as both of the first two arguments, and the
      // subfolder flag comes from the search parameters.
      folder.addDynamicFolder(name, name, expression, repositoryId, path, params.includeSubFolders());
  
      rcSession.flushChanges();
    }
    catch(CatalogException e) 
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
  }

  /**
   * isCatalogFolder is checked first so that getCatalogFolder, which shows an error dialog for
   * other contexts, runs only when it will succeed. The root is the folder that is itself the
   * Catalog object; subfolders are plain Folders.
   */
  public boolean isCatalogRoot() 
  {
    boolean retval = false;
    if (isCatalogFolder()) 
    {
      Folder f = getCatalogFolder();
      retval = (f instanceof Catalog);
    }
    return retval;
  }

  public Catalog getCatalog() 
  {
    return mCatalog;
  }

  /**
   * A catalog folder shows the tooltip prefix and short label, plus a space, the description
   * prefix and the description only when the description is non-empty. The dynamic-folder branch
   * appends the description whenever it is non-null, even if it is empty. Other contexts use the
   * inherited tooltip.
   */
  @Override
  public String getToolTipText() 
  {
    String retval = null;
  
    if (isCatalogFolder())
    {
      StringBuilder buffer = new StringBuilder(100);
      buffer.append(ResCat.getString(ResCat.CATALOG_FOLDER_TOOLTIP));
      buffer.append(getShortLabel());
      Folder f = getCatalogFolder();
      String description = f.getDescription();
      if (description != null && description.length() > 0) 
      {
        buffer.append(" ");
        buffer.append(ResCat.getString(ResCat.FOLDER_DESCRIPTION_TOOLTIP));
        buffer.append(description);
      }
      retval = buffer.toString();
    }
    else if (isDynamicFolder()) 
    {
      StringBuilder buffer = new StringBuilder(100);
      buffer.append(ResCat.getString(ResCat.DYNAMIC_FOLDER_TOOLTIP));
      buffer.append(getShortLabel());
  
      DynamicFolder df = getDynamicFolder();
      String description = df.getDescription();
      if (description != null) 
      {
        buffer.append(" ");
        buffer.append(ResCat.getString(ResCat.FOLDER_DESCRIPTION_TOOLTIP));
        buffer.append(description);
      }
      retval = buffer.toString();
    }
    else 
    {
      retval = super.getToolTipText();
    }
    return retval;
  }

  /**
   * Returns the catalog icon if this is a catalog root,
   * otherwise the inherited icon.
   */
  @Override
  public Icon getIcon() 
  {
    if (isCatalogRoot())
    {
      Icon icon = OracleIcons.getIcon("catalog.png");
  
      // A non-null filter on the catalog root adds the filter overlay on top of the catalog icon.
      if (getFilter() != null) 
      {
        Icon filterOverlay = ResCat.getIcon(ResCat.FILTER_OVERLAY_ICON);
        icon = new OverlayIcon(icon, filterOverlay);
      }
  
      return icon;
    }
    else 
    {
      return super.getIcon();
    }
  }

  public boolean isCatalogFolder() 
  {
    CatalogContext ctx = getCatalogContext();
    return ctx.isCatalogFolder();
  }

  /**
   * Returns null and shows an error dialog naming this node when the context is not a static
   * catalog folder. Checking isCatalogFolder first avoids the dialog.
   */
  public Folder getCatalogFolder() 
  {
    CatalogContext ctx = getCatalogContext();

    Folder ret = null;
    if (ctx.isCatalogFolder()) 
    {
      ret = ctx.getCatalogFolder();
    }
    else 
    {
      String message = MessageFormat.format(ResCat.getString(ResCat.CREATE_FOLDER_ERROR_NOT_CATALOG_FOLDER),
                                            getName());
      
      MessageDialog.error(Ide.getMainWindow(), message, ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE), null);
    }
      
    return ret;
  }

  public boolean isDynamicFolder() 
  {
    CatalogContext ctx = getCatalogContext();
    return ctx.isDynamicFolder();
  }

  /**
   * Mirrors getCatalogFolder for dynamic folders. It returns null with the same
   * not-a-catalog-folder message when the context is not a dynamic folder.
   */
  public DynamicFolder getDynamicFolder() {
    CatalogContext ctx = getCatalogContext();

    DynamicFolder ret = null;
    if (ctx.isDynamicFolder()) {
      ret = ctx.getDynamicFolder();
    }
    else 
    {
      String message = MessageFormat.format(ResCat.getString(ResCat.CREATE_FOLDER_ERROR_NOT_CATALOG_FOLDER),
                                            getName());
      MessageDialog.error(Ide.getMainWindow(), message, ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE), null);
    }
      
    return ret;
  }
  
  /**
   * Adds selectedElement under resourceName to this node's folder, so this node must be a static
   * catalog folder.
   */
  public void addToCatalog(Element selectedElement, String resourceName) 
  {
    Folder folder = getCatalogFolder();
    addToCatalog(folder, selectedElement, resourceName);
  }

  /**
   * The order of the instanceof tests matters: CatalogContextNode extends DirContextNode, so
   * catalog nodes must be matched first or folders would be stored as repository references.
   * Elements that are neither directory nodes nor Locatable are ignored and nothing is flushed.
   */
  private void addToCatalog(Folder thisFolder, Element elementToAdd,
      String resourceName) 
  {
    RescatContext rescatCtx = getRescatContext();
        
    if (elementToAdd instanceof CatalogContextNode) 
    {
      CatalogContextNode catalogNode = (CatalogContextNode) elementToAdd;
      if (catalogNode.isCatalogFolder()) 
      {
        // An existing static folder is moved, not copied. It is detached from its parent first, if
        // it has one, then added here, and any filter saved for its old path is copied to its new
        // path.
        Folder theFolder = catalogNode.getCatalogFolder();
        Folder origParent = theFolder.getParentFolder();
        if (null != origParent) 
        {
          origParent.remove(theFolder);
        }
        try 
        {
          thisFolder.add(theFolder);
          addFilter(catalogNode, resourceName);
          rescatCtx.flushChanges();
        }
        catch (CatalogException ex) 
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
        }
      }
      else if (catalogNode.isDynamicFolder()) 
      {
        // A dynamic folder is moved the same way, detached from its parent and added here, but no
        // filter is copied for it.
        DynamicFolder theFolder = catalogNode.getDynamicFolder();
        Folder origParent = theFolder.getParentFolder();
        origParent.remove(theFolder);
        try 
        {
          thisFolder.add(theFolder);
          rescatCtx.flushChanges();
        }
        catch (CatalogException ex) 
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
        }
      }
      else 
      {
        // Any other catalog context is a repository reference. A new reference to the same
        // repository location is added, and its filter follows it.
        addRepositoryToCatalog(thisFolder, catalogNode, resourceName);
        addFilter(catalogNode, resourceName);
        rescatCtx.flushChanges();
      }
    }
    else if (elementToAdd instanceof DirContextNode) 
    {
      DirContextNode dirContextNode = (DirContextNode) elementToAdd;
      addRepositoryToCatalog(thisFolder, dirContextNode, resourceName);
      addFilter(dirContextNode, resourceName);
      rescatCtx.flushChanges();
    }
    else if (elementToAdd instanceof Locatable) 
    {
      // Non-directory nodes become resource entries, decoded from their URL by
      // addResourceToCatalog.
      addResourceToCatalog(thisFolder, (Locatable) elementToAdd,
          resourceName);
      rescatCtx.flushChanges();
    }
  }

  /**
   * Children may be removed only from a mutable static catalog folder, and with doit false this
   * only reports that. Folders, dynamic folders and repository references are removed by their
   * catalog object. A plain Locatable is removed through a RepositoryReference rebuilt from its
   * decoded URL.
   */
  @Override
  public boolean whenDelete(Element childNode, boolean doit) 
  {
  
    boolean ret = false;
    if (isCatalogFolder()) 
    {
      Folder currentFolder = getCatalogFolder();
        // If this folder is mutable, then we can allow
        // its children to be removed.
      ret = currentFolder.isMutable();
      
      if (ret && doit) 
      {
        RescatContext rescatContext = getRescatContext();
        try 
        {
          if (childNode instanceof CatalogContextNode) 
          {
            CatalogContextNode childCtxNode = (CatalogContextNode) childNode;
            CatalogContext childCtx = childCtxNode.getCatalogContext();
            if (childCtx.isCatalogFolder()) 
            {
              Folder childFolder = childCtx.getCatalogFolder();
              currentFolder.remove(childFolder);
            }
            else if (childCtx.isDynamicFolder()) 
            {
              DynamicFolder childDynFolder = childCtx.getDynamicFolder();
              currentFolder.remove(childDynFolder);
            }
            else 
            {
              RepositoryReference reposRef = childCtx.getRepositoryReference();
              currentFolder.remove(reposRef);
            }
          }
          else if (childNode instanceof Locatable) 
          {
            Locatable locatableChild = (Locatable) childNode;
            URL url = locatableChild.getURL();
            if (url != null) 
            {
              // decodeURL yields the repository id, the repository path and the name of the owning
              // RescatContext. A URL it cannot decode gives null, in which case nothing is
              // removed, though changes are still flushed.
              String[] decodedURL = 
                  ResourceNodeFactory.getInstance().decodeURL(url);
              if (decodedURL != null) 
              {
                assert (isMyRescatContext(decodedURL[2]));
                RepositoryReference reposRef =
                  new RepositoryReference(decodedURL[0], decodedURL[1]);
                currentFolder.remove(reposRef);
              }
            }
          }
          rescatContext.flushChanges();
        }
        catch (NamingException e) 
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }
      }
    }

    return ret;
  }

  
  /**
   * Overrides setAttributes ensuring that the given element is
   * not erasable and not renamable.
   */
  @Override
  protected void setAttributes(Element element) 
  {
    if (element != null) 
    {
      Attributes attrs = element.getAttributes();
      attrs.unset(ElementAttributes.ERASEABLE);
      attrs.unset(ElementAttributes.RENAMEABLE);
    }
  }

  /**
   * Always returns true, so Properties stays enabled for every catalog root. The description and
   * contact are written to the Catalog and flushed only when the user confirms the dialog.
   */
  private boolean whenEditCatalog(Context context, boolean doit) 
  {
    // Open the edit properties dialog
    if (doit) 
    {
      CatalogDialog dialog = new CatalogDialog(this);
      Component gui = context.getView().getGUI();
      if (dialog.runDialog(gui)) 
      {
        String contact = dialog.getCatalogContact();
        Catalog catalog = getCatalog();
        String desc = dialog.getCatalogDescription();
        catalog.setDescription(desc);
        catalog.setContact(contact);

        getRescatContext().flushChanges();
      }
    }

    return true;
  }

  /**
   * Rebuilds the dialog's starting state from the stored folder. The first source gives the
   * searched node and the subfolder flag, and the stored JNDI expression is parsed back into a
   * Predicate. A parse failure is reported and the dialog still opens, with a null predicate. The
   * scope is an AllConnectionsNode, so the new root may lie in any connection.
   */
  private boolean whenEditDynamicFolder(Context context, boolean doit) 
  {

    if (doit) 
    {
      AllConnectionsNode allConnectionsNode =
          new AllConnectionsNode(getRescatContext());

      DynamicFolder dynamicFolder = getDynamicFolder();

      Predicate currentPredicate = null;
      Iterator sourcesIterator = dynamicFolder.listSources();
      DynamicFolderSource dynamicFolderSource =
          (DynamicFolderSource)sourcesIterator.next();
      boolean includeSubfolders = dynamicFolderSource.includeSubfolders();
      RepositoryReference reference = dynamicFolderSource.getReference();
      String repositoryId = reference.getRepositoryId();
      String repositoryPath = reference.getRepositoryPath().toString();
      Element searchIn = NodesUtil.getNode(repositoryId, repositoryPath);
      try 
      {
        currentPredicate = QueryParser.parse(dynamicFolder.getExpression());
      }
      catch (PredicateException e) 
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }

      SearchParameters currentParams =
          new SearchParameters(getRescatContext(), currentPredicate, searchIn,
                               includeSubfolders);
      AdvancedSearchDialog dialog =
          new AdvancedSearchDialog(allConnectionsNode, currentParams, false);
      if (dialog.runEditDynamicFolderDialog(getName())) 
      {
        SearchParameters newParams = dialog.getSearchParameters();
        // The cast is needed because setDynamicFolderQuery derives the repository id and path from
        // a DirContextNode.
        DirContextNode newRoot = (DirContextNode)newParams.getSearchRoot();
        Predicate newPredicate = newParams.getPredicate();
        boolean newIncludeSubfolders = newParams.includeSubFolders();

        setDynamicFolderQuery(newRoot, newPredicate, newIncludeSubfolders);
      }
    }
    return true;
  }

  /**
   * Only static and dynamic folders may be renamed; repository references and resources get false.
   * With doit true the new name is set on the child's folder object and flushed.
   */
  @Override
  protected boolean whenRename(Element childNode, String newName, boolean doit) 
  {
    boolean ret = false;
    if (childNode instanceof CatalogContextNode) 
    {
      CatalogContextNode childCtxNode = (CatalogContextNode) childNode;

      // We only allow non-repository items to be renamed
      if (childCtxNode.isCatalogFolder() || childCtxNode.isDynamicFolder()) 
      {
        ret = true;
        if (doit) 
        {
          if (childCtxNode.isCatalogFolder()) 
          {
            Folder childFolder = childCtxNode.getCatalogFolder();
            childFolder.setName(newName);
          }
          else if (childCtxNode.isDynamicFolder()) 
          {
            DynamicFolder childDynFolder = childCtxNode.getDynamicFolder();
            childDynFolder.setName(newName);
          }

          RescatContext rescatCtx = getRescatContext();
          rescatCtx.flushChanges();
        }
      }
    }
    return ret;
  }

  /**
   * Stores a repository reference decoded from the node's URL. Index 0 is the repository id, index
   * 1 the repository path, and index 2 the name of the owning RescatContext, which is asserted to
   * be this node's.
   */
  private void addRepositoryToCatalog(Folder thisFolder,
      DirContextNode nodeToAdd, String resourceName) 
  {
    URL url = nodeToAdd.getURL();
    String[] decodedURL = 
        ResourceNodeFactory.getInstance().decodeURL(url);

    String repositoryId = decodedURL[0];
    String repositoryPath = decodedURL[1];
    assert (isMyRescatContext(decodedURL[2]));

    thisFolder.addRepository("repository", resourceName, repositoryId,
      repositoryPath, true);
  }

  private void addResourceToCatalog(Folder thisFolder, Locatable nodeToAdd,
      String resourceName) 
  {
    // WSDL artifact nodes provide their catalog URL through getRCURL,
    // looked up by reflection; any other node, or no such class, keeps its own URL.
    URL url = nodeToAdd.getURL();
    try 
    {
      Class rcWsdlArtifactNodeClass =
        Class.forName("oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode");

      if (rcWsdlArtifactNodeClass != null && 
          rcWsdlArtifactNodeClass.isInstance(nodeToAdd)) 
      {
        // getDeclaredMethod finds getRCURL only if that class declares it itself. A missing method
        // or a failed invocation is swallowed below, leaving url as the node's own URL.
        Method method =
            rcWsdlArtifactNodeClass.getDeclaredMethod("getRCURL");
        url = (URL)method.invoke(nodeToAdd);
      }
      else 
      {
        url = nodeToAdd.getURL();
      }
    }
    catch (ClassNotFoundException e) 
    {
    }
    catch (NoSuchMethodException e) 
    {
    }
    catch (IllegalAccessException e) 
    {
    }
    catch (InvocationTargetException e) 
    {
    }

    // A URL that decodeURL cannot read gives null, and then no resource entry is added.
    String[] decodedURL = 
        ResourceNodeFactory.getInstance().decodeURL(url);
    if (decodedURL != null) 
    {
      String repositoryId = decodedURL[0];
      String repositoryPath = decodedURL[1];
      assert (isMyRescatContext(decodedURL[2]));

      thisFolder.addResource("resource", resourceName, repositoryId,
                             repositoryPath);
    }
  }

  /**
   * Copies the filter of the source node, if it has one, to the path of
   * the added resource under this node.
   *
   * @param sourceNode The source of the add.
   * @param resourceName The name of the resource.
   */

  private void addFilter(DirContextNode sourceNode, String resourceName) 
  {
    // Filters are keyed by full path. The copy is keyed by this node's full path with resourceName
    // appended and no separator added, so a node at path P receiving resource R stores it under P
    // followed directly by R.
    Settings settings = Settings.getSettings();
    String thatFullPath = sourceNode.getFullPath();
    String filter = settings.getFilter(thatFullPath);

    if (filter != null) 
    {
      String thisFullPath = getFullPath();

      settings.setFilter(thisFullPath + resourceName, filter);
    }
  }

  /**
   * Returns true if the RescatContext of the node corresponding to rescatContextName
   * is this node's context, otherwise, returns false.
   * @param rescatContextName
   * @return true if the RescatContexts are the same
   */
  private boolean isMyRescatContext(String rescatContextName) 
  {
    // It is called only inside assert statements, so it runs only when assertions are enabled;
    // equality is decided by RescatContext.equals.
    RescatContextRegistry registry = RescatContextRegistry.getInstance();
    RescatContext rescatContext = registry.getRescatContext(rescatContextName);
    return getRescatContext().equals(rescatContext);
  }


  /**
   * Set in the constructor and handed to every node created beneath this one.
   */
  private Catalog mCatalog = null;
}
