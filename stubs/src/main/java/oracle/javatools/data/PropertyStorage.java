// Stand-in for the IDE host: oracle.javatools.data.PropertyStorage, something that keeps a HashStructure of properties.
package oracle.javatools.data;

public interface PropertyStorage {
    HashStructure getProperties();
}
