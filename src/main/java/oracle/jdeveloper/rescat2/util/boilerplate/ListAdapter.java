package oracle.jdeveloper.rescat2.util.boilerplate;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * List Adapter to BoilerplateModelAdapter, toggle the underlying component and boilerplate panel 
 *   display for the case when all the list content changes and becomes empty.
 * 
 * @see BoilerplateModelAdapter
 */
public class ListAdapter implements ListDataListener, BoilerplateModelAdapter {
        
    private ListModel _listModel;
    private BoilerplatePanel _boilerplatePanel;

    /**
     * @param boilerplatePanel BoilerplatePanel to be toggled between the underlying component
     *     and boilerplate panel display. 
     * @param listModel ListModel for adapting to BoilerplatePanel
     *             
     */
    public ListAdapter(BoilerplatePanel boilerplatePanel, ListModel listModel) {
        _boilerplatePanel = boilerplatePanel;
        _listModel = listModel;
    }
    
    public void attach() {
        _listModel.addListDataListener(this);
    }
    
    public void detach() {
        _listModel.removeListDataListener(this);
    }
    
    public void check() {
        // The boilerplate is shown exactly when the list has no elements.
        _boilerplatePanel.showBoilerplate(_listModel.getSize() == 0);
    }
    
    //-------------------------------------------------------------------------------
    //- Listeners:
    //-------------------------------------------------------------------------------
    public void intervalAdded(final ListDataEvent e) {
        // An insertion means the list is not empty, so the component is shown without reading the
        // size.
        _boilerplatePanel.showBoilerplate(false);
    }

    public void intervalRemoved(final ListDataEvent e) {
        // A removal switches to the boilerplate only when it leaves the list empty; otherwise the
        // current card stays.
        if (_listModel.getSize() == 0) {
            _boilerplatePanel.showBoilerplate(true);
        }
    }

    public void contentsChanged(final ListDataEvent e) {
        // A contents change can leave the list at any size, so the full check runs.
        check();
    }
    
}
