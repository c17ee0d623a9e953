// Stand-in for the IDE host: type oracle.ide.log.LogPage, members the project calls only.
package oracle.ide.log;

public class LogPage {
    public void log(String a0) {}
}
