// Stand-in for the IDE host: type oracle.ide.util.ArrayResourceBundle, members the project calls only.
package oracle.ide.util;

public class ArrayResourceBundle {
    public ArrayResourceBundle() {
    }
    public String formatImpl(int a0, Object a1) { throw new UnsupportedOperationException(); }
    public String formatImpl(int a0, Object a1, Object a2) { throw new UnsupportedOperationException(); }
    public String formatImpl(int a0, Object a1, Object a2, Object a3) { throw new UnsupportedOperationException(); }
    public char getCharImpl(int a0) { throw new UnsupportedOperationException(); }
    protected Object[] getContents() { throw new UnsupportedOperationException(); }
    public javax.swing.Icon getIconImpl(int a0) { throw new UnsupportedOperationException(); }
    public java.awt.Image getImageImpl(int a0) { throw new UnsupportedOperationException(); }
    public Integer getIntegerImpl(int a0) { throw new UnsupportedOperationException(); }
    public String getStringImpl(int a0) { throw new UnsupportedOperationException(); }
}
