// Stand-in for the IDE host: type oracle.ide.extension.HashStructureHook, members the project calls only.
package oracle.ide.extension;

public class HashStructureHook {
    public HashStructureHook() {
    }
    public oracle.javatools.data.HashStructure getHashStructure() { throw new UnsupportedOperationException(); }
}
