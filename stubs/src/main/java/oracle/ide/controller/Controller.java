// Stand-in for the IDE host: oracle.ide.controller.Controller, updates and handles IdeActions.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller {
    boolean handleEvent(IdeAction action, Context context);
    boolean update(IdeAction action, Context context);
}
