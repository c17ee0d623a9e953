/*
 * Provides the preferences page for three resource catalog MDS settings: the instance ID, the root
 * MDS package and the default security principal. register adds the page to the IDE preferences
 * under the catalog view title. The calls must come in order: onEntry fetches the Settings object
 * from the context's property storage, and getComponent then builds the form once and seeds its
 * fields from those settings. onExit copies the field text back into Settings and asks the IDE to
 * prompt on exit when any value changed.
 */
package oracle.jdevimpl.rescat2.dialogs.prefs;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.config.IdeSettings;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.Settings;

/**
 * This class implements the MDS preferences traversable.
 * It is responsible for building and handling the integrated
 * UI page components used for editing the Resource Catalog
 * preferences for MDS usage.
 */
public class MdsTraversable implements Traversable
{
    /**
     * Set by onEntry; setUpTextFields and onExit both dereference it, so neither can run before
     * onEntry.
     */
    private Settings _settings;
    private JPanel _ui;
    private JTextField _rcInstanceIdField;
    private JTextField _rootMdsPackageField;
    private JTextField _defaultSecurityField;

    
    public MdsTraversable()
    {
    }

    /**
     * Registers with the Preferences manager
     */
    public static void register()
    {
        IdeSettings.registerUI(new Navigable(ResCat.getString(ResCat.VIEW_TITLE), MdsTraversable.class));
    }
    
    /**
     * @return ui component
     */
    public Component getComponent()
    {
        // The panel is built once and cached. Later calls, even after another onEntry, return the
        // same fields with whatever text they already hold and do not reload the settings.
        if (_ui != null)
        {
            return _ui;
        }
        _ui = new JPanel(new GridBagLayout());
        // The fields must exist before addComponents, because each label method binds its label to
        // its field.
        setUpTextFields();
        addComponents();
        return _ui;
    }

    /**
     * Creates the text fields.
     */
    private void setUpTextFields()
    {
        _rcInstanceIdField = new JTextField(_settings.getRcInstanceId());
        _rootMdsPackageField = new JTextField(_settings.getRootMdsPackage());
        _defaultSecurityField = new JTextField(_settings.getDefaultSecurityPrincipal());      
    }

    /**
     * Adds components.
     */
    private void addComponents()
    {
        // Labels sit in column 0 at preferred size, and fields in column 1 take all extra width
        // through weightx 1.0; the trailing ipadx and ipady of 2 add internal padding to each
        // component.
        Insets insets = new Insets(2, 2, 2, 2);
        _ui.add(rcInstanceLabel(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 2, 2));
        _ui.add(_rcInstanceIdField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 2, 2));
        _ui.add(rootMdsPackageLabel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 2, 2));
        _ui.add(_rootMdsPackageField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 2, 2));
        _ui.add(defaultSecurityLabel(), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 2, 2));
        // Only this last row has weighty 1.0, so extra height goes below the form and the three
        // rows stay packed at the top.
        _ui.add(_defaultSecurityField, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 2, 2));
    }

    /**
     * @return resource catalog instance label
     */
    private JLabel rcInstanceLabel()
    {
        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, _rcInstanceIdField, ResCat.getString(ResCat.SETTINGS_INSTANCE_LABEL));
        return label;
    }

    /**
     * @return root MDS package label
     */
    private JLabel rootMdsPackageLabel()
    {
        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, _rootMdsPackageField, ResCat.getString(ResCat.SETTINGS_ROOT_MDS_PACKAGE));
        return label;
    }

    /**
     * @return default security label
     */
    private JLabel defaultSecurityLabel()
    {
        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, _defaultSecurityField, ResCat.getString(ResCat.SETTINGS_DEFAULT_SECURITY_PRINCIPAL));
        return label;
    }
    
    public Object getExitTransition()
    {
        return null;
    }

    public String getHelpID()
    {
        return "f1_rpprefs_html";
    }

    public void onEntry(TraversableContext traversableContext)
    {
        // Runs on every entry, while the fields are seeded only on the first getComponent; onExit
        // always uses the object fetched here.
        _settings = Settings.getInstance(traversableContext.getPropertyStorage());
    }

    public void onExit(TraversableContext traversableContext) throws TraversalException
    {
        boolean askExit = false;
        String rcInstanceId = this._rcInstanceIdField.getText();
        // Each value is compared with the stored one before its setter runs. Swapping those two
        // steps would compare a value with itself and never flag a change. The setters run even
        // when nothing changed.
        askExit |= !(rcInstanceId.equals(_settings.getRcInstanceId()));
        _settings.setRcInstanceId(rcInstanceId);

        String rootMdsPackage = this._rootMdsPackageField.getText();
        askExit |= !(rootMdsPackage.equals(_settings.getRootMdsPackage()));
        _settings.setRootMdsPackage(rootMdsPackage); 
        
        String defaultSecurityPrincipal = this._defaultSecurityField.getText();
        askExit |= !(defaultSecurityPrincipal.equals(_settings.getDefaultSecurityPrincipal()));
        _settings.setDefaultSecurityPrincipal(defaultSecurityPrincipal);         
        
        // Looked up on every exit, but only used when one of the three values changed.
        IdeSettings settings = (IdeSettings)traversableContext.find("ide-options");
        // Only a change here asks; a request from another page is not withdrawn.
        if (askExit)
            settings.setAskExit(true);
    }


}
