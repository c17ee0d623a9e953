package oracle.jdeveloper.rescat2.util;

import java.util.ArrayList;
import java.util.List;

import javax.ide.extension.ExtensionRegistry;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.swing.Icon;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.connection.ConnectionTypeManager;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.connection.wizard.ConnectionWizard;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdevimpl.connection.hook.ConnectionTypeHook;

/**
 * Utility class for connection functionality.
 */
public final class ConnectionUtil
{
    /**
     * Context property: a non-empty name makes showWizard open an old-style wizard in edit mode
     * for that connection, while absent or empty means create mode. Other wizards receive the
     * context as is.
     */
    public static final String CONNECTION_ID = "oracle.jdeveloper.rescat2.connectionId";

    /**
     * Display the configured connection wizard and return true if the user has pressed "OK" button.
     * Internally, if the wizard class supports Connection Wizard based old style wizardry,
     * user supplied information will be added to AdfJndiContext based Connections instance
     * and the underlying connection would have been saved too before the method returns.
     * Pre-condition : If user wants to edit connection, the property named CONNECTION_ID
     *                 should be put in the context. Later, if needed, this method will handle it
     * @param connectionType
     * @param context
     *
     * @return true if wizard finish is performed otherwise false.
     */
    public static boolean showWizard(ConnectionType connectionType, Context context)
    {
        // A null or empty class name means no wizard is registered for the type. The user is
        // informed and false is returned without creating anything.
        String wizardClassName = getWizardClassName(connectionType);

        if (wizardClassName == null || wizardClassName.length() == 0)
        {
            informNoWizardClassForConnectionType(connectionType);
            return false;
        }

        boolean retval = false;

        // Any failure while loading, instantiating or running the wizard is shown in an exception
        // dialog and reported as false. An instance that is neither wizard kind also yields false.
        try
        {
            Object wizard = createInstance(wizardClassName);
            if (wizard instanceof ConnectionWizard)
            {
                retval = invokeOldStyleWizard((ConnectionWizard) wizard, context);
            }
            else if (wizard instanceof Wizard)
            {
                Wizard ideWizard = (Wizard) wizard;
                retval = ideWizard.invoke(context);
            }
        }
        catch (Exception e)
        {
            ExceptionDialog.showExceptionDialog(context, e);
        }

        return retval;
    }

    /**
     * @return Fully qualified name of the class which will do Connection based
     * wizard UI and its functionality.
     */
    public static String getWizardClassName(ConnectionType connectionType)
    {
        ConnectionTypeHook cth = getConnectionTypeHook();

        return cth.getWizardClass(connectionType);
    }

    /**
     * Returns the connection type icon
     * @param connectionType connection type
     * @return icon
     */
    public static Icon getIcon(ConnectionType connectionType)
    {
        ConnectionTypeHook cth = getConnectionTypeHook();

        return cth.getIcon(connectionType);
    }

    /**
     * Get the jndi context holding the connections.
     *
     * @param context Context to get RescatContext which provides access to
     * AdfJndiContext instance for connections.
     * @return AdfJndiContext instance for Connections
     * @deprecated
     */
    @Deprecated
    public static AdfJndiContext getConnectionsContext(Context context)
    {
        AdfJndiContext retval = null;

        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        RescatContext rescatCtx = registry.getRescatContext(context);

        // Null when no RescatContext is registered for context.
        if (rescatCtx != null)
            retval = rescatCtx.getConnectionContext();

        return retval;
    }

    // -------------------------------------------------------------------------
    // Private methods

    private static void informNoWizardClassForConnectionType(ConnectionType type)
    {
        // The message names the ConnectionType implementation class.
        String msg = ResCat.getString(ResCat.NEW_CONNECTION_NO_WIZARD_FOUND_ERROR) + type.getClass().getName();
        MessageDialog.information(Ide.getMainWindow(), msg, ResCat.getString(ResCat.NEW_CONNECTION_ERROR_TITLE), null);
    }

    private static Object createInstance(String className) throws Exception
    {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Loads through the current thread's context class loader and runs static initializers.
        // newInstance needs an accessible no-argument constructor.
        Class clazz = Class.forName(className, true, classLoader);
        return clazz.newInstance();
    }

