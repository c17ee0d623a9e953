/*
 * Renders list entries as text plus icon. A Pair is first replaced by its second element. A
 * Displayable shows its short label and its own icon, null shows the text "null" with no icon, and
 * any other object shows its string form with a fixed ModelArb icon. The superclass renders the
 * text, and the icon is set afterwards, so it replaces whatever icon the default renderer chose.
 */
package oracle.jdevimpl.rescat2.dialogs.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

import oracle.ide.model.Displayable;
import oracle.ide.resource.ModelArb;
import oracle.javatools.util.Pair;

public class DisplayableListCellRenderer extends DefaultListCellRenderer {
  
  public Component 
  getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                               boolean cellHasFocus) {
    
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
    else if (value == null) {
      text = String.valueOf(value);
      icon = null;
    }
    else {
      text = String.valueOf(value);
      icon = ModelArb.getIcon(15);
    }

    Component ret =
      super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    setIcon(icon);
    return ret;
  }

}
