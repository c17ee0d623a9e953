package oracle.jdeveloper.rescat2.nodes;

import java.net.URL;
import java.util.Locale;

import javax.naming.NamingException;

import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.SessionProperties;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.rescat2.RescatContextRegistry;

/**
 * Root context for the rescat framework.
 */
public final class RescatContext {

  /**
   * The same name is used to create the RCInstance and to register this context with
   * RescatContextRegistry.
   */
  public static final String RESCAT_CONTEXT_NAME = "oracle.jdeveloper.rescat2.ResourcePalette";

  private static RescatContext INSTANCE;

  private RCInstance _rcInstance;
  private RCSession _rcSession;

  /**
   * Get the RescatContext singleton instance.
   *
   * @return The RescatContext singleton instance.
   */
  public synchronized static RescatContext getInstance() {
    // Synchronized, so concurrent callers get one instance. On CatalogException a dialog is shown
    // and null is returned, and the next call tries again.
    if (INSTANCE == null) {
      try {
        // Create an rc config helper based on the extension's system directory.
        URL baseUrl =
            ExtensionRegistry.getExtensionRegistry().getSystemDirectory("oracle.jdevimpl.rescat2");
        String basePath = baseUrl.getFile();
        ConfigHelper helper = new ConfigHelper(basePath, true);
        RCInstance rcInstance = helper.createRCInstance(RESCAT_CONTEXT_NAME);
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        // Construct the rescat context and register it; one without a session is not kept, so
        // the next call tries again
        RescatContext context = new RescatContext(rcInstance);
        if (context.getRcSession() != null) {
          INSTANCE = context;
          registry.registerContext(RESCAT_CONTEXT_NAME, INSTANCE);
        }
      } catch (CatalogException ce) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ce);
      }
    }
    return INSTANCE;
  }

  /**
   * Construct a new rescat context.
   * 
   * @param rcInstance The RCInstance to be used by the RescatContext.
   */
  public RescatContext(RCInstance rcInstance) {
    // Initialize RCInstance
    _rcInstance = rcInstance;
    // Ensure a session has been created
    try {
      // On CatalogException a dialog is shown and the session stays null.
      SessionProperties props = new SessionProperties();
      // Set locale to the default.
      props.setLocale(java.util.Locale.getDefault());
      props.setErrorMarkerEnabled(true);
      _rcSession = _rcInstance.createSession(props);
    } catch (CatalogException ce) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ce);
    }
  }

  /**
   * Retrieve the RCInstance associated with this RescatContext.
   * 
   * @return The RCInstance associated with this RescatContext.
   */
  public RCInstance getRcInstance() {
    return _rcInstance;
  }

  /**
   * Retrieve the RCSession associated with this RescatContext.
   * 
   * @return The RCSession associated with this RescatContext.
   */
  public RCSession getRcSession() {
    return _rcSession;
  }

  /**
   * Retrieve this session's Locale from its RCSession.
   * 
   * @return The Locale associated with this RescatContext.
   */
  public Locale getLocale() {
      return getRcSession().getLocale();
  }

  /**
   * Get the ConnectionContext associated with the underlying RCSession.  This
   * will manage all ADF connections associated with the current RC session.
   * 
   * @return The connection context.
   */
  public AdfJndiContext getConnectionContext() {
    // Returns null, after showing a dialog, when the connection manager throws NamingException.
    AdfJndiContext connCtx = null;
    try {
      ConnectionManager connMgr = _rcSession.getConnectionManager();
      connCtx = connMgr.getConnections();
    } catch (NamingException e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    return connCtx;
  }

  /**
   * Indicate whether there's any object that has been looked up from this 
   * RescatContext's RCSession and has been modified but not flushed.
   * 
   * @return True if modified objects exist that have not been saved.
   */
  public boolean hasChanges() {
    return _rcSession.hasChanges();
  }

  /**
   * Flush changes to all cached objects since the last flush was performed.
   */
  public void flushChanges() {
    // Failures are shown in a dialog and not rethrown, so callers cannot tell whether the flush
    // succeeded.
    try {
      _rcSession.flushChanges();
    } catch (CatalogException e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
  }

  /**
   * Cancel changes made to all objects that have been looked up against the
   * underlying RCSession since the last call to flushChanges.
   */
  public void cancelChanges() {
    try {
      _rcSession.cancelChanges();
    } catch (CatalogException e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
  }

}
