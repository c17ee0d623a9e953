// Stand-in for the IDE host: type oracle.ide.docking.BaseDockableFactory, members the project calls only.
package oracle.ide.docking;

public interface BaseDockableFactory {
}
