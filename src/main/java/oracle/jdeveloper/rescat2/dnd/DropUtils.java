package oracle.jdeveloper.rescat2.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.ide.extension.ExtensionRegistry;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.Referenceable;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.transfer.CommonFlavors;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.connection.ConnectionTypeManager;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.dialogs.SimpleInputDialog;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.util.ModelUtil;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.DataTransferPluginRegistry;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.model.ConnectionHelper;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.NodesUtil;
import oracle.jdevimpl.rescat2.hook.ConnectionHelperInfo;
import oracle.jdevimpl.rescat2.hook.ConnectionHelpers;
import oracle.jdevimpl.rescat2.hook.ResourceCatalogHook;

/**
 * Drag and drop helper methods.
 */
public final class DropUtils {

	private DropUtils() {
	}

	/**
	 * Indicate if the DTDE contains an Resource or not
	 * @param dtde The DTDE
	 * @return true if one of the flavor is CommonFlavors.RESOURCE_FLAVOR, false otherwise
	 */
	public static boolean isResource(DropTargetDropEvent dtde) {
		return dtde.isDataFlavorSupported(CommonFlavors.RESOURCE_FLAVOR);
	}

	/**
	 * Indicate if the DTDE contains a Resource or not
	 * @param dtde The DTDE
	 * @return true if one of the flavor is CommonFlavors.RESOURCE_FLAVOR, false otherwise
	 */
	public static boolean isResource(DropTargetDragEvent dtde) {
		return dtde.isDataFlavorSupported(CommonFlavors.RESOURCE_FLAVOR);
	}

    /**
     * Accept the DnD action if the following conditions are meet:
     * (1) the the intersection of the actions supported by the DnD gesture and the
     * actions specified as parameter is greater than zero
     * (2) the DnD event is a local transfer
     * (3) the data flavor is supported
     * if the target of the DnD action is smarter on possible actions supported
     * by the DnD action then it should consider them BEFORE actions specified
     * as parameter
     * @param dtde the DropTargetDropEvent to process
     * @param actions possible actions supported by the target of the DnD
     * action 
     */
    public static int acceptDrop(DropTargetDropEvent dtde, int actions) {
        return acceptDrop(dtde, actions, null);
    }

    /**
     * Same as {@link #acceptDrop(DropTargetDropEvent, int)} but
     * user can specified the array of flavors used by the target
     * @param dtde the DropTargetDropEvent to process
     * @param actions possible actions supported by the target of the DnD
     * action 
     * @param flavors array of flavors used by the target of the DnD action 
     */
    private static int acceptDrop(DropTargetDropEvent dtde, int actions, DataFlavor[] flavors) {
        boolean accepted = false;
        // Only actions that both the drop requests and the caller allows are candidates, e.g. COPY
        // (1) & COPY_OR_MOVE (3) = COPY (1).
        int target = dtde.getDropAction() & actions;
        // The loop body runs at most once because it always ends in break. It needs a non-zero
        // action and a transfer within the same JVM.
        while ((target > 0) && (dtde.isLocalTransfer())) {
            // A null flavor array accepts any data; otherwise at least one of the given flavors
            // must be offered.
            if (flavors != null) {
            	List transferFlavors = dtde.getCurrentDataFlavorsAsList();
                for (int i = 0; i < flavors.length; i++) {
                    if (transferFlavors.contains(flavors[i])) {
                        accepted = true;
                        break;
                    }
                }
            } else {
                accepted = true;
            }
            break;
        }
        if (accepted) {
            dtde.acceptDrop(target);
        } else {
            // A rejected drop returns ACTION_NONE (0), so callers can test the result against
            // zero.
            target = DnDConstants.ACTION_NONE;
            dtde.rejectDrop();
        }
        return target;
    }

    /**
     * Accept the DnD action if the following conditions are meet:
     * (1) the the intersection of the actions supported by the drag gesture and the
     * actions specified as parameter is greater than zero
     * (2) the data flavor is supported
     * if the target of the DnD action is smarter on possible actions supported
     * by the drag gesture then it should consider them BEFORE actions specified
     * as parameter
     * @param dtde the DropTargetDragEvent to process
     * @param actions possible actions supported by the target of the DnD
     * action 
     */
    public static int acceptDrag(DropTargetDragEvent dtde, int actions) {
        return acceptDrag(dtde, actions, null);
    }

