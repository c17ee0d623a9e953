/*
 * Shows a tree of elements rooted at a given element inside a scrollable panel, and runs that
 * panel as an OK/Cancel dialog with a help topic. After run returns, callers can read the tree's
 * state through getElementTree.
 */
package oracle.jdeveloper.rescat2.dialogs;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.controls.elementtree.ElementTreeRootNode;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;

/**
 * JPanel to show an {@link ElementTree} rooted at the given element, in a dialog.
 */
public class RCBrowser extends JPanel {

	private ElementTree _elementTree; 
	
	public RCBrowser(Element root) {
		super(new BorderLayout());
		ElementTreeRootNode elementTreeRootNode = new ElementTreeRootNode(root);
		_elementTree = new ElementTree(elementTreeRootNode);
		JScrollPane jsp = new JScrollPane(_elementTree);
		add(jsp, BorderLayout.CENTER);
		// Expands the root row so its children are visible when the dialog opens.
		_elementTree.expandRow(0);
	}
	
	public boolean run(JFrame parent, String title) {
		// 3: OK and Cancel buttons
		JEWTDialog dlg = new JEWTDialog(parent, title, 3);
		String helpId = "f1_rpmycatalogs_html"; //$NON-NLS-1$
		HelpSystem.getHelpSystem().registerTopic(this, helpId);
		dlg.setContent(this);
		// Starts focus in the tree so keyboard navigation works at once.
		dlg.setInitialFocus(_elementTree);
		// Returns the dialog's result, which tells the caller whether to read the tree's state.
		return dlg.runDialog();
	}
	
	public ElementTree getElementTree() {
		return _elementTree;
	}
}
