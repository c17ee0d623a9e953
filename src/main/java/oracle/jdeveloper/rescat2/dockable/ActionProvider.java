/*
 * Supplies toggle actions, given the add-in controller and a parent controller.
 */
package oracle.jdeveloper.rescat2.dockable;

import oracle.ide.controller.Controller;
import oracle.ide.controls.ToggleAction;
import oracle.jdeveloper.rescat2.ResCatController;

public interface ActionProvider {
    ToggleAction[] getActions(ResCatController addinController, Controller parentController);
}