    /**
     * Same as {@link #acceptDrag(DropTargetDragEvent, int)} but
     * user can specified the array of flavors used by the target
     * @param dtde the DropTargetDragEvent to process
     * @param actions possible actions supported by the target of the DnD
     * action 
     * @param flavors array of flavors used by the target of the DnD action 
     */
    private static int acceptDrag(DropTargetDragEvent dtde, int actions, DataFlavor[] flavors) {
        boolean accepted = false;
        // Unlike acceptDrop, this intersects the source actions rather than the user's drop
        // action, and does not require a local transfer.
        int target = dtde.getSourceActions() & actions;
        while (target > 0) {
            if (flavors != null) {
            	List transferFlavors = dtde.getCurrentDataFlavorsAsList();
                for (int i = 0; i < flavors.length; i++) {
                    if (transferFlavors.contains(flavors[i])) {
                        accepted = true;
                        break;
                    }
                }
            } else {
                accepted = true;
            }
            break;
        }
        if (accepted) {
            dtde.acceptDrag(target);
        } else {
            target = DnDConstants.ACTION_NONE;
            dtde.rejectDrag();
        }
        return target;
    }

	/**
	 * Create a Connection from a Transferable whichs contains a RepositoryReference
	 * 1. Check if contains a Resource
	 * 2. Analyse if the top level connection is bound in the browser's context
	 * 3.if not bind the connection to this context
	 * 
	 */
	public static String addConnection(Transferable trans, Context browserContext) throws NamingException {
		
		RepositoryReference reposRef = null;
		try {
			// A repository reference is used directly. A resource contributes only its repository
			// reference.
			if (trans.isDataFlavorSupported(CommonFlavors.REPOSITORY_REFERENCE_FLAVOR)) {
				// See if we have a reposref here.
				reposRef = (RepositoryReference) trans.getTransferData(CommonFlavors.REPOSITORY_REFERENCE_FLAVOR);
			}
			else if (trans.isDataFlavorSupported(CommonFlavors.RESOURCE_FLAVOR)) {
                Resource res = (Resource) trans.getTransferData(CommonFlavors.RESOURCE_FLAVOR);
                reposRef = res.getRepositoryReference();
			} else {
				// If neither flavor is offered, there is no connection to add.
				return null;
			}
		} catch (UnsupportedFlavorException ufe) {
			ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ufe);
			// This should never happen, because the flavors are checked before
		} catch (IOException ioe) {
			// A failure while reading the transfer data is treated as nothing to add.
			return null;
		}

		String connId = reposRef.getRepositoryId();
		RescatContext rcCtx = RescatContext.getInstance();
		RCInstance instance = rcCtx.getRcInstance();
		AdfJndiContext adfRcCtx = instance
				.getConnectionContext();

