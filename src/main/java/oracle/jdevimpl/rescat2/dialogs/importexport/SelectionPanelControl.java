package oracle.jdevimpl.rescat2.dialogs.importexport;

import oracle.adf.share.connection.ConnectionType;
import oracle.ide.model.Element;

/**
 * This class is data bean to control the functions of the SelectionPanel.
 * 
 */
public class SelectionPanelControl
{
    /**
     * Only IMPORT and EXPORT are accepted. Any other value makes the constructor throw.
     */
    public static final int IMPORT = 0;
    public static final int EXPORT = 1;

    private final int action_;
    private final boolean showCatalogs_;
    private final boolean showConnections_;
    private final ConnectionType[] connectionTypeFilter_;
    private final Element[] initialSelection_;
    
    /**
     * constructor.
     * @param action IMPORT or EXPORT.
     * @param showCatalogs whether not show catalogs-list.
     * @param showConnections whether not show connections-list.
     * @param initialSelection the selection state by the initial state.
     * @param connectionTypeFilter the connection-type filter.
     */
    public SelectionPanelControl(int action,
                                 boolean showCatalogs,
                                 boolean showConnections,
                                 Element[] initialSelection,
                                 ConnectionType[] connectionTypeFilter)
    {
        // Validate before assigning, so no instance ever holds an action other than IMPORT or
        // EXPORT.
        if (action != IMPORT && action != EXPORT)
        {
            throw new IllegalArgumentException("Action should be IMPORT or EXPORT"); //$NON-NLS-1$
        }
        
        action_ = action;       
        showCatalogs_ = showCatalogs;
        showConnections_ = showConnections;
        // Both arrays are stored by reference without a null check. A null array is kept as null,
        // and later changes by the caller show through the getters.
        initialSelection_ = initialSelection;
        connectionTypeFilter_ = connectionTypeFilter;
    }
    
    
    /**
     * return the action.
     * @return the action.
     */
    public int getAction()
    {
        return this.action_;
    }

    
    /**
     * return whether not show-catalogs.
     * @return true if catalogs-list is shown.
     */
    public boolean isShowCatalogs()
    {
        return this.showCatalogs_;
    }
    
    
    /**
     * return whether not to show connections.
     * @return true if connections-list is shown.
     */
    public boolean isShowConnections()
    {
        return this.showConnections_;
    }
    
    
    /**
     * return whether not the action is import.
     * @return true if the action is import.
     */
    public boolean isImport()
    {
        // isImport and isExport are exclusive, and exactly one is true for every instance.
        return (this.action_ == IMPORT);
    }
    
    
    /**
     * return whether not the action is export.
     * @return true if the action is export.
     */
    public boolean isExport()
    {
        return (this.action_ == EXPORT);
    }
    
    
    /**
     * return the list of initial selections.
     * @return the list of initial selections.
     */
    public Element[] getInitialSelection()
    {
        // Returns the stored array itself, so callers share it with this control.
        return this.initialSelection_;
    }
    
    
    /**
     * return connection-type filter.
     * @return the connection-type filter array.
     */
    public ConnectionType[] getConnectionTypeFilter()
    {
        return this.connectionTypeFilter_;
    }
}
