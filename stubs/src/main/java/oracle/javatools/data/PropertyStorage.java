// Stand-in for the IDE host: type oracle.javatools.data.PropertyStorage, members the project calls only.
package oracle.javatools.data;

public class PropertyStorage {
}
