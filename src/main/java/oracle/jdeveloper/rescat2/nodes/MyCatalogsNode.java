package oracle.jdeveloper.rescat2.nodes;

import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.naming.NamingException;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.catalog.Folder;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.exception.CatalogRuntimeException;
import oracle.adf.rc.exception.DefinitionNotFoundException;
import oracle.ide.Ide;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * Root node listing the catalogs of the current session. It supports creating,
 * deleting and renaming catalogs.
 */

public final class MyCatalogsNode extends ExtendedGenericNode<Element>
{
  /**
   * The singleton instance.
   */
  private static MyCatalogsNode INSTANCE;

  /**
   * Flag indicating if the view is shown which allows for suppression of updates in case
   * nobody is looking at the data.
   */
  private boolean isViewShown = false;

  /**
   * Returns the singleton instance of this class.
   *
   * @return  the singleton instance
   */
  public static MyCatalogsNode getInstance()
  {
    // The instance is created lazily on first call.
    if (INSTANCE == null)
    {
      RescatContext rescatContext = RescatContext.getInstance();
      INSTANCE = new MyCatalogsNode(rescatContext);
    }
    return INSTANCE;
  }

  /**
   * Constructor.
   *
   * @param context   the context instance
   */
  private MyCatalogsNode(RescatContext context)
  {
    // This is a root node with a null parent that always fetches its children in the background.
    super(context, null, true);
  }

  protected void loadCache()
  {
    // Until the view is shown, this loads nothing, yet the caller still marks the cache loaded.
    // The first real listing then comes through updateCache after viewShown.
    if (isViewShown && ensureOpen())
    {
      RescatContext rescatContext = getRescatContext();
      RCSession rcSession = rescatContext.getRcSession();
      try
      {
        Collection<Catalog> catalogs = rcSession.listCatalogs(3, true);
        for (Catalog catalog : catalogs)
        {
          // A NamingException skips only that catalog; the rest are still added.
          try
          {
            String cacheKey = getCacheKey(catalog);
            CatalogContextNode catalogContextNode =
              createNodeFromCatalog(rescatContext, catalog);
            addChild(cacheKey, catalogContextNode);
          }
          catch (NamingException e)
          {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
          }
        }
      }
      catch (CatalogException e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }
    }
  }

  @Override
  protected void updateCache()
  {
    if (isViewShown)
    {
      // grab copy of existing keys
      Set<String> keys = new HashSet<String>(getCacheKeys());
      RescatContext rescatContext = getRescatContext();
      RCSession rcSession = rescatContext.getRcSession();
      try
      {
        Collection<Catalog> catalogs = rcSession.listCatalogs(3, true);
        for (Catalog catalog : catalogs)
        {
          try
          {
            String cacheKey = getCacheKey(catalog);
            // Existing nodes are kept as they are. Keys are catalog ids, so a renamed catalog
            // keeps its old node until the cache is cleared.
            if (keys.contains(cacheKey))
            {
              // if the cache already has this key then we don't have work to do
              keys.remove(cacheKey);
            }
            else
            {
              CatalogContextNode catalogContextNode = createNodeFromCatalog(rescatContext, catalog);
              addChild(cacheKey, catalogContextNode);
              keys.remove(cacheKey);
            }
          }
          catch (NamingException e)
          {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
          }
        }
      }
      catch (CatalogException e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        // nothing was listed, so no catalog is known to be gone
        keys.clear();
      }
      // now remove keys that may be left
      for (String oldKey : keys)
      {
        removeChild(oldKey);
      }
    }
  }

  /**
   * A call from the view indicates that it has been shown and any structure events may be
   * fired now. The first call to viewShown results in a refresh of the node.
   */
  public void viewShown()
  {
    // Only the first call refreshes. The flag is never reset to false.
    if (!isViewShown)
    {
      isViewShown = true;
      forceRefresh();
    }
  }

  /**
   * Returns the short label for this node.
   *
   * @return  the short label for this node
   */
  public String getShortLabel()
  {
    return ResCat.getString(ResCat.MY_CATALOGS_NODE_SHORT_LABEL);
  }