		try {
			// No warning is shown when the connection already sits in the same context, but the
			// user may still be asked for a new name.
			String connName = DropUtils.addConnection(connId, adfRcCtx, browserContext, false, true);
			// Null means nothing was bound, because the source held nothing or the user declined
			// or cancelled.
			if (connName != null) {
				IdeAction action = IdeAction.get(ResCatController.ADD_TO_APPLICATION_ID);
				RepositoryRootNode rootNode = (RepositoryRootNode) NodesUtil.getNode(connId, "");
				// The helper gets a fresh IDE context built on the repository root node, carrying
				// the connection name property.
				oracle.ide.Context ideContext = oracle.ide.Context.newIdeContext(rootNode);
				setConnectionName(ideContext, connName);
				DropUtils.callConnectionHelper(action, ideContext, rootNode);
			}
			return connName;
		} catch( NamingException nme) {
			// The connection could not be added
			return null;
		}			
	}
	
	/**
	 * Add the given connection (specified  by the connection id) from the given 
	 * source context into the given destination context.
	 * 
	 * @param connId Connection id
	 * @param fromContext source context
	 * @param toContext destination context
	 * @return connection id if the conenction has been with success, null
	 * if the addition fails
	 */
	public static String addConnection(String connId, Context fromContext, Context toContext) {
		try {
			return addConnection(connId, fromContext, toContext, true, true);
		} catch (NamingException e) {
			return null;
		}
	}
	
	
	/**
	 * Copies the binding named connId from fromContext into toContext and returns the name it was
	 * bound under. Returns null when the source lookup yields null, or when a clash in a different
	 * context is not resolved by a rename. Throws NamingException for a clash inside the same
	 * context, and for any lookup or bind failure other than a missing name in the target.
	 */
	private static String addConnection(String connId, Context fromContext, Context toContext, boolean warnOnDuplicate, boolean promptForNewName) throws NamingException {
		try {
			// We try to target the context where we want to send 
			// the connection
			Object conn = fromContext.lookup(connId);
			if( conn != null ) {
				// Before adding it we must see if the connection 
				// is not already in this context
				boolean bFound = true;
				// Only NameNotFoundException marks the name as free in the target; other naming
				// errors propagate.
				try {
					toContext.lookup(connId);
				} catch(NameNotFoundException nnfe) {
					// This is what we want
					bFound = false;
				}
				if( !bFound ) {
					// Bind it
					toContext.bind(connId, conn);
					// Only ADF JNDI contexts are saved after a bind; other contexts keep the bind
					// as the context leaves it.
					if( toContext instanceof AdfJndiContext ) {
						AdfJndiContext adfContext = (AdfJndiContext)toContext;
						adfContext.save();
					}
					return connId;
				} else {					
					// Renaming is not offered when source and target are the same context.
					if( fromContext.equals(toContext)) {
						// Source and destination are the same context,
						// so the connection is already there
						String msg = MessageFormat.format(ResCat.getString(ResCat.CONFIRM_CONNECTION_EXISTS_MSG), connId);
						if( warnOnDuplicate ) {
							MessageDialog.information(Ide.getMainWindow(), msg, ResCat.getString(ResCat.CONFIRM_CONNECTION_EXISTS_TITLE), null);
						}
						// This throws even when warnOnDuplicate is false, so callers always see
						// the failure.
						throw new NamingException(msg);
					}					
					// This connection already exists in the browser's context
					// Ask for a new name for it
					String message = MessageFormat.format(ResCat.getString(ResCat.CONFIRM_CONN_RENAME_AND_ADD), connId);
					String title = ResCat.getString(ResCat.CONFIRM_CONNECTION_EXISTS_TITLE);
				
					String newConnId = null;
					// If promptForNewName is false or the user declines, control falls through to
					// the final return null.
					if( promptForNewName && (MessageDialog.confirm(Ide.getMainWindow(), message, title, null))) {
						SimpleInputDialog sid = new SimpleInputDialog() {
					    	 public boolean validate(String s) {
					     	   // Only non-empty names are accepted for which a lookup in the
					     	   // target fails. Any NamingException, not only a missing name,
					     	   // counts as free.
					     	   return ModelUtil.hasLength(s) && notAlreadyBound(s);
					       }
						   protected boolean enableStatus() {
							 return true;
						   }                    
						   private boolean notAlreadyBound(String s) {
								try {
									toContext.lookup(s);                         
									setStatus(ResCat.format(ResCat.CONFIRM_CONNECTION_EXISTS_MSG, s));
									return false;
								} catch (NamingException e) {
									setStatus("");
									return true;
								}
							}
						};
						// On cancel the target context is left unchanged.
						if (!sid.show(ResCat.getString(ResCat.NEW_CONNECTION_NAME_TITLE), ResCat.getString(ResCat.NEW_CONNECTION_NAME_MSG), null )) {
							return null;
						}
						newConnId = sid.getInputValue();
						toContext.bind(newConnId, conn);
						if( toContext instanceof AdfJndiContext ) {
							AdfJndiContext adfContext = (AdfJndiContext)toContext;
							adfContext.save();
						}
						return newConnId;
					}
				}
			} else {
				return null;
			}
		} catch(NamingException ne) {
			throw ne;
		}
		// Reached only when the name already exists in a different target context and no new name
		// was bound.
		return null;
	}

	/**
	 * Add the given connection from the resource palette's context into the
	 * active workspace's context.
	 * 
	 * @param connId Connection id
	 * @param action the action being performed
	 * @param context the IDE context
	 * @param connType the type of the connection
	 * @return connection id if the addition has been completed with success, null
	 * if the addition fails
	 */
	public static String addConnection(String connId, IdeAction action, oracle.ide.Context context, ConnectionType connType) {
		
		// This works only with an active workspace; without one it returns null and changes
		// nothing.
		RescatContextRegistry registry = RescatContextRegistry.getInstance();
		RescatContext wsContext = registry.getActiveWorkspaceContext();
		String newConnId = null;
		if( wsContext != null ) {
			// Find out the context we want to put the ID into
			RCInstance rcInstance = wsContext.getRcInstance();
			try {
				AdfJndiContext connectionCtx = rcInstance.getConnectionContext();
				RescatContext rcContext = registry.getResourcePaletteContext();
				RCInstance paletteInstance = rcContext.getRcInstance();
				AdfJndiContext rcCtx = paletteInstance.getConnectionContext();
				// Copies from the resource palette's connection context into the workspace's,
				// warning on duplicates and prompting for a new name.
				newConnId = DropUtils.addConnection(connId, rcCtx, connectionCtx);
				if( newConnId != null ) {
					// The connection name is stored in the context before the helper runs, so the
					// helper receives it.
					setConnectionName(context, newConnId);		
					DropUtils.callConnectionHelper(action, context, connType);
				}
			} catch (CatalogException ce) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ce);
			}
		}
		return newConnId;
	}

	/**
	 * Add the connection of the root node selected in the given context into the
	 * active workspace's context.
	 * 
	 * @param action the action being performed, must be ADD_TO_APPLICATION
	 * @param context the IDE context holding the selection
	 * @return connection id if the addition has been completed with success, null
	 * if the addition fails
	 */
	public static String addConnection(IdeAction action, oracle.ide.Context context) {
		
		String newConnName = null;
		Element[] selection = context.getSelection();
		// Only the first selected element is used.
		if( selection == null || selection.length == 0 ) {
			return null;
		}
		Element selectedElement = selection[0];
		RescatContextRegistry registry = RescatContextRegistry.getInstance();
		RescatContext wsContext = registry.getActiveWorkspaceContext();
		if( wsContext != null ) {
			try {
				if (!(selectedElement instanceof RepositoryRootNode)) {
					// These runtime exceptions are not caught here and reach the caller. They are
					// checked only when a workspace is active.
					throw new IllegalStateException("Selected element in Context should be a Connection node");
				}
				if (action == IdeAction.get(ResCatController.ADD_TO_APPLICATION_ID)) {
					// we only support ADDTO_APPLICATION for now
					RepositoryRootNode node = (RepositoryRootNode) selectedElement;
					CatalogContext catContext = node.getCatalogContext();
					RepositoryReference ref = catContext.getRepositoryReference();
					String id = ref.getRepositoryId();
					newConnName = addConnection(id, action, context, node.getConnectionType());
				} else {
					throw new IllegalArgumentException("Action should be ADD_TO_APPLICATION");
				}
			} catch (NamingException e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
			}
		}
		return newConnName;
	}
	
	/**
	 * Wraps the transferable so the global data transfer plug-ins can add further flavors to it.
	 */
	public static AugmentableTransferable performAugmentation(Transferable trans) {
		
		AugmentableTransferable atrans = TransferUtils.createTransferable(trans);
		DataTransferPluginRegistry dtreg = DataTransferPluginRegistry.getGlobalInstance();
		ArrayList registries = new ArrayList(1);
		registries.add(dtreg);
		DataTransferPluginRegistry.performAugmentation(atrans, registries);
		return atrans;
	}
	
	/**
	 * Returns The {@link URL} of the {@link Resource} the given {@link Transferable} represents,
	 * or null if no Resource or no URL information is available at the time.
	 * 
	 * @param trans
	 *            The Transferable
	 * @return URL The Resource URL or null
	 */
	public static URL getResourceURL(Transferable trans) {

		URL result = null;
	      if (trans.isDataFlavorSupported(TransferableContext.contextFlavor)) {
	          try {
	             TransferableContext transferableContext = (TransferableContext) 
	                 trans.getTransferData(TransferableContext.contextFlavor);
	             oracle.ide.Context ide = transferableContext.getContext();
	             Locatable target = null;
	             // The context's node takes precedence. The selection is used only when there is
	             // no node and it holds exactly one Locatable element.
	             Node node = ide.getNode();
	             if (node != null) {
	                 target = (Locatable) node;
	             }
	             else {
	                 Element[] sel = ide.getSelection();
	                 if (sel != null && sel.length == 1 && (sel[0]) instanceof Locatable)
	                     target = (Locatable) sel[0];
	             }
	             if (target != null) {
	                 result = target.getURL();
	             }
	          }
	          catch (IOException ioe) {
	              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ioe);
	          }
	          catch (UnsupportedFlavorException ufe) {
	              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ufe);
	          }
	      }
	      return result;
	}

	/**
	 * @param action the action being performed
	 * @param context the IDE context
	 * @param node the connection's root node
	 * @return true to continue with the processing of this action, or false to bail.
	 */
	public static boolean callConnectionHelper(IdeAction action, oracle.ide.Context context, RepositoryRootNode node ) {
		
		ConnectionType type = node.getConnectionType();
		return callConnectionHelper(action, context, type);
	}
	
	/**
	 * @param action the action being performed
	 * @param context the IDE context
	 * @param conn the connection
	 * @return true to continue with the processing of this action, or false to bail.
	 */
	public static boolean callConnectionHelper(IdeAction action, oracle.ide.Context context, Referenceable conn ) {
		
		// Find its type
		ConnectionTypeManager typeMgr = ConnectionTypeManager.getInstance();
		ConnectionType type = typeMgr.lookup(conn);
		return callConnectionHelper(action, context, type);
	}

	/**
	 * Scans the registered helpers for one whose connection type id equals type's; the first match
	 * handles the action. Returns true when no helper matches or the match completes, and false
	 * only when that helper throws a RuntimeException.
	 */
	public static boolean callConnectionHelper(
			IdeAction action,
			oracle.ide.Context context,
			ConnectionType type) {
		// Lets find out if this Repository Type has a ConnectionHelper
		
        ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();

        ResourceCatalogHook hook = (ResourceCatalogHook) registry.getHook(ResourceCatalogHook.NAME);
        ConnectionHelpers helpers = hook.getConnectionHelpers();
        List<ConnectionHelperInfo> helperInfos = helpers.getHelpers();
        ClassLoader classLoader = ResCatController.class.getClassLoader();
	    
        for (int i = 0; i < helperInfos.size(); i++) {
		    ConnectionHelperInfo connectionHelperInfo = helperInfos.get(i);
		    String className = connectionHelperInfo.getHelperClassName();
		    String classType = connectionHelperInfo.getConnectionTypeClassName();
            ConnectionHelper rcConnectionHelper = null;
		    try {
			   // Each registered type class is instantiated just to read its id. Classes load
			   // through the class loader of ResCatController.
			   Class<?> typeClass = classLoader.loadClass(classType);
			   ConnectionType helperType = (ConnectionType) typeClass.newInstance();
			   if(! helperType.getId().equals(type.getId())) {
			     // Not the one for us.
				 continue;
			   } 
			   
               Class<?> helperClass = classLoader.loadClass(className);
               rcConnectionHelper = (ConnectionHelper) helperClass.newInstance();
            } catch (ClassNotFoundException e) {
                // A loading or instantiation failure shows a dialog, and the loop moves on to the
                // next helper.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
            } catch (IllegalAccessException e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
            } catch (InstantiationException e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
		    }
		    // Let the helper handle the event
            if (rcConnectionHelper != null) {
                try {
                   rcConnectionHelper.handleConnectionEvent(action, context);
                   return true;
                } catch (RuntimeException re) {
                	// Exceptions without a message are not shown, but the result is still false.
                	if( re.getMessage() != null ) {
                       String message = MessageFormat.format(ResCat.getString(ResCat.HELPER_ERROR), className);
                       ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), re, message);
                    }
                    return false;
                }
		    }
	    } // for each helper
        return true;
	}

	/**
	 * The name is stored under the key "rescat2.CONNECTION_NAME" before callConnectionHelper is
	 * called.
	 */
	@SuppressWarnings("unchecked")
    private static void setConnectionName(oracle.ide.Context ideContext, String connName) {
		
		ideContext.setProperty(ConnectionHelper.CONNECTION_NAME, connName);
	}
}
