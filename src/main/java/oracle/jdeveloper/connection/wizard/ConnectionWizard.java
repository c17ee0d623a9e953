package oracle.jdeveloper.connection.wizard;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.Referenceable;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.model.Workspace;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.connection.ConnectionsHelper;

/**
 * Abstract <code>Wizard</code> class for all Connections.
 */
@Deprecated
public abstract class ConnectionWizard extends Wizard {

    // implementation methods

    /**
     * @param ctx
     * @param connectionId
     * @param connection
     * @return boolean
     */
    public static boolean createConnection(Context ctx, String connectionId,
                                           Referenceable connection) {
        boolean success = true;
        // Any NamingException from bind or save is logged and ends in a false return; it is not
        // rethrown.
        try {
            // bind does not overwrite an existing binding, so this only creates new entries.
            // Replacing an entry is left to updateConnection, which uses rebind.
            ctx.bind(connectionId, connection);
            // Only an AdfJndiContext is saved after binding. Any other Context keeps just what its
            // own bind does.
            if (ctx instanceof AdfJndiContext) {
                ((AdfJndiContext) ctx).save();
            }
        } catch (NamingException ne) {
            StringBuilder builder = new StringBuilder(100);
            builder.append("Failed to create connection instance. ");
            builder.append("Connection Id=[").append(connectionId);
            builder.append("]");
            builder.append(" Connection Details=[");
            builder.append(connection.toString()).append("]");
            Logger.getLogger(ConnectionWizard.class.getName()).log(Level.WARNING, builder.toString(), ne);
            success = false;
        }
        return success;
    }

    /**
     * @param ctx
     * @param connectionId
     * @param connection
     * @return boolean
     */
    public static boolean updateConnection(Context ctx, String connectionId,
                                           Referenceable connection) {
        boolean success = true;
        try {
            // rebind replaces an existing binding or creates one if the id is absent, so neither
            // case alone causes a false return.
            ctx.rebind(connectionId, connection);
            if (ctx instanceof AdfJndiContext) {
                ((AdfJndiContext) ctx).save();
            }
        } catch (NamingException ne) {
            StringBuilder builder = new StringBuilder(100);
            builder.append("Failed to update connection instance. ");
            builder.append("Connection Id=[").append(connectionId);
            builder.append("]");
            builder.append(" Connection Details=[");
            builder.append(connection.toString()).append("]");
            Logger.getLogger(ConnectionWizard.class.getName()).log(Level.WARNING, builder.toString(), ne);
            success = false;
        }
        return success;
    }

    /**
     * @param ctx
     * @param connectionId
     * @throws NameAlreadyBoundException
     * @throws InvalidNameException
     * @throws NamingException
     */
    public void validateConnectionId(Context ctx,
                                     String connectionId) throws NameAlreadyBoundException,
                                                                 InvalidNameException,
                                                                 NamingException {
        Object obj = null;
        try {
            // Only NameNotFoundException means the id is free. Invalid names and other naming
            // failures propagate unchanged.
            obj = ctx.lookup(connectionId);
        } catch (InvalidNameException ine) {
            throw ine;
        } catch (NameNotFoundException nnfe) {
            // no need to do anything
        } catch (NamingException ne) {
            throw ne;
        }

        // Only a non-null lookup result counts as taken, so an id bound to null passes as free.
        if (obj != null) {
            // connection with the passed Id already exists
            NameAlreadyBoundException ne = new NameAlreadyBoundException();
            // The remaining name carries the clashing id so the caller can report it.
            ne.setRemainingName(new CompositeName(connectionId));
            throw ne;
        }
    }

    // abstract methods

    /**
     * @param ideContext
     * @param ctx
     * @return boolean
     */
    public abstract boolean invokeCreate(oracle.ide.Context ideContext, Context ctx);

    /**
     * @param ideContext
     * @param ctx
     * @param connName
     * @return boolean
     */
    public abstract boolean invokeEdit(oracle.ide.Context ideContext, Context ctx,
                                       String connName);

    /**
     * @param ideContext
     * @return true if successfully created connection
     */
    @Override
    public final boolean invoke(oracle.ide.Context ideContext) {
        // connCtx is null when the active workspace has no registered context, and invokeCreate
        // receives it as is.
        AdfJndiContext connCtx =
            ConnectionsHelper.getConnectionsContext(ideContext);
        return invokeCreate(ideContext, connCtx);
    }

    /**
     * @param ideContext
     * @return boolean
     */
    public final boolean isAvailable(oracle.ide.Context ideContext) {
        // This is enabled whenever a workspace is present, whether or not that workspace has a
        // connection context.
        Workspace wkspace = ideContext.getWorkspace();
        return wkspace != null;

    }

}
