// Stand-in for the IDE host: type oracle.ideimpl.explorer.BaseTreeExplorer, members the project calls only.
package oracle.ideimpl.explorer;

public class BaseTreeExplorer {
    public BaseTreeExplorer() {
    }
}
