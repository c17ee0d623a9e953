package oracle.jdeveloper.rescat2.util.boilerplate;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

/**
 * Tree Adapter to BoilerplateModelAdapter, toggle the underlying component and boilerplate panel 
 *   display for the case when all the tree content changes and becomes empty.
 * 
 * @see BoilerplateModelAdapter
 */
public class TreeAdapter implements TreeModelListener, BoilerplateModelAdapter {
        
    private TreeModel _treeModel;
    private BoilerplatePanel _boilerplatePanel;

    /**
     * @param boilerplatePanel BoilerplatePanel to be toggled between the underlying component
     *     and boilerplate panel display. 
     * @param treeModel TreeModel for adapting to BoilerplatePanel
     */
    public TreeAdapter(BoilerplatePanel boilerplatePanel, TreeModel treeModel) {
        _boilerplatePanel = boilerplatePanel;
        _treeModel = treeModel;
    }
    
    public void attach() {
        _treeModel.addTreeModelListener(this);
    }
    
    public void detach() {
        _treeModel.removeTreeModelListener(this);
    }
    
    /**
     * Emptiness is judged only by the root's direct children; a tree with no root, or a root but no
     * children, shows the boilerplate.
     */
    public void check() {
        Object root = _treeModel.getRoot();
        int childCount = root == null ? 0 : _treeModel.getChildCount(root);
        
        _boilerplatePanel.showBoilerplate(childCount == 0);
    }
    
    //-------------------------------------------------------------------------------
    //- TreeModelListener listeners:
    //-------------------------------------------------------------------------------
    public void treeNodesChanged(TreeModelEvent event) {
        check();
    }

    public void treeNodesInserted(TreeModelEvent event) {
        // Any insertion means the root has at least one child, so the component is shown without a
        // recount.
        _boilerplatePanel.showBoilerplate(false);
    }

    public void treeNodesRemoved(TreeModelEvent event) {
        // Removals and structure changes can leave the root with no children, so both run the full
        // recount.
        treeNodesChanged(event);
    }

    public void treeStructureChanged(TreeModelEvent event) {
        treeNodesChanged(event);
    }
}
