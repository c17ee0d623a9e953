/*
 * Read-only view over one connection-type entry of the hook, exposing its class name, wizard class
 * name, a lazily loaded icon, and the deployable, app and IDE flags.
 */
package oracle.jdevimpl.connection.hook;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public final class ConnectionTypeInfo extends HashStructureAdapter {

    private ConnectionTypeInfo(HashStructure hash) {
        super(hash);
    }

    public static ConnectionTypeInfo getInstance(HashStructure hash) {
        return new ConnectionTypeInfo(hash);
    }

    public String getClassName() {
        return _hash.getString(CLASS_ATTR);
    }

    public String getWizardClassName() {
        return _hash.getString(WIZARD_CLASS_ATTR);
    }

    /**
     * Loads the icon at most once per instance. The flag is cleared before the lookup, so an empty
     * name, or a resource the context class loader cannot find, leaves null and is not retried.
     */
    public Icon getIcon() {
        if (mIsFirstIconRequest) {
            mIsFirstIconRequest = false;
            String iconName = _hash.getString(ICON_ATTR);
            if ((iconName != null) && (iconName.length() > 0)) {
                ClassLoader ldr = Thread.currentThread().getContextClassLoader();
                URL iconUrl = ldr.getResource(iconName);
                if (iconUrl != null) {
                    mIcon = new ImageIcon(iconUrl);
                }
            }
        }
        return mIcon;
    }

    /**
     * Each of these flags defaults to true when the entry does not set it.
     */
    public boolean isDeployable() {
        return _hash.getBoolean(DEPLOYABLE, true);
    }

    public boolean isIdeConnection() {
        return _hash.getBoolean(IDE_CONNECTION, true);
    }

    public boolean isAppConnection() {
        return _hash.getBoolean(APP_CONNECTION, true);
    }

    // attribute keys
    private static final String CLASS_ATTR = "class";
    private static final String WIZARD_CLASS_ATTR = "wizardClass";
    private static final String ICON_ATTR = "icon";
    private static final String DEPLOYABLE = "deployable";
    private static final String APP_CONNECTION = "appConnection";
    private static final String IDE_CONNECTION = "ideConnection";

    // cached instance vars
    private Icon mIcon = null;
    /**
     * Kept apart from mIcon so that a null icon after a failed load still counts as resolved.
     */
    private boolean mIsFirstIconRequest = true;
}
