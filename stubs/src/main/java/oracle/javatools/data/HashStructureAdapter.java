// Stand-in for the IDE host: type oracle.javatools.data.HashStructureAdapter, members the project calls only.
package oracle.javatools.data;

public class HashStructureAdapter {
    protected oracle.javatools.data.HashStructure _hash;
    public HashStructureAdapter(oracle.javatools.data.HashStructure a0) {
    }
    public static oracle.javatools.data.HashStructure findOrCreate(oracle.javatools.data.PropertyStorage a0, String a1) { throw new UnsupportedOperationException(); }
}
