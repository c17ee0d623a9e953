/*
 * Maps ADF connection types to the metadata declared under the connection-type-hook element. A
 * lookup by id first goes through ConnectionTypeManager to get a ConnectionType. It then scans the
 * hook's connection-type entries for one whose class attribute equals that object's runtime class
 * name. The convenience getters turn a missing entry into null or false.
 */
package oracle.jdevimpl.connection.hook;

import java.util.List;

import javax.ide.extension.ElementName;
import javax.swing.Icon;

import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.connection.ConnectionTypeManager;
import oracle.ide.extension.HashStructureHook;

public final class ConnectionTypeHook extends HashStructureHook {

    public static final String HOOK_ELEMENT_NAMESPACE = "http://xmlns.oracle.com/jdeveloper/1100/connection-type-hook";
    public static final String HOOK_ELEMENT_NAME = "connection-type-hook";
    public static final String TYPE_ELEMENT_NAME = "connection-type";
    /**
     * Qualified element name that DTConnectionTypeLoader uses to fetch this hook from the
     * ExtensionRegistry.
     */
    public static final ElementName NAME =
        new ElementName(HOOK_ELEMENT_NAMESPACE, HOOK_ELEMENT_NAME);

    /**
     * Wraps the hook's HashStructure anew on each call, so the ConnectionTypeInfo objects reached
     * through it are new each time and their cached icon is not shared between lookups.
     */
    public ConnectionTypes getConnectionTypes() {
        return ConnectionTypes.getInstance(this.getHashStructure());
    }

    public String getWizardClass(ConnectionType type) {
        ConnectionTypeInfo info = getConnectionTypeInfo(type);
        return (info == null) ? null : info.getWizardClassName();
    }

    public String getWizardClass(String connectionTypeId) {
        ConnectionTypeInfo info = getConnectionTypeInfo(connectionTypeId);
        return (info == null) ? null : info.getWizardClassName();
    }

    public Icon getIcon(ConnectionType type) {
        ConnectionTypeInfo info = getConnectionTypeInfo(type);
        return (info == null) ? null : info.getIcon();
    }

    public Icon getIcon(String connectionTypeId) {
        ConnectionTypeInfo info = getConnectionTypeInfo(connectionTypeId);
        return (info == null) ? null : info.getIcon();
    }

    /**
     * Returns false when no entry matches, although a matching entry that omits the attribute
     * reports true.
     */
    public boolean isDeployable(String connectionTypeId) {
        ConnectionTypeInfo info = getConnectionTypeInfo(connectionTypeId);
        return (info == null) ? false : info.isDeployable();
    }

    public boolean isAppConnection(String connectionTypeId) {
        ConnectionTypeInfo info = getConnectionTypeInfo(connectionTypeId);
        return (info == null) ? false : info.isAppConnection();
    }

    public boolean isIdeConnection(String connectionTypeId) {
        ConnectionTypeInfo info = getConnectionTypeInfo(connectionTypeId);
        return (info == null) ? false : info.isIdeConnection();
    }

    /**
     * The id is only used to get a ConnectionType; the match itself is by class name, not by id.
     */
    public ConnectionTypeInfo getConnectionTypeInfo(String connectionTypeId) {
        ConnectionTypeManager mgr = ConnectionTypeManager.getInstance();
        return this.getConnectionTypeInfo(mgr.getConnectionType(connectionTypeId));
    }

    public ConnectionTypeInfo getConnectionTypeInfo(ConnectionType type) {

        // A null type, such as one that could not be resolved from an id, yields null without
        // scanning the entries.
        if (type == null) {
            return null;
        }
        ConnectionTypeInfo ret = null;
        ConnectionTypes types = getConnectionTypes();
        List<ConnectionTypeInfo> infoList = types.getConnectionTypeList();
        for (ConnectionTypeInfo info: infoList) {
            // The class names must match exactly, so a subclass of a declared type does not match,
            // and if two entries name the same class the first in list order wins.
            if (info.getClassName().equals(type.getClass().getName())) {
                ret = info;
                break;
            }
        }
        return ret;
    }
}
