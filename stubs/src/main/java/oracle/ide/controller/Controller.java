// Stand-in for the IDE host: type oracle.ide.controller.Controller, members the project calls only.
package oracle.ide.controller;

public interface Controller {
    boolean handleEvent(oracle.ide.controller.IdeAction a0, oracle.ide.Context a1);
    boolean update(oracle.ide.controller.IdeAction a0, oracle.ide.Context a1);
}
