// Stand-in for the IDE host: oracle.ideimpl.explorer.BaseTreeExplorer, the base of structure explorers; this host has
// no structure window, so an explorer is only constructed.
package oracle.ideimpl.explorer;

public class BaseTreeExplorer {
    public BaseTreeExplorer() {
    }
}
