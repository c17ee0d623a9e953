// Stand-in for the IDE host: oracle.ide.cmd.ShutdownHook, asked before the host exits and told when it does.
package oracle.ide.cmd;

public interface ShutdownHook {
    boolean canShutdown();
    void shutdown();
}
