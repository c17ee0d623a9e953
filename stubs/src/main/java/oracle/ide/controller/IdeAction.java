// Stand-in for the IDE host: oracle.ide.controller.IdeAction, a command by id whose controllers update and handle it.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.Action;
import javax.swing.Icon;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.ToggleAction;
import oracle.ide.view.View;

public class IdeAction extends ToggleAction {
    public static final String ACCELERATOR_KEY = Action.ACCELERATOR_KEY;
    /** The host's own commands, which extensions use by number. */
    public static final int DELETE_CMD_ID = 20, REFRESH_CMD_ID = 51, PROPERTIES_CMD_ID = 56;
    private static final Map<Integer, IdeAction> ACTIONS = new HashMap<>();
    private static final Map<Integer, List<Controller>> CONTROLLERS = new HashMap<>();
    static {
        get(DELETE_CMD_ID, null, "Delete", null, null, null, null, true);
        get(REFRESH_CMD_ID, null, "Refresh", null, null, null, null, true);
        get(PROPERTIES_CMD_ID, null, "Properties...", null, null, null, null, true);
    }

    private final int _commandId;
    private final View _view;
    private final List<Controller> _controllers = new ArrayList<>();

    private IdeAction(int commandId, View view) {
        _commandId = commandId;
        _view = view;
    }

    public static synchronized IdeAction find(int commandId) { return ACTIONS.get(commandId); }
    public static synchronized IdeAction get(int commandId) {
        return ACTIONS.computeIfAbsent(commandId, id -> new IdeAction(id, null));
    }
    public static IdeAction get(int commandId, Object unused, String name, Object category, Object mnemonic,
                                Icon icon, Object unused2, boolean enabled) {
        IdeAction action = get(commandId);
        if (name != null) {
            int key = Integer.parseInt(StringUtils.getMnemonicKeyCode(name));
            if (key != 0) action.putValue(Action.MNEMONIC_KEY, Integer.valueOf(key));
            name = StringUtils.stripMnemonic(name);
        }
        action.putValue(Action.NAME, name);
        action.putValue(Action.SMALL_ICON, icon);
        action.putValue("category", category);
        action.setEnabled(enabled);
        return action;
    }
    public static IdeAction getEnabled(int commandId, String name) {
        return get(commandId, null, name, null, null, null, null, true);
    }
    public static IdeAction getEnabled(int commandId, String name, Object icon) {
        return get(commandId, null, name, null, null, icon instanceof Icon ? (Icon) icon : null, null, true);
    }
    /** A copy of the command that works on the given view, whatever view has the focus. */
    public static IdeAction newLocalAction(int commandId, View view) {
        IdeAction global = get(commandId);
        IdeAction local = new IdeAction(commandId, view);
        for (Object key : global.getKeys()) local.putValue((String) key, global.getValue((String) key));
        return local;
    }
    public static synchronized void addController(int commandId, Controller controller) {
        CONTROLLERS.computeIfAbsent(commandId, id -> new ArrayList<>()).add(controller);
    }
    public void addController(Controller controller) { _controllers.add(controller); }
    public int getCommandId() { return _commandId; }
    public void putValue(Object key, Object value) { putValue((String) key, value); }

    /** The view whose context menu was shown last, while its item is chosen (ContextMenu sets and clears it). */
    static View menuView;

    /** The context the command works on: its own view, else the context menu's view, else the view that has the focus. */
    public Context getContext() {
        View view = _view != null ? _view : menuView != null ? menuView : Ide.getActiveView();
        return new Context(view, view != null ? view.getSelection() : null);
    }

    /** The controllers asked in turn: the view's, the action's own, then those registered for the id. */
    private List<Controller> controllers(Context context) {
        List<Controller> list = new ArrayList<>();
        if (context.getView() != null && context.getView().getController() != null) list.add(context.getView().getController());
        list.addAll(_controllers);
        IdeAction global = find(_commandId);
        if (global != null && global != this) list.addAll(global._controllers);
        list.addAll(CONTROLLERS.getOrDefault(_commandId, List.of()));
        return list;
    }
    /** Lets the controllers set this action's enabled state before it is shown. */
    public void updateAction() {
        Context context = getContext();
        for (Controller c : controllers(context)) {
            if (c.update(this, context)) return;
        }
    }
    public void actionPerformed(ActionEvent e) {
        Context context = getContext();
        if (Boolean.TRUE.equals(getValue("Radio"))) setState(true);
        for (Controller c : controllers(context)) {
            if (c.handleEvent(this, context)) return;
        }
    }
}
