// Stand-in for the IDE host: oracle.ide.Addin, an extension's entry point, initialized by the host at start.
package oracle.ide;

public interface Addin {
    void initialize();
}
