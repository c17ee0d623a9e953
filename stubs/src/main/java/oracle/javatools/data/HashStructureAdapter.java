// Stand-in for the IDE host: oracle.javatools.data.HashStructureAdapter, a typed view over a HashStructure.
package oracle.javatools.data;

public class HashStructureAdapter {
    protected HashStructure _hash;

    public HashStructureAdapter(HashStructure hash) {
        _hash = hash;
    }
    public static HashStructure findOrCreate(PropertyStorage storage, String name) {
        return storage.getProperties().getOrCreateHashStructure(name);
    }
    /** The structure behind this view; the host saves it with the settings. */
    public HashStructure getHashStructure() { return _hash; }
}
