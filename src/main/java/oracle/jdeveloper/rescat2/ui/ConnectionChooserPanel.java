/*
 * Shows a labelled, non-editable combo of connection names of one connection type, with a toolbar
 * of add, edit and delete buttons beside it. The names come from either the Application Resources
 * context or the resource palette context, chosen by Type, and are sorted case-insensitively. Add
 * and edit run ConnectionUtil.showWizard with the shared mContext: create clears the CONNECTION_ID
 * property and edit sets it to the selected name. Delete asks for confirmation, unbinds the name
 * from the matching JNDI connection context, saves, and reloads the list.
 */
package oracle.jdeveloper.rescat2.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collections;
import java.util.List;

import javax.naming.NamingException;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Context;
import oracle.ide.controls.GridBagConstants;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.ConnectionUtil;

public class ConnectionChooserPanel extends JPanel implements GridBagConstants,
                                                              ItemListener,
                                                              ActionListener
{
    public static final int MODE_VIEW = 0;
    /**
     * Flags are distinct bits so they can be OR-ed into one mask for setButtonsMask.
     */
    public static final int MODE_ADD = 1 << 0;
    public static final int MODE_EDIT = 1 << 1;
    public static final int MODE_DELETE = 1 << 2;
    
    public enum Type { APP_RES_CONNS, IDE_CONNS };
    
    private int mButtonsMask = MODE_VIEW;
    
    private ConnectionType mConnectionType; // The type of connection
    private Context mContext;
    
    private JLabel mConnectionLabel;
    private JComboBox mConnectionsCombo;
    private DefaultComboBoxModel mConnectionsComboModel = new DefaultComboBoxModel();
    private JButton mCreateButton;
    private JButton mEditButton;
    private JButton mDeleteButton;
    
    private Type mType;
    
    public ConnectionChooserPanel(ConnectionType connType)
    {
        // Uses a fresh IDE context and lists resource palette connections.
        this(connType, Context.newIdeContext(), Type.IDE_CONNS);
    }
    
    public ConnectionChooserPanel(ConnectionType connType, Type type)
    {
        this(connType, Context.newIdeContext(), type);
    }
    
    public ConnectionChooserPanel(ConnectionType connType, Context context, Type type)
    {
        mConnectionType = connType;
        mContext = context;
        mType = type;
        
        // createControls must run first because layoutControls adds the buttons it creates.
        createControls();
        layoutControls();
    }
    
    public void setButtonsMask(int mask)
    {
        // The mask only takes effect here; a new panel shows all three buttons until this is
        // called. Example: MODE_ADD | MODE_DELETE = 5 shows create and delete, while 5 & MODE_EDIT
        // = 0 hides edit.
        mButtonsMask = mask;
        
        // Determine buttons visibility
        mCreateButton.setVisible((mButtonsMask & MODE_ADD) > 0);
        mEditButton.setVisible((mButtonsMask & MODE_EDIT) > 0);
        mDeleteButton.setVisible((mButtonsMask & MODE_DELETE) > 0);
    }
    
    public void addConnectionsComboItemListener(ItemListener listener)
    {
        mConnectionsCombo.addItemListener(listener);
    }
    
    public void addConnectionsComboActionListener(ActionListener listener)
    {
        mConnectionsCombo.addActionListener(listener);
    }
    
    public String getSelectedConnection()
    {
        // Returns null when the list is empty.
        return (String) mConnectionsCombo.getSelectedItem();
    }
    
    public void setSelectedConnection(String connectionName)
    {
        // The combo is not editable, so a name that is not in the list leaves the current
        // selection unchanged.
        mConnectionsCombo.setSelectedItem(connectionName);
    }

    protected void createControls()
    {
        mConnectionLabel = new JLabel(ResCat.getString(ResCat.CONCHOOSER_CONN_LABEL));
        // Starts on the empty model; reloadConnections below swaps in a loaded one.
        mConnectionsCombo = new JComboBox(mConnectionsComboModel);
        mConnectionsCombo.addItemListener(this);
        mConnectionsCombo.setEditable(false);
        // Runs before the buttons exist, so their enabled state is set from the model at the end
        // of this method.
        reloadConnections();
        
        // Add connection button
        mCreateButton = new JButton(OracleIcons.getIcon("add.png"));
        mCreateButton.addActionListener(this);
        
        // Edit connection button
        mEditButton = new JButton(OracleIcons.getIcon("edit.png"));
        mEditButton.addActionListener(this);

        // Delete connection button
        mDeleteButton = new JButton(OracleIcons.getIcon("delete.png"));
        mDeleteButton.addActionListener(this);

        // Setting the model fires no item event, so edit and delete start as the loaded list allows.
        mEditButton.setEnabled(mConnectionsComboModel.getSelectedItem() != null);
        mDeleteButton.setEnabled(mConnectionsComboModel.getSelectedItem() != null);
    }
    
    protected void reloadConnections()
    {
        // A null mType makes the switch throw, which the catch prints, leaving the current model
        // in place.
        List<String> connections = null;
        
        try
        {
            switch(mType)
            {
                case APP_RES_CONNS:
                    connections = ConnectionUtil.getApplicationResourcesConnections(mConnectionType);
                    break;
                case IDE_CONNS:
                    connections = ConnectionUtil.getResourcePaletteConnections(mConnectionType);
                    break;
            }
    
            // On a null list or any exception the previous model and selection stay.
            if(connections != null)
            {
                Collections.sort(connections, String.CASE_INSENSITIVE_ORDER); // Sort string
                // The field is replaced so later reads of mConnectionsComboModel see the model the
                // combo shows. A non-empty array selects its first entry, so ["beta", "Alpha"]
                // becomes ["Alpha", "beta"] with "Alpha" selected, and any earlier selection is
                // dropped.
                mConnectionsComboModel = new DefaultComboBoxModel(connections.toArray(new String[connections.size()]));
                mConnectionsCombo.setModel(mConnectionsComboModel);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    protected void layoutControls()
    {
        // Load the toolbar
        JToolBar toolBar = new JToolBar();
        toolBar.add(mCreateButton);
        toolBar.add(mEditButton);
        toolBar.add(mDeleteButton);
        
        setLayout(new GridBagLayout());
        
        // One row with three columns; only the combo has weightx 1.0, so it takes all extra width.
        this.add(mConnectionLabel,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, EAST, NONE, new Insets(0, 0, 0, 8), 0, 0));
        
        this.add(mConnectionsCombo,
                 new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, EAST, HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
        
        this.add(toolBar,
                 new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, EAST, NONE, new Insets(0, 0, 0, 0), 0, 0));
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // Unwanted event origin
        if(e.getSource() != mConnectionsCombo)
            return;
        
        // A null selection disables edit and delete, which keeps the edit and delete branches from
        // acting on no name.
        String selection = (String) mConnectionsComboModel.getSelectedItem();
        
        // Enable/disable edit/delete buttons
        mEditButton.setEnabled(selection != null);
        mDeleteButton.setEnabled(selection != null);
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // All three buttons share this listener, so the branch is picked by event source.
        if(e.getSource() == mCreateButton)
        {
            // If there was an in context connection ID, remove it to enforce connection creation
            if(mContext.containsProperty(ConnectionUtil.CONNECTION_ID))
                mContext.removeProperty(ConnectionUtil.CONNECTION_ID);
            
            // False when no wizard class is configured, when the wizard throws, or when it is not
            // finished.
            boolean created = ConnectionUtil.showWizard(mConnectionType, mContext);
            
            if(created)
            {
                // After a reload the first name is selected, not necessarily the one just created.
                reloadConnections();

                // Both buttons are enabled here without checking the reloaded list.
                if(!mEditButton.isEnabled())
                    mEditButton.setEnabled(true);

                if(!mDeleteButton.isEnabled())
                    mDeleteButton.setEnabled(true);
            }
        }
        else if(e.getSource() == mEditButton)
        {
            // Get conection name
            String connName = (String) mConnectionsComboModel.getSelectedItem();
            
            // Store its value in context for wizard to retrieve
            mContext.setProperty(ConnectionUtil.CONNECTION_ID, connName);
            
            // CONNECTION_ID stays in mContext after this call; the create branch removes it before
            // its own wizard call.
            boolean updated = ConnectionUtil.showWizard(mConnectionType, mContext);
            
            if(updated)
                reloadConnections();
        }
        else if(e.getSource() == mDeleteButton)
        {
            // Non-null in practice, since the button is disabled when nothing is selected.
            String connName = (String) mConnectionsComboModel.getSelectedItem();
            
            boolean confirmed = MessageDialog.confirm(this,
                                                      ResCat.getString(ResCat.CONNCHOOSER_DELETE_CONN) + " " + connName + " ? ",
                                                      ResCat.getString(ResCat.CONNCHOOSER_CONF_DELETE),
                                                      (String) null);
            
            if(confirmed)
            {
                // Get the context from which to delete the given connection.
                // Depending on the Type of panel it is either the Application Resources
                // context or the resource palette context.
                RescatContextRegistry registry = RescatContextRegistry.getInstance();
                RescatContext wsContext = null;
                
                // Matches the context reloadConnections reads for the same Type.
                if(mType == Type.APP_RES_CONNS)
                    wsContext = registry.getActiveWorkspaceContext();
                else if(mType == Type.IDE_CONNS)
                    wsContext = registry.getResourcePaletteContext();
                
                // With no context nothing is unbound, but the name is still removed from the list
                // below.
                if(wsContext != null)
                {
                    RCInstance rcInstance = wsContext.getRcInstance();
                    try
                    {
                        AdfJndiContext adfCtx = rcInstance.getConnectionContext();
                        // If unbind throws, save is skipped and the error is shown, yet the name
                        // is still removed from the list.
                        adfCtx.unbind(connName);
                        adfCtx.save();
                    }
                    catch(CatalogException ex)
                    {
                        ExceptionDialog.showExceptionDialog(this, ex);
                    }
                    catch(NamingException exc)
                    {
                        ExceptionDialog.showExceptionDialog(this, exc);
                    }
                }
                
                // Removing from the current model makes the name disappear even if the reload
                // below fails and keeps the old model; on success the reload replaces the model
                // anyway.
                mConnectionsComboModel.removeElement(connName);
                
                // Reload connections
                reloadConnections();
            }
        }
    }
}
