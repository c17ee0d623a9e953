// Stand-in for the IDE host: type oracle.ide.cmd.ExitCommand, members the project calls only.
package oracle.ide.cmd;

public class ExitCommand {
    public static void addShutdownHook(oracle.jdevimpl.rescat2.ResCatControllerImpl a0) {}
}
