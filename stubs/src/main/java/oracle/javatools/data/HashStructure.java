// Stand-in for the IDE host: type oracle.javatools.data.HashStructure, members the project calls only.
package oracle.javatools.data;

public class HashStructure {
    public static oracle.javatools.data.HashStructure newInstance() { throw new UnsupportedOperationException(); }
    public void clear() {}
    public java.util.List<oracle.javatools.data.HashStructure> getAsList(String a0) { throw new UnsupportedOperationException(); }
    public boolean getBoolean(String a0, boolean a1) { throw new UnsupportedOperationException(); }
    public Object getObject(String a0) { throw new UnsupportedOperationException(); }
    public oracle.javatools.data.HashStructure getOrCreateHashStructure(String a0) { throw new UnsupportedOperationException(); }
    public String getString(String a0) { throw new UnsupportedOperationException(); }
    public String getString(String a0, String a1) { throw new UnsupportedOperationException(); }
    public java.util.Set<String> keySet() { throw new UnsupportedOperationException(); }
    public void putBoolean(String a0, boolean a1) {}
    public void putString(String a0, String a1) {}
    public void remove(String a0) {}
}
