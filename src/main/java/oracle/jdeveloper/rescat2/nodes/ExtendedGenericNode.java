package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * An extension of <code>GenericNode</code> that includes support for background
 * fetching of children.
 */
public abstract class ExtendedGenericNode<E extends Element>
    extends GenericNode<E>
{
  /**
   * Fully qualified class name of the current class.
   */
  private static final String SOURCE_CLASS = ExtendedGenericNode.class.getName();
  
  /**
   * Keep track of the current child elements of this node.
   */
  private Map<String, E> mChildCache = new HashMap<String, E>(20);
  
  /**
   * <p>
   * Keep a sorted list of the child elements, so that the list of children
   * does not have to be copied and sorted again on every fetch.
   * </p>
   * 
   * <p>
   * The list is rebuilt only when the cache has been modified, which is
   * tracked by <code>mIsCacheModified</code>.
   * </p>
   * 
   */
  private List<E> mSortedChildren = Collections.emptyList();
  
  /**
   * Flag set at creation indicating whether background fetching of children is
   * enabled for this node.
   */
  private boolean mIsBackgroundFetchEnabled = false;
  
  /**
   * Internal variable maintained to represent the current state of the cache.
   */
  private FetchState mCurrentState = FetchState.READY;
  
  /**
   * Object to be used as a lock when modifying the list of child elements.
   */
  private Object mLock = new Object();
  
  /**
   * Maintain the state of the child loading. As long as the cache remains
   * loaded we call <code>updateCache</code> instead of
   * <code>loadCache</code>.
   */
  private boolean mIsCacheLoaded = false;
  
  /**
   * When multiple calling methods are modifying the cache of children we want
   * to build the list of sorted children (<code>mSortedChildren</code> only
   * once so that we don't end up wasting time. A flag is maintained here so
   * that we only update the sorted list as needed.
   */
  private boolean mIsCacheModified = false;
  
  /**
   * Set when a refresh is asked for while a background fetch runs, so that the fetch ends in
   * <code>READY</code> and the next call fetches again.
   */
  private boolean mIsRefreshRequested = false;
  
  /**
   * Logger instance used to obtain information about state of
   * <code>GenericNode</code>.
   */
  private Logger mLogger = null;
  
  /**
   * Define an immutable enum that indicates the current fetching state of this
   * node.
   */
  private enum FetchState
  {
    /**
     * Indicates that node is ready to begin fetching children.
     */
    READY,
    
    /**
     * Indicates that node is currently fetching children.
     */
    FETCHING,
    
    /**
     * Indicates that a refresh is pending on this node as a result of some
     * background activity.
     */
    REFRESH_PENDING,
    
    /**
     * Indicates that the pending refresh has completed so that the new
     * children may be returned to the caller.
     */
    REFRESH_COMPLETED,
    
    /**
     * Indicates that the fetching of children has failed.
     */
    FAILED;
  }
  
  /**
   * A private class that represents the loading of child elements. This class
   * would only ever be encountered when the background fetching of children has
   * been enabled.
   */
  private static class LoadingElement
    implements Element
  {
    /**
     * Attributes of this element.
     */
    private Attributes mAttributes = new ElementAttributes();
    
    /**
     * LoadingElement objects do not have children.
     */
    public boolean mayHaveChildren()
    {
      return false;
    }
    
    /**
     * LoadingElement objects do not have children.
     */
    public Iterator getChildren()
    {
      return Collections.<Element>emptyList().iterator();
    }
    
    public Attributes getAttributes()
    {
      return mAttributes;
    }
    
    public Object getData()
    {
      return null;
    }
    
    /**
     * @return the name of the loading element in the user's locale
     */
    public String getShortLabel()
    {
      return ResCat.getString(ResCat.LOADING_ELEMENT_LABEL);
    }
    
    /**
     * Returns the same as <code>getShortLabel</code>.
     */
    public String getLongLabel()
    {
      return getShortLabel();
    }
    
    /**
     * Returns the same as <code>getShortLabel</code>.
     */
    public String getToolTipText()
    {
      return getShortLabel();
    }
    
    /**
     * @return the folder icon
     */
    public Icon getIcon()
    {
      return OracleIcons.getIcon("folder.png");
    }
  }
  
  /**
   * Constructor.
   * 
   * @param rescatContext
   *          the <code>RescatContext</code>
   * @param parent
   *          the parent <code>Element</code>
   * @param fetchInBackground
   *          flag indicating whether the node should fetch its children on a
   *          background thread
   */
  protected ExtendedGenericNode(RescatContext rescatContext,
                                Element parent,
                                boolean fetchInBackground)
  {
    // The fetch mode is fixed at construction; getChildrenImpl picks foreground or background from
    // it on every call.
    super(rescatContext, parent);
    mIsBackgroundFetchEnabled = fetchInBackground;
  }
  
  /**
   * {@inheritDoc}
   * <p>
   * This implementation depends on whether or not background fetching is
   * enabled for the node.
   * 
   * @return the child <code>Elements</code> for this parent node
   */
  protected List<E> getChildrenImpl()
  {
    List<E> retval = null;
    if (mIsBackgroundFetchEnabled)
    {
      retval = doBackgroundFetch();
    }
    else
    {
      retval = doForegroundFetch();
    }
    return retval;
  }
  
  /**
   * Add a child element to this node indexed by the specified key.
   * 
   * @param key
   *          the key
   * @param child
   *          the child element
   */
  protected final void addChild(String key, E child)
  {
    // Putting an existing key replaces that child. Every add marks the cache modified, so the next
    // fetch rebuilds the sorted list once instead of on each add.
    synchronized (mLock)
    {
      mChildCache.put(key, child);
      // Attributes are applied when the child enters the cache and again in getChildren.
      setAttributes(child);
      mIsCacheModified = true;
    }
  }
  
  /**
   * Remove a child element from this node indexed by the specified key.
   * 
   * @param key
   *          the key
   * @return the removed element
   */
  protected final E removeChild(String key)
  {
    E childRemoved = null;
    synchronized (mLock)
    {
      // The cache is marked modified even when the key was absent.
      childRemoved = mChildCache.remove(key);
      mIsCacheModified = true;
    }
    return childRemoved;
  }
  
  /**
   * Obtain the child element for the specified key.
   * 
   * @param key
   *          the key
   * @return the child element
   */
  protected final E getChild(String key)
  {
    E child = null;
    synchronized (mLock)
    {
      child = mChildCache.get(key);
    }
    return child;
  }
  
  /**
   * Obtain a <code>Set</code> of the keys for the cached child elements.
   * 
   * @return a <code>Set</code> of the keys for the cached child elements
   */
  protected final Set<String> getCacheKeys()
  {
    Set<String> retval = null;
    synchronized (mLock)
    {
      // This is the map's live key view, not a copy. Adds and removes made after this returns show
      // through it, so callers that change the cache while iterating must copy it first.
      retval = mChildCache.keySet();
    }
    return retval;
  }
  
  /**
   * Convenience method for checking the existence of a key for this node. This
   * method does not acquire the internal lock for synchronization.
   * 
   * @param key
   * @return <code>true</code> if the key exists, otherwise <code>false</code>
   */
  protected final boolean containsKey(String key)
  {
    return mChildCache.containsKey(key);
  }
  
  /**
   * Convenience method for checking the existence of a child for this node.
   * 
   * @param child
   * @return <code>true</code> if the child exists, otherwise <code>false</code>
   */
  protected final boolean containsChild(E child)
  {
    boolean contains = false;
    synchronized (mLock)
    {
      contains = mChildCache.containsValue(child);
    }
    return contains;
  }
  
  /**
   * Clear all elements from the child cache for this node.
   */
  public void clearCache()
  {
    synchronized (mLock)
    {
      // Nested DirContextNode children are cleared first, so their own caches do not outlive this
      // one.
      for (E child : mChildCache.values())
      {
        // cascade this down the branch to deal with internal caches
        if ((child != null) && (child instanceof DirContextNode))
        {
          DirContextNode childNode = (DirContextNode)child;
          childNode.clearCache();
        }
      }
      mChildCache.clear();
      // Resetting to not loaded and READY makes the next fetch call loadCache. Marking the cache
      // modified makes that fetch rebuild the sorted list.
      mIsCacheLoaded = false;
      mIsCacheModified = true;
      mCurrentState = FetchState.READY;
    }
  }
  
  /**
   * {@inheritDoc}
   */
  protected void forceRefreshImpl()
  {
    synchronized (mLock)
    {
      // reset so that the next fetch reloads the node; a fetch still running is not joined by a
      // second one but runs again once it ends
      if (mCurrentState == FetchState.FETCHING)
        mIsRefreshRequested = true;
      else
        mCurrentState = FetchState.READY;
    }
    // The state goes back to READY but the cache stays loaded, so the next background fetch runs
    // updateCache, not loadCache.
    super.forceRefreshImpl();
  }
  
  /**
   * <p>
   * The same as calling <code>getChildrenImpl</code>. Only difference is that
   * the task is being performed on the foreground thread.
   * </p>
   * 
   * <p>
   * We keep track of whether a cache has been loaded.
   * </p>
   * 
   * @return the list of child elements
   */
  private List<E> doForegroundFetch()
  {
    // The lock is held for the whole load. Other callers block until it ends. addChild and
    // removeChild called from loadCache re-enter the same monitor.
    synchronized (mLock)
    {
      // A change since the last rebuild, such as clearCache, keeps the flag set, so the sorted
      // list is rebuilt even when loading adds nothing.
      boolean cacheUpdateCompleted = false;
      try
      {
        if (mIsCacheLoaded)
        {
          // the cache already existed so just try to update it
          updateCache();
          cacheUpdateCompleted = true;
        }
        else
        {
          loadCache();
          mIsCacheLoaded = true;
          cacheUpdateCompleted = true;
        }
      }
      finally
      {
        // This runs only when loadCache or updateCache threw. The exception still propagates after
        // this block. The cache is emptied but marked loaded, so the next fetch runs updateCache
        // from an empty cache.
        if (!cacheUpdateCompleted)
        {
          // trap the scenario where the model is in a possibly invalid state
          clearCache();
          // clearCache has just set the flag to false, so it must be set again after that call.
          mIsCacheLoaded = true;
        }
      }
      // After a failure this is not reached. The modified flag set by clearCache stays true, so
      // the next successful fetch rebuilds the list.
      if (mIsCacheModified)
      {
        mSortedChildren = new ArrayList<E>(mChildCache.values());
        Collections.sort(mSortedChildren, getElementComparator());
        mIsCacheModified = false; // reset
      }
    }
    // This is the shared list. GenericNode.getChildren sorts it in place again.
    return mSortedChildren;
  }
  
  /**
   * <p>
   * In order to push the literal processing of children to a background thread
   * the implementation of <code>getChildren</code> must return immediately.
   * </p>
   * 
   * <p>
   * The logic for calling duplicate <code>doBackgroundFetch</code> is
   * implemented as follows:
   * <ul>
   * <li>if the state is ready, start a background fetch and return a dummy
   * child indicating that loading is in progress</li>
   * <li>each call to <code>doBackgroundFetch</code> while fetching is in
   * progress returns the dummy child</li>
   * <li>once the fetch has completed, a structure change is fired and the
   * state is set to refresh pending</li>
   * <li>the next call returns the real children</li>
   * <li>if the fetch failed, no children are returned</li>
   * </ul>
   * </p>
   * 
   * @return the list of child elements
   */
  private List<E> doBackgroundFetch()
  {
    String method = "doBackgroundFetch()";
    long startTime = System.currentTimeMillis();
    long threadId = Thread.currentThread().getId();
    String threadName = Thread.currentThread().getName();
    
    getLogger().logp(Level.FINEST,
                     SOURCE_CLASS,
                     method,
                     "entering...ThreadId=[{0}] ThreadName=[{1}] Node=[{2}] CurrentState=[{3}]",
                     new Object[]{threadId, threadName, getShortLabel(), mCurrentState});
    List<E> retval = null;
    // The lock guards only the state checks and transitions. The worker thread below runs without
    // it, except inside addChild, removeChild and getCacheKeys.
    synchronized (mLock)
    {
      // FETCHING is set before the thread starts. Any call that arrives while the load runs then
      // gets the loading child instead of starting a second thread.
      if (mCurrentState == FetchState.READY)
      {
        // start a new background fetch processor
        mCurrentState = FetchState.FETCHING;
        Runnable runnable = new Runnable()
          {
            public void run()
            {
              long threadStartTime = System.currentTimeMillis();
              long threadId = Thread.currentThread().getId();
              getLogger().logp(Level.FINE,
                               SOURCE_CLASS,
                               method,
                               "starting background thread...ThreadId=[{0}] Node=[{1}] CurrentState=[{2}]",
                               new Object[]{threadId, getShortLabel(), mCurrentState});
              Runnable updater = new Runnable()
                {
                  public void run()
                  {
                    // The structure change is fired on the event dispatch thread, which makes
                    // the view call getChildren again.
                    UpdateMessage.fireStructureChanged(getNodeToUpdate());
                  }
                };
              // This is set true only after the update event has been queued. Any exception before
              // that point leaves the node in FAILED.
              boolean blockCompleted = false;
              try
              {
                // update cache depending on the status of loading
                if (mIsCacheLoaded)
                {
                  getLogger().logp(Level.FINEST,
                                   SOURCE_CLASS,
                                   method,
                                   "updating cache on background thread...ThreadId=[{0}] CurrentState=[{1}]",
                                   new Object[]{threadId, mCurrentState});
                  updateCache();
                }
                else
                {
                  getLogger().logp(Level.FINEST,
                                   SOURCE_CLASS,
                                   method,
                                   "loading cache on background thread...ThreadId=[{0}] CurrentState=[{1}]",
                                   new Object[]{threadId, mCurrentState});
                  loadCache();
                  mIsCacheLoaded = true;
                }
                /*
                 * Now all of the heavy lifting has been done. However, if there
                 * has been any modification to the contents of the cache then
                 * we need to rebuild the sorted list so the awt thread doesn't
                 * waste any time with it. Remember that our original call to
                 * updateCache or loadCache might switch the mIsCacheModified
                 * flag to true
                 */
                synchronized (mLock)
                {
                  if (mIsCacheModified)
                  {
                    getLogger().logp(Level.FINEST,
                                     SOURCE_CLASS,
                                     method,
                                     "generating sorted list of children on background thread...ThreadId=[{0}] CurrentState=[{1}]",
                                     new Object[]{threadId, mCurrentState});
                    mSortedChildren = new ArrayList<E>(mChildCache.values());
                    Collections.sort(mSortedChildren, getElementComparator());
                    // reset flag
                    mIsCacheModified = false;
                  }
                  // REFRESH_PENDING is set before the event is queued. When the view asks for
                  // children in response, it receives the real list. A refresh asked for during
                  // the fetch leaves READY instead, so that the view's request fetches again.
                  mCurrentState = mIsRefreshRequested ? FetchState.READY : FetchState.REFRESH_PENDING;
                  mIsRefreshRequested = false;
                }
                getLogger().logp(Level.FINEST,
                                 SOURCE_CLASS,
                                 method,
                                 "queueing update event from background thread...ThreadId=[{0}] CurrentState=[{1}]",
                                 new Object[]{threadId, mCurrentState});
                SwingUtilities.invokeLater(updater);
                blockCompleted = true;
              }
              finally
              {
                // set the state after the final block of the thread...
                if (!blockCompleted)
                {
                  getLogger().logp(Level.FINE,
                                   SOURCE_CLASS,
                                   method,
                                   "loading cache on background thread failed...ThreadId=[" + threadId + "]",
                                   new Object[]{threadId, mCurrentState});
                  mCurrentState = FetchState.FAILED;
                  // The view asks again and gets no children instead of the loading child.
                  SwingUtilities.invokeLater(updater);
                }
              }
              // This is reached only on success. On failure the exception leaves run after the
              // finally block, which ends the thread.
              long threadElapsedTime = System.currentTimeMillis() - threadStartTime;
              getLogger().logp(Level.FINE,
                               SOURCE_CLASS,
                               method,
                               "terminating background thread...ThreadId=[{0}] Node=[{1}] CurrentState=[{2}] ElapsedTime=[{3}ms]",
                               new Object[]{threadId, getShortLabel(), mCurrentState, threadElapsedTime});
            }
          }; // end runnable
        // Each fetch from READY starts a new thread.
        Thread t = new Thread(runnable);
        t.start();
        getLogger().logp(Level.FINEST,
                         SOURCE_CLASS,
                         method,
                         "fetch initiated, returning dummy child...ThreadId=[{0}] CurrentState=[{1}]",
                         new Object[]{threadId, mCurrentState});
        retval = getDummyChild();
      } // end if
      else if (mCurrentState == FetchState.FETCHING)
      {
        // return a single element to indicate that we're still working...
        getLogger().logp(Level.FINEST,
                         SOURCE_CLASS,
                         method,
                         "method called while fetch in progress, returning dummy child...ThreadId=[{0}] CurrentState=[{1}]",
                         new Object[]{threadId, mCurrentState});
        retval = getDummyChild();
      } // end if
      else if (mCurrentState == FetchState.REFRESH_PENDING)
      {
        getLogger().logp(Level.FINEST,
                         SOURCE_CLASS,
                         method,
                         "returning real children...ThreadId=[{0}] CurrentState=[{1}]",
                         new Object[]{threadId, mCurrentState});
        // The real children are handed out once in this state. Later calls take the
        // REFRESH_COMPLETED branch.
        retval = mSortedChildren;
        mCurrentState = FetchState.REFRESH_COMPLETED;
      } // end if
      else if (mCurrentState == FetchState.REFRESH_COMPLETED)
      {
        // return the already sorted children without logging
        return mSortedChildren;
      } // end if
      else if (mCurrentState == FetchState.FAILED)
      {
        // be cautious of the failed state - return no children...
        getLogger().logp(Level.FINE,
                         SOURCE_CLASS,
                         method,
                         "Fetch failed, returning no children...ThreadId=[{0}] CurrentState=[{1}]",
                         new Object[]{threadId, mCurrentState});
        // A fresh empty list is returned on each call. The cached children themselves are kept.
        mSortedChildren = new ArrayList<E>(0);
        retval = mSortedChildren;
      } // end if
    } // end synchronized
    long elapsedTime = System.currentTimeMillis() - startTime;
    getLogger().logp(Level.FINEST,
                     SOURCE_CLASS,
                     method,
                     "exiting...ThreadId=[{0}] Node=[{1}] CurrentState=[{2}] ElapsedTime=[{3}ms]",
                     new Object[]{threadId, getShortLabel(), mCurrentState, elapsedTime});
    // Every FetchState value is handled above, so retval is never null here.
    return retval;
  }
  
  /**
   * Returns the node that receives the structure change notification after a
   * background fetch.
   * 
   * @return node - the node to update
   */
  private ExtendedGenericNode getNodeToUpdate()
  {
    // Inside the anonymous Runnable, "this" is the Runnable. This method gives the runnable a way
    // to reach the node.
    return this;
  }
  
  /**
   * @return the dummy loading child to display during background fetching
   */
  private List<E> getDummyChild()
  {
    // A new list is built per call because callers sort and alter the list they get.
    List<E> loading = new ArrayList<E>(1);
    // The cast is unchecked and erased at runtime. The list really holds a LoadingElement, so its
    // entries may only be used as Element.
    loading.add((E)new LoadingElement());
    return loading;
  }
  
  /**
   * Creates the logger instance iff it doesn't exist and returns it.
   * 
   * @return the logger that should be used to log info about this class
   */
  private Logger getLogger()
  {
    // A race here is harmless: Logger.getLogger returns the same logger for the same name.
    if (mLogger == null)
    {
      mLogger = Logger.getLogger(SOURCE_CLASS);
    }
    return mLogger;
  }
  
  /**
   * This abstract method must be implemented by all subclasses of
   * <code>ExtendedGenericNode</code>. It should load all of this parent's
   * children into the cache. In order to support background fetching of child
   * elements subclasses should not return any elements directly. Instead, they
   * should call the <code>addChild</code> method for each child element.
   */
  protected abstract void loadCache();
  
  /**
   * This abstract method must be implemented by all subclasses of
   * <code>ExtendedGenericNode</code>. It should update the cached children so
   * that they reflect the current contents of the node. It is only called once
   * the cache has been loaded.
   */
  protected abstract void updateCache();
}
