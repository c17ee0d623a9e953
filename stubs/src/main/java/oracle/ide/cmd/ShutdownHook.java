// Stand-in for the IDE host: type oracle.ide.cmd.ShutdownHook, members the project calls only.
package oracle.ide.cmd;

public interface ShutdownHook {
}
