/*
 * Renders tree cells as text plus icon. A DefaultMutableTreeNode is first replaced by its user
 * object, and a Pair is then replaced by its second element. A Displayable supplies its short
 * label and icon. Anything else, null included, shows its string form with a fixed ModelArb icon.
 */
package oracle.jdevimpl.rescat2.dialogs.util;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.ide.model.Displayable;
import oracle.ide.resource.ModelArb;
import oracle.javatools.util.Pair;

public class DisplayableTreeCellRenderer extends DefaultTreeCellRenderer {

  public Component
  getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                               boolean leaf, int row, boolean hasFocus) {
    
    if (value instanceof DefaultMutableTreeNode) {
      DefaultMutableTreeNode defaultMutableTreeNode =  (DefaultMutableTreeNode) value;
      value = defaultMutableTreeNode.getUserObject();
    }
    
    if (value instanceof Pair) {
      Pair pair = (Pair) value;
      value = pair.second;
    }

    String text;
    Icon icon;
    if (value instanceof Displayable) {
      Displayable displayable = (Displayable) value;
      text = displayable.getShortLabel();
      icon = displayable.getIcon();
    }
    else {
      text = String.valueOf(value);
      icon = ModelArb.getIcon(15);
    }

    Component ret =
      super.getTreeCellRendererComponent(tree, text, sel, expanded, leaf, row, hasFocus);
    // Setting the icon after the superclass call overrides the leaf, open or closed icon that
    // DefaultTreeCellRenderer just assigned.
    setIcon(icon);
    return ret;
  }
  
}
