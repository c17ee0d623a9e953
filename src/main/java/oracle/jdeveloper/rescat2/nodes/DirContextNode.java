package oracle.jdeveloper.rescat2.nodes;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;
import javax.naming.event.EventContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.adf.rc.core.BrokenItem;
import oracle.adf.rc.core.CatalogConstants;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogItem;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.Control;
import oracle.adf.rc.core.FilterControl;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.OperationInterruptedException;
import oracle.adf.rc.query.AttributePredicate;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.util.CatalogUtils;
import oracle.ide.Ide;
import oracle.ide.controls.OverlayIcon;
import oracle.ide.model.Element;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.Settings;

/**
 * This serves as the base-class of all nodes that represent JNDI-style catalogs.
 * The nodes can only contain direct children of type <code>CatalogContext</code>
 * (i.e. child catalogs) or <code>Resource</code> (e.g. shared data objects)
 * objects.
 */
public class DirContextNode
  extends ExtendedGenericNode<Element>
{
  private static final String SOURCE_CLASS = DirContextNode.class.getName();

  private static final Logger sLogger = Logger.getLogger(SOURCE_CLASS);

  /**
   * A single shared comparator; it holds no state.
   */
  private static final Comparator<Element> sContextComparator = new ContextComparator();

  private CatalogContext _catalogContext;

  private final String _name;

  private final String _description;

  /**
   * Constructs a display node used to represent a directory-type of catalog (i.e. JNDI context).
   * @param rescatContext
   *   ResCat context associated with this node
   * @param parent
   *   parent node of the new Node
   * @param catalogContext
   *   repository-specific context associated with this node
   * @param name
   *   the display name of this node
   * @param description
   *   the description
   */
  public DirContextNode(RescatContext rescatContext,
                        Element parent,
                        CatalogContext catalogContext,
                        String name,
                        String description)
  {
    super(rescatContext, parent, true);

    _catalogContext = catalogContext;
    _name = name;
    _description = description;

    // This is called from the constructor, so a subclass override runs before that subclass's own
    // fields are initialised and must not rely on them.
    installListeners(catalogContext);
  }

  /**
   * Install listener(s) for this node 
   * @param catalogContext
   *   catalog context
   */
  protected void installListeners(CatalogContext catalogContext)
  {
    // Only contexts that are EventContexts get a listener. Other contexts refresh only when asked
    // to.
    if (catalogContext instanceof EventContext)
    {
      EventContext eventContext = (EventContext)catalogContext;
      try
      {
        // add listener to receive any events from the repository
        eventContext.addNamingListener(CatalogConstants.EMPTY_NAME, EventContext.ONELEVEL_SCOPE, new NamespaceChangeListener()
        {
          public void objectAdded(NamingEvent evt)
          {
            forceRefresh();
          }

          public void objectRemoved(NamingEvent evt)
          {
            // A removal clears the filters stored under this node's full path before refreshing.
            String path = getFullPath();
            Settings settings = Settings.getSettings();
            settings.removeFilters(path);
            forceRefresh();
          }

          public void objectRenamed(NamingEvent evt)
          {
            String oldName = evt.getOldBinding().getName();
            String newName = evt.getNewBinding().getName();
            // The child path is getFullPath() followed directly by the binding name, with no
            // separator added here. The saved filter moves from the old path to the new one.
            String oldPath = getFullPath() + oldName;
            String newPath = getFullPath() + newName;
            Settings settings = Settings.getSettings();
            settings.renameFilter(oldPath, newPath);
            forceRefresh();
          }

          public void namingExceptionThrown(final NamingExceptionEvent evt)
          {
            // The notifier thread reports this; the dialog is shown on the event thread.
            SwingUtilities.invokeLater(new Runnable()
              {
                public void run()
                {
                  ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), evt.getException());
                }
              });
          }
        });
      }
      catch (NamingException e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }
    }
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#loadCache()
   */
  @Override
  protected void loadCache()
  {
    // The cache is cleared and the filter installed before listing, so listBindings() sees the
    // current filter as a request control.
    clearCache();

    installFilter();

    // load child catalog items
    if (ensureOpen())
    {
      NamingEnumeration<Binding> bindings = null;
      try
      {
        bindings = getCatalogContext().listBindings("");
      }
      catch (OperationInterruptedException oie)
      {
        // An interrupted listing still shows its partial results. The warning is deferred to the
        // event dispatch thread through invokeLater.
        bindings = oie.getIntermediateResults();

        // show the warning later on the EDT
        final OperationInterruptedException.InterruptType interruptType = oie.getInterruptType();
        Runnable showWarning =
          new Runnable()
          {
            public void run()
            {
              String title =
                MessageFormat.format(ResCat.getString(ResCat.FILTER_INFO_TITLE), getShortLabel());
              String message = null;
              // COUNT_EXCEEDED gets a message formatted with a fixed count. Any other interrupt
              // type gets a generic message.
              if (interruptType == OperationInterruptedException.InterruptType.COUNT_EXCEEDED)
              {
                message = MessageFormat.format(ResCat.getString(ResCat.FILTER_MAX_RESULTS_EXCEEDED_MSG),
                                               Long.valueOf(1000L));
              }
              else
              {
                message = ResCat.getString(ResCat.FILTER_TIMEOUT_MSG);
              }
              MessageDialog.information(Ide.getMainWindow(), message, title, null);
            }
          };
        SwingUtilities.invokeLater(showWarning);
      }
      catch (NamingException e)
      {
        // Any other failure is logged and leaves bindings null, so no children are added.
        sLogger.warning(e.getMessage());
      }

      while (bindings != null && bindings.hasMoreElements())
      {
        try
        {
          Binding binding = bindings.next();
          Object boundObject = binding.getObject();
          // Bindings that are not CatalogItems are skipped. Children are keyed by binding name,
          // and a failure on one binding is logged without stopping the loop.
          if (boundObject instanceof CatalogItem)
          {
            CatalogItem item = (CatalogItem)boundObject;
            String cacheKey = binding.getName();
            Element childElement = createElementFromObject(item);
            if (childElement != null)
            {
              addChild(cacheKey, childElement);
            }
          }
        }
        catch (NamingException e)
        {
          sLogger.warning(e.getMessage());
        }
      }
      try
      {
        if (bindings != null)
          bindings.close();
      }
      catch (NamingException e)
      {
        sLogger.warning(e.getMessage());
      }
    }
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#updateCache()
   */
  @Override
  protected void updateCache()
  {
    // Every update is a full reload.
    loadCache();
  }

  private String getCacheKey(CatalogItem item)
    throws NamingException
  {
    String retval = null;
    RepositoryReference reposRef = item.getRepositoryReference();
    if (reposRef != null)
    {
      retval = reposRef.toURI().toString();
    }
    else
    {
      // fall-back to using the CatalogReference as the key
      CatalogReference catalogRef = item.getCatalogReference();
      retval = catalogRef.toURI().toString();
    }
    return retval;
  }

  /**
   * CatalogContext is tested before Resource, so an object that is both becomes a DirContextNode.
   * Unmatched objects and null factory results give null, which loadCache() skips.
   */
  private Element createElementFromObject(Object childObj)
  {
    Element childElement = null;

    if (childObj instanceof CatalogContext)
    {
      CatalogContext childCtx = (CatalogContext)childObj;
      childElement = ResourceNodeFactory.getInstance().findOrCreateDirContextNode(getRescatContext(), childCtx, this);
    }
    else if (childObj instanceof Resource)
    {
      Resource resource = (Resource)childObj;
      Element element = ResourceNodeFactory.getInstance().findOrCreateElement(getRescatContext(), resource);
      if (element != null)
      {
        childElement = element;
      }
    }
    else if (childObj instanceof BrokenItem)
    {
      BrokenItem brokenItem = (BrokenItem)childObj;
      childElement = new BrokenCatalogNode(brokenItem);
    }
    return childElement;
  }

  DirContextNode createChildNode(Binding binding,
                                 CatalogContext childCtx)
  {
    String childName = binding.getName();

    RescatContext rescatContext = getRescatContext();
    // The binding name serves as both the name and the description.
    DirContextNode dirContextNode = new DirContextNode(rescatContext, this, childCtx, childName, childName);

    return dirContextNode;
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#getShortLabel()
   */
  @Override
  public String getShortLabel()
  {
    String label = getCatalogContext().getShortLabel();
    if (label == null || label.length() == 0)
    {
      // fall-back to using the name
      label = getName();
    }
    return label;
  }

  /**
   * Gets the name of this node.
   * @return
   *   name value
   */
  public String getName()
  {
    return _name;
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#getLongLabel()
   */
  @Override
  public String getLongLabel()
  {
    // Fallback order is long label, then short label, then the node name.
    String label = getCatalogContext().getLongLabel();
    if (label == null || label.length() == 0)
    {
      // fall-back to using short-label
      label = getShortLabel();
    }
    return label;
  }

  /**
   * Gets the <code>CatalogContext</code> associated with this node.
   * @return
   *   catalogContext context
   */
  public final CatalogContext getCatalogContext()
  {
    return _catalogContext;
  }

  /**
   * Sets the <code>CatalogContext</code> associated with this node (used only by subclasses).
   * @param ctx
   *   catalogContext context
   */
  protected final void setCatalogContext(CatalogContext ctx)
  {
    _catalogContext = ctx;

    // ensure cache reloads at next refresh
    clearCache();
  }

  /**
   * Gets all the unique attribute descriptors that are "known" in the context of
   * the catalog associated with this node.
   * @param attributeDescriptors
   *   map containing attribute descriptors by their respective ids
   * @throws NamingException
   */
  public final void getAttributeDescriptors(HashMap<String, AttributeDescriptor> attributeDescriptors)
    throws NamingException
  {
    // The schema is walked two levels deep, and only descriptors at the second level are
    // collected. Ids already in the map are kept, so the first descriptor seen for an id wins.
    DirContext schema = getCatalogContext().getSchema("");
    if (schema == null)
    {
      // no schema: fall back to a local one holding the title and identifier descriptors
      schema = CatalogUtils.getSchemaContext(new Hashtable<>());
      schema.bind("attributes/Title",
                  AttributeConstants.TITLE_DESCRIPTOR);
      schema.bind("attributes/Identifier",
                  AttributeConstants.IDENTIFIER_DESCRIPTOR);
    }

    NamingEnumeration<Binding> bindings = schema.listBindings("");
    while (bindings.hasMoreElements())
    {
      Binding binding = bindings.nextElement();
      Object boundObject = binding.getObject();
      if (boundObject instanceof DirContext)
      {
        DirContext dirContext = (DirContext)boundObject;
        NamingEnumeration<Binding> subBindings = dirContext.listBindings("");
        while (subBindings.hasMoreElements())
        {
          Binding subBinding = subBindings.nextElement();
          Object object = subBinding.getObject();
          if (object instanceof AttributeDescriptor)
          {
            AttributeDescriptor attributeDescriptor = (AttributeDescriptor)object;
            String id = attributeDescriptor.getId();
            if (!attributeDescriptors.containsKey(id))
            {
              attributeDescriptors.put(id, attributeDescriptor);
            }
          }
        }
      }
    }
  }

  /**
   * Runs a search over the Resources of the underlying Catalog, using the specified filter.
   * @param filter
   *   RFC 2254 String for the expected Result
   * @return
   *   namingEnumeration result of the search operation
   * @throws NamingException
   */
  public final NamingEnumeration<SearchResult> search(String filter)
    throws NamingException
  {
    // Passing null search controls leaves the search options to the context's defaults.
    NamingEnumeration<SearchResult> ret = _catalogContext.search("", filter, null);
    return ret;
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.ResourceNodeBase#getURL()
   */
  @Override
  public final URL getURL()
  {
    // The URL is computed lazily and stored only when non-null, so a null result is recomputed on
    // the next call.
    URL ret = super.getURL();
    if (ret == null)
    {
      ret = ResourceNodeFactory.getInstance().getCatalogContextURL(getRescatContext(), _catalogContext);
      if (ret != null)
      {
        setURL(ret);
      }
    }
    return ret;
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#isTrackedInNodeCache()
   */
  protected final boolean isTrackedInNodeCache()
  {
    return false;
  }

  /* (non-Javadoc)
   * @see oracle.ide.model.Element#getToolTipText()
   */
  public String getToolTipText()
  {
    CatalogContext ctx = getCatalogContext();
    String tip = ctx.getToolTipText();
    // A tooltip supplied by the context wins. Otherwise one is built from the label and the
    // repository reference.
    if (tip != null && tip.length() > 0)
    {
      return tip;
    }

    StringBuilder buffer = new StringBuilder(100);
    buffer.append(ResCat.getString(ResCat.REPOSITORY_FOLDER_TOOLTIP));
    buffer.append(getShortLabel());

    try
    {
      RepositoryReference reposRef = ctx.getRepositoryReference();
      if (reposRef != null)
      {
        String reposPath = reposRef.getRepositoryPath().toString();
        if (reposPath == null || reposPath.length() == 0)
        {
          // An empty repository path is shown as a fixed resource string.
          reposPath = ResCat.getString(ResCat.REPOSITORY_REFERENCE_ROOT_CONNECTION);
        }
        buffer.append(" ");
        buffer.append(ResCat.format(ResCat.REPOSITORY_REFERENCE_TEMPLATE, reposRef.getRepositoryId(), reposPath));
      }
    }
    catch (NamingException ne)
    {
      // ignored
    }

    return buffer.toString();
  }

  /**
   * Returns null unless the parent is a DirContextNode; otherwise it recurses through the parent's
   * path and appends "/" and this node's name.
   */
  String getPath()
  {
    String ret = null;
    Element parent = getParent();
    if (parent instanceof DirContextNode)
    {
      DirContextNode parentDirContextNode = (DirContextNode)parent;
      ret = parentDirContextNode.getPath() + "/" + getName();
    }
    return ret;
  }

  /**
   * Gets the filter for this DirContext node
   * @return
   *   filter for this DirContext node
   */
  public final String getFilter()
  {
    Settings settings = Settings.getSettings();
    String fullPath = getFullPath();
    String ret = settings.getFilter(fullPath);
    return ret;
  }

  /**
   * Sets the filter for this DirContext node
   * @param filterExpression
   */
  public final void setFilter(String filterExpression)
  {
    Settings settings = Settings.getSettings();
    String fullPath = getFullPath();
    // "" and "*" both mean no filter and are stored as null. The node then gets no filter
    // predicate and no filter overlay.
    if ("".equals(filterExpression) || "*".equals(filterExpression))
    {
      settings.setFilter(fullPath, null);
    }
    else
    {
      settings.setFilter(fullPath, filterExpression);
    }
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.ResourceNodeBase#getIcon()
   */
  @Override
  public Icon getIcon()
  {
    Object icon = getCatalogContext().getIcon();
    if (icon == null)
    {
      icon = super.getIcon();
    }

    // Show connection overlay, if any
    if (isConnectionOverlay())
    {
      Icon overlayIcon = ResCat.getIcon(ResCat.CONNECTION_OVERLAY_ICON);
      icon = new OverlayIcon((Icon)icon, overlayIcon);
    }

    // Show Filter overlay, if any
    if (getFilter() != null)
    {
      Icon overlayIcon = ResCat.getIcon(ResCat.FILTER_OVERLAY_ICON);
      icon = new OverlayIcon((Icon)icon, overlayIcon);
    }

    return (Icon)icon;
  }

  /**
   * A failure invalidating the adapter cache is ignored so that the node cache is still cleared.
   */
  @Override
  public void clearCache()
  {
    try
    {
      if (_catalogContext != null)
      {
        // Invalidate the adapter's cache.
        _catalogContext.invalidateCache();
      }
    }
    catch (Throwable t)
    {
      // ignored
    }

    super.clearCache();
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#forceRefreshImpl()
   */
  @Override
  protected void forceRefreshImpl()
  {
    // The adapter cache is invalidated before the generic refresh, and any failure doing so is
    // ignored.
    try
    {
      if (_catalogContext != null)
      {
        // Invalidate the adapter's cache.
        _catalogContext.invalidateCache();
      }
    }
    catch (Throwable t)
    {
      // ignored
    }
    super.forceRefreshImpl();
  }

  @Override
  protected Comparator<Element> getElementComparator()
  {
    return sContextComparator;
  }

  /**
   * The overlay applies only to a context that is neither a catalog nor a dynamic folder and has
   * no RepositoriesRootNode among its ancestors.
   */
  private boolean isConnectionOverlay()
  {
    // Catalog and dynamic folders never get the connection overlay
    CatalogContext ctx = getCatalogContext();
    if (!ctx.isCatalogFolder() && !ctx.isDynamicFolder())
    {
      // Search parents to see if a repository node exists.
      return !isParentRepositoryRoot(getParent());
    }
    return false;
  }

  /**
   * Recursively search the parent hierarchy to determine if we are connected
   * to a repository; that is, we have a repository root node anywhere in
   * the parent hierarchy.
   * @param parent
   * @return
   */
  private boolean isParentRepositoryRoot(Element parent)
  {
    // The recursion stops at null, at a RepositoriesRootNode, or at the first ancestor that is not
    // a GenericNode.
    if (parent == null)
      return false;
    if (parent instanceof RepositoriesRootNode)
      return true;

    if (!(parent instanceof GenericNode))
      return false;
    return isParentRepositoryRoot(((GenericNode)parent).getParent());
  }

  private boolean hasFilterChanged()
  {
    String currentFilter = getFilterFromContext();
    String newFilter = getFilter();

    return (currentFilter == null ? newFilter != null : !currentFilter.equals(newFilter));
  }

  private String getFilterFromContext()
  {
    String retval = null;
    try
    {
      Control[] ctrls = getCatalogContext().getRequestControls();
      if (ctrls != null)
      {
        for (int i = 0; i < ctrls.length; i++)
        {
          Control ctrl = ctrls[i];
          if (ctrl instanceof FilterControl)
          {
            FilterControl fc = (FilterControl)ctrl;
            retval = fc.getExpression();
            break;
          }
        }
      }
    }
    catch (NamingException ne)
    {
      sLogger.logp(Level.WARNING, SOURCE_CLASS, "getFilterFromContext()", "Failed to get request controls", ne);
    }
    return retval;
  }

  /**
   * Filter the view of the <code>CatalogContext</code> associated with this node.
   * Installs a filter (AttributePredicate) in the service request controls.
   * If there is no filter, clears the request controls.
   */
  protected void installFilter()
  {
    // A filter replaces the request controls with a single title predicate. With no filter, the
    // controls are cleared.
    String filterExpression = getFilter();
    if (filterExpression != null)
    {
      AttributePredicate attributePredicate =
        new AttributePredicate(AttributeConstants.TITLE_DESCRIPTOR.getId(), 0,
                               filterExpression);
      FilterControl filterControl = new FilterControl(attributePredicate);
      Control[] controls = new Control[] { filterControl };
      try
      {
        getCatalogContext().setRequestControls(controls);
      }
      catch (NamingException e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }
    }
    else
    {
      getCatalogContext().clearRequestControls();
    }
  }

  /**
   * Nulls sort last and DirContextNodes sort before other elements. Within the same kind, elements
   * sort by short label case-insensitively, with a null label treated as "".
   */
  private static class ContextComparator
    implements Comparator<Element>
  {
    private static int LESS = -1;

    private static int GREATER = 1;

    public int compare(Element e1,
                       Element e2)
    {
      if (e1 == null || e2 == null)
      {
        return e1 == null ? GREATER : LESS;
      }

      if ((e1 instanceof DirContextNode && e2 instanceof DirContextNode) ||
          (!(e1 instanceof DirContextNode) && !(e2 instanceof DirContextNode)))
      {
        String s1 = e1.getShortLabel() != null ? e1.getShortLabel() : "";
        String s2 = e2.getShortLabel() != null ? e2.getShortLabel() : "";

        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
      }

      return (e1 instanceof DirContextNode ? LESS : GREATER);
    }
  }
}
