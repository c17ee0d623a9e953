// Stand-in for the IDE host: oracle.ide.controls.elementtree.ElementTreeViewAdapter, shows a view's elements in an
// ElementTree: selection, right-click context menu, double-click default action, focus makes the view the active one.
package oracle.ide.controls.elementtree;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import java.awt.datatransfer.Transferable;
import javax.swing.JScrollPane;
import javax.swing.TransferHandler;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.util.dnd.DragDropManager;
import oracle.ide.util.dnd.DragHelper;
import javax.swing.tree.TreePath;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Element;
import oracle.ide.view.View;

public class ElementTreeViewAdapter {
    private final View _view;
    private final ElementTree _tree;
    private final JScrollPane _scroll;
    private int _dragAction;

    public ElementTreeViewAdapter(Object view, Element root) {
        _view = view instanceof View ? (View) view : null;
        _tree = new ElementTree(new ElementTreeRootNode(root));
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);
        _scroll = new JScrollPane(_tree);
        if (_view == null) return;
        _view.setSelectionSource(this::getSelectionFromUI);
        _tree.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) { Ide.setActiveView(_view); }
        });
        _tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                _tree.requestFocusInWindow();
                popup(e);
            }
            public void mouseReleased(MouseEvent e) { popup(e); }
            public void mouseClicked(MouseEvent e) {
                ContextMenu menu = _view.getContextMenu();
                if (e.getClickCount() == 2 && menu != null && _tree.getPathForLocation(e.getX(), e.getY()) != null) {
                    Ide.setActiveView(_view);
                    menu.handleDefaultAction(new Context(_view, getSelectionFromUI()));
                }
            }
        });
    }
    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger()) return;
        TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
        if (path != null && !_tree.isPathSelected(path)) _tree.setSelectionPath(path);
        Ide.setActiveView(_view);
        ContextMenu menu = _view.getContextMenu();
        if (menu != null) menu.show(_tree, e.getX(), e.getY());
    }
    public JComponent getComponent() { return _scroll; }
    public ElementTree getElementTree() { return _tree; }
    public Element[] getSelectionFromUI() {
        TreePath[] paths = _tree.getSelectionPaths();
        if (paths == null) return new Element[0];
        Element[] elements = new Element[paths.length];
        for (int i = 0; i < paths.length; i++) elements[i] = ((ElementTreeNode) paths[i].getLastPathComponent()).getElement();
        return elements;
    }
    /**
     * Lets the view's elements be dragged out with the action (a DnDConstants value): the drag carries the view's
     * context and what the drag helper registered for the first element makes of it.
     */
    public void setDragAction(int dragAction) {
        _dragAction = dragAction;
        _tree.setDragEnabled(true);
        _tree.setTransferHandler(new TransferHandler() {
            public int getSourceActions(JComponent c) { return _dragAction; }
            protected Transferable createTransferable(JComponent c) {
                Element[] selection = getSelectionFromUI();
                if (selection.length == 0) return null;
                DragHelper helper = DragDropManager.getInstance().findDragHelper(selection[0]);
                return new TransferableContext(new Context(_view, selection),
                                               helper != null ? helper.getTransferable(selection[0]) : null);
            }
        });
    }
}