    /**
     * Requires a RescatContext registered for context. Otherwise it throws a RuntimeException,
     * which showWizard turns into an exception dialog.
     */
    private static boolean invokeOldStyleWizard(ConnectionWizard wizard, Context context) throws Exception
    {
        boolean retval = false;

        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        RescatContext rescatCtx = registry.getRescatContext(context);

        if (rescatCtx == null)
        {
            throw new RuntimeException("No RescatContext registered for IDE context");
        }

        RCInstance rcInstance = rescatCtx.getRcInstance();
        AdfJndiContext connCtx = rcInstance.getConnectionContext();

        String connId = (String) context.getProperty(CONNECTION_ID);

        // An empty id counts as no id, so the wizard opens in create mode.
        if (connId != null && connId.length() > 0)
        {
            // Invoke wizard in edit mode
            retval = wizard.invokeEdit(context, connCtx, connId);
        }
        else
        {
            // Invoke wizard in create mode
            retval = wizard.invokeCreate(context, connCtx);
        }

        // If finish, we need to save
        if (retval)
        {
            // Runs only on finish. The connection context is saved before the RescatContext
            // flushes its changes.
            connCtx.save();
            rescatCtx.flushChanges();
        }

        return retval;
    }

    private static ConnectionTypeHook getConnectionTypeHook()
    {
        ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
        // getWizardClassName and getIcon use this result without a null check, so the hook must be
        // registered under ConnectionTypeHook.NAME.
        return (ConnectionTypeHook) registry.getHook(ConnectionTypeHook.NAME);
    }

    // ------------------------------------------------------------------------
    // Private constructor

    private ConnectionUtil() { }

    // ---------------------------------------------------------------
    // Public static utity methods

    /**
     * Get connections matching the given connection type
     * @param connectionCtx Connection Context
     * @param connType connection type
     * @return List of connections
     * @throws Exception if an error occurs
     */
    public static List<String> getConnections(javax.naming.Context connectionCtx, ConnectionType connType) throws Exception
    {
        // The list of connections to be returned
        List<String> connections = new ArrayList<String>();

        // Get list of connections
        NamingEnumeration<NameClassPair> nenum = connectionCtx.list("");

        // Process list of connection
        while (nenum.hasMoreElements())
        {
            // Lists only the direct bindings of connectionCtx. A binding is kept when the type
            // looked up from its class name is the same ConnectionType class as connType; classes
            // are compared by name, so two instances of one type match. The result is unsorted and
            // empty when nothing matches.
            NameClassPair pair = nenum.nextElement();
            ConnectionType connTypeFromCtx = ConnectionTypeManager.getInstance().lookup(pair.getClassName());

            if (connTypeFromCtx.getClass().getName().equals(connType.getClass().getName()))
                connections.add(pair.getName());
        }

        return connections;
    }

    /**
     * Get Connection Names matching the Connection Type in the Application Resources
     * @param connType Connection Type
     * @return List of matching Connection names available in Application Resources
     * @throws Exception If an error occurs
     */
    public static List<String> getApplicationResourcesConnections(ConnectionType connType) throws Exception
    {
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        RescatContext wsContext = registry.getActiveWorkspaceContext();

        // Each lookup throws its own context's message when its RescatContext is missing; the
        // panel prints it and keeps its old list.
        if (wsContext == null)
            throw new Exception(ResCat.getString(ResCat.CONNCHOOSER_APP_RES_CTX_NULL));

        RCInstance rcInstance = wsContext.getRcInstance();
        javax.naming.Context connectionCtx = rcInstance.getConnectionContext();
        return getConnections(connectionCtx, connType);
    }

    /**
     * Get Connection Names matching the Connection Type in the Development Context
     * @param connType Connection Type
     * @return List of matching Connection names available in the Development Context
     * @throws Exception If an error occurs
     */
    public static List<String> getResourcePaletteConnections(ConnectionType connType) throws Exception
    {
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        RescatContext wsContext = registry.getResourcePaletteContext();

        if (wsContext == null)
            throw new Exception(ResCat.getString(ResCat.CONNCHOOSER_RES_PAL_CTX_NULL));

        RCInstance rcInstance = wsContext.getRcInstance();
        javax.naming.Context connectionCtx = rcInstance.getConnectionContext();
        return getConnections(connectionCtx, connType);
    }
}