  /**
   * Creates a new catalog with the catalog name, description and contact information.
   *
   * @param name  the catalog name
   * @param description  the catalog description
   * @param contact  the contact information
   */
  public void createCatalog(String name, String description, String contact)
  {
    RescatContext rescatContext = getRescatContext();
    RCSession rcSession = rescatContext.getRcSession();
    try
    {
      String id = generateCatalogId(rcSession, name);
      rcSession.createCatalog(id, name, description, contact);
      // The new catalog is flushed before the refresh so that the next listing includes it. On
      // failure there is no refresh.
      rcSession.flushChanges();
      forceRefresh();
    }
    catch (CatalogException e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
  }

  /**
   * Deletes the catalog of the specified child node from the session.
   *
   * @param child  the selected catalog node
   */
  public boolean whenDelete(Element child, boolean doit)
  {
    // When doit is false, returning true reports that deletion is supported. True is also returned
    // for non-catalog children and when deletion fails.
    if (doit && child instanceof CatalogContextNode)
    {
      CatalogContextNode catalogContextNode = (CatalogContextNode)child;
      RescatContext rescatContext = getRescatContext();
      RCSession rcSession = rescatContext.getRcSession();
      // The catalog is deleted by the id of its catalog folder.
      String catalogId = catalogContextNode.getCatalogContext().getCatalogFolder().getId();
      try
      {
        rcSession.deleteCatalog(catalogId);
        rcSession.flushChanges();
        forceRefresh();
      }
      catch (CatalogException e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }
    }
    return true;
  }
  
  /**
   * Iterates over all the catalogs and removes repository references for the
   * repository connection corresponding to the specified alias.
   * 
   * @param conn name of the repository connection alias whose references are
   *          to be removed
   */
  public void removeConnectionReferences(String conn)
  {
    RescatContext rescatCtx = getRescatContext();
    Set<String> keys = getCacheKeys();

    // This iterates the live key view. No child is added or removed during the loop, and every
    // cached child is a CatalogContextNode.
    for (String key : keys)
    {
      CatalogContextNode child = (CatalogContextNode)getChild( key );
      Catalog c = child.getCatalog();

      c.removeRepositoryReferences(conn, true);
    }//end - for()

    // Changes are flushed once, after all catalogs have been updated.
    rescatCtx.flushChanges();
    forceRefresh();
  }//end - removeConnectionReferences()

  /**
   * Renames the catalog folder of the specified child catalog node.
   *
   * @param newName   the new name.
   * @return true if the child can be renamed.
   */
  protected boolean whenRename(Element childNode, String newName, boolean doit)
  {
    if (!(childNode instanceof CatalogContextNode))
      return false;

    CatalogContextNode catalogContextNode = (CatalogContextNode)childNode;
    assert (catalogContextNode.isCatalogRoot());
   
    if (doit)
    {
      Folder childFolder = catalogContextNode.getCatalogFolder();
      // The folder name changes but the cache key, the catalog id, does not.
      childFolder.setName(newName); 
      RescatContext rescatCtx = RescatContext.getInstance();
      rescatCtx.flushChanges();
      forceRefresh();        
    }

    return true;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Overridden so that catalogs are not read-only and may be removed and deleted.
   */
  @Override
  protected void setAttributes(Element element)
  {
    // Unlike the base class, this does not set READ_ONLY or clear REMOVEABLE and DELETEABLE. Only
    // erase and rename are turned off.
    if (element != null)
    {
      Attributes attrs = element.getAttributes();
      attrs.unset( ElementAttributes.ERASEABLE );
      attrs.unset( ElementAttributes.RENAMEABLE );
    }
  }

  /**
   * Creates a cache key for the specified <code>Catalog</code>.
   *
   * @param catalog model catalog object
   * @return the cache key
   */
  private String getCacheKey(Catalog catalog)
  {
    // Catalogs sharing an id map to one cache entry; the last one added wins.
    return catalog.getId();
  }

  /**
   * Creates a catalog context node for the specified Model catalog object with dir context
   * initialized.
   *
   * @param rescatContext   the rescat context
   * @param catalog   model catalog object
   * @return the catalog context node
   */
  private CatalogContextNode createNodeFromCatalog(RescatContext rescatContext, Catalog catalog)
    throws NamingException
  {
    Hashtable env = new Hashtable(10);
    CatalogContext catalogContext = catalog.getInitialContext(rescatContext.getRcSession(), env);
    CatalogContextNode catalogContextNode = new CatalogContextNode(rescatContext, this,
      catalog,
      catalogContext,
      catalog.getName(),
      catalog.getDescription());
    return catalogContextNode;
  }

  /**
   * Generates a unique catalog id to be used as the internal id of a catalog. Random ids
   * of the form "C&lt;number&gt;" are tried until one is not yet used by the session.
   *
   * @param rcSession  the session
   * @param catalogName  the catalog name
   * @return the unique catalog id
   */
  private static String generateCatalogId(RCSession rcSession, String catalogName)
  {
    String id = null;
    for (;;)
    {
      // The value lies in [0, Integer.MAX_VALUE). The cast truncates it, so 0.5 gives 1073741823
      // and the id "C1073741823".
      double randomValue = Math.random() * Integer.MAX_VALUE;
      id = "C" + Integer.toString((int)randomValue);
      try
      {
        // The loop ends only when the lookup reports the id as undefined. An id that is found
        // makes the loop try another value.
        rcSession.getCatalog(id);
      }
      catch (DefinitionNotFoundException dnfe)
      {
        // This catch comes before the broader CatalogException one, so an unknown id ends the loop
        // instead of being wrapped.
        break;
      }
      catch (CatalogException ce)
      {
        // Any other lookup failure is rethrown unchecked and leaves createCatalog.
        throw new CatalogRuntimeException(ce);
      }
    }
    return id;
  }
}
