// Stand-in for the IDE host: oracle.ide.extension.HashStructureHook, a hook whose manifest XML is handed to it as a HashStructure.
package oracle.ide.extension;

import oracle.javatools.data.HashStructure;

public class HashStructureHook {
    private HashStructure _hash = HashStructure.newInstance();

    public HashStructureHook() {
    }
    public HashStructure getHashStructure() { return _hash; }

    /** Called by the host when it reads the hook's element from the manifest. */
    public void setHashStructure(HashStructure hash) { _hash = hash; }
}
