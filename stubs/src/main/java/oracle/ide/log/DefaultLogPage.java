// Stand-in for the IDE host: type oracle.ide.log.DefaultLogPage, members the project calls only.
package oracle.ide.log;

public class DefaultLogPage extends oracle.ide.log.LogPage {
    public DefaultLogPage(oracle.ide.layout.ViewId a0, Object a1, boolean a2) {
    }
}
