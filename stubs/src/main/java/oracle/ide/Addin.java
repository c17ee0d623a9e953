// Stand-in for the IDE host: type oracle.ide.Addin, members the project calls only.
package oracle.ide;

public interface Addin {
}
