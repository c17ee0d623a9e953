// Stand-in for the IDE host: oracle.ide.cmd.ExitCommand, the host's exit and its shutdown hooks.
package oracle.ide.cmd;

import java.util.ArrayList;
import java.util.List;

public class ExitCommand {
    private static final List<ShutdownHook> HOOKS = new ArrayList<>();

    public static void addShutdownHook(ShutdownHook hook) { HOOKS.add(hook); }

    /** Asks every hook; when all agree, runs their shutdown and returns true. */
    public static boolean exit() {
        for (ShutdownHook h : HOOKS) {
            if (!h.canShutdown()) return false;
        }
        for (ShutdownHook h : HOOKS) h.shutdown();
        return true;
    }
}
