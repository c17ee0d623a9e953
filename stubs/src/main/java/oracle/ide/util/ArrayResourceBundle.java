// Stand-in for the IDE host: oracle.ide.util.ArrayResourceBundle, a resource bundle whose entries are found by index.
package oracle.ide.util;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class ArrayResourceBundle extends ResourceBundle {
    public ArrayResourceBundle() {
    }
    protected abstract Object[] getContents();

    /** The entry at the index, from this bundle or, where it has none, from its parent. */
    private Object get(int index) {
        Object[] contents = getContents();
        if (contents != null && index < contents.length && contents[index] != null) return contents[index];
        if (parent instanceof ArrayResourceBundle) return ((ArrayResourceBundle) parent).get(index);
        return null;
    }
    public String getStringImpl(int index) { return (String) get(index); }
    public char getCharImpl(int index) {
        Object o = get(index);
        return o instanceof Character ? (Character) o : ((String) o).charAt(0);
    }
    public Integer getIntegerImpl(int index) {
        Object o = get(index);
        return o instanceof Integer ? (Integer) o : Integer.valueOf(String.valueOf(o));
    }
    public Icon getIconImpl(int index) {
        Object o = get(index);
        if (o instanceof Icon) return (Icon) o;
        java.net.URL url = o == null ? null : getClass().getResource(String.valueOf(o));
        return url == null ? null : new ImageIcon(url);
    }
    public Image getImageImpl(int index) {
        Icon icon = getIconImpl(index);
        return icon instanceof ImageIcon ? ((ImageIcon) icon).getImage() : null;
    }
    public String formatImpl(int index, Object arg) {
        return MessageFormat.format(getStringImpl(index), arg instanceof Object[] ? (Object[]) arg : new Object[] { arg });
    }
    public String formatImpl(int index, Object arg0, Object arg1) {
        return MessageFormat.format(getStringImpl(index), arg0, arg1);
    }
    public String formatImpl(int index, Object arg0, Object arg1, Object arg2) {
        return MessageFormat.format(getStringImpl(index), arg0, arg1, arg2);
    }

    protected Object handleGetObject(String key) {
        try {
            return get(Integer.parseInt(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }
    public Enumeration<String> getKeys() {
        java.util.List<String> keys = new java.util.ArrayList<>();
        for (int i = 0; i < getContents().length; i++) keys.add(String.valueOf(i));
        return Collections.enumeration(keys);
    }
}
