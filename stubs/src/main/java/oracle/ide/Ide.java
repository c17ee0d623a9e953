// Stand-in for the IDE host: oracle.ide.Ide, the host's static entry points (main window, menus, command ids, workspaces,
// editor, dock and log areas).
package oracle.ide;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.WaitCursor;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;

public class Ide {
    /** Command names by id; ids below FIRST_CMD_ID are the host's own commands (Delete, Refresh, Properties). */
    private static final Map<String, Integer> CMD_IDS = new HashMap<>();
    private static final int FIRST_CMD_ID = 1000;
    private static JFrame mainWindow;
    private static Menubar menubar;
    private static JTabbedPane editorArea;
    private static JTabbedPane dockArea;
    private static JTabbedPane logArea;
    private static final WaitCursor WAIT_CURSOR = new WaitCursor();
    private static final KeyStrokeContextRegistry KEYS = new KeyStrokeContextRegistry();
    private static final List<Workspace> WORKSPACES = new ArrayList<>();
    private static View activeView;

    public static synchronized int createCmdID(String name) {
        return CMD_IDS.computeIfAbsent(name, n -> FIRST_CMD_ID + CMD_IDS.size());
    }
    /** The id of a command by name, or -1 where none was created. */
    public static synchronized int findCmdID(String name) {
        return CMD_IDS.getOrDefault(name, -1);
    }

    public static synchronized JFrame getMainWindow() {
        if (mainWindow == null) {
            mainWindow = new JFrame("IDE");
            menubar = new Menubar(new JMenuBar());
            mainWindow.setJMenuBar(menubar.getJMenuBar());
            editorArea = new JTabbedPane();
            dockArea = new JTabbedPane();
            editorArea.setPreferredSize(new java.awt.Dimension(650, 700));
            JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, editorArea, dockArea);
            split.setResizeWeight(0.6);
            mainWindow.getContentPane().add(split, BorderLayout.CENTER);
            mainWindow.setSize(1100, 750);
        }
        return mainWindow;
    }
    public static Menubar getMenubar() {
        getMainWindow();
        return menubar;
    }
    /** The tabs where editors open. */
    public static JTabbedPane getEditorArea() {
        getMainWindow();
        return editorArea;
    }
    /** The tabs where dockable windows show. */
    public static JTabbedPane getDockArea() {
        getMainWindow();
        return dockArea;
    }
    /** Shows a log page in the tabs below the editor and dock areas (added to the window with the first page). */
    public static void showLogPage(String title, Component page) {
        if (logArea == null) {
            logArea = new JTabbedPane();
            logArea.setPreferredSize(new java.awt.Dimension(0, 160));
            getMainWindow().getContentPane().add(logArea, BorderLayout.SOUTH);
            getMainWindow().validate();
        }
        if (logArea.indexOfComponent(page) < 0) logArea.addTab(title, page);
        logArea.setSelectedComponent(page);
    }
    public static WaitCursor getWaitCursor() { return WAIT_CURSOR; }
    public static KeyStrokeContextRegistry getKeyStrokeContextRegistry() { return KEYS; }

    public static Workspace getActiveWorkspace() { return WORKSPACES.isEmpty() ? null : WORKSPACES.get(WORKSPACES.size() - 1); }
    public static List getWorkspaces() { return WORKSPACES; }
    /** Opens a workspace; it becomes the active one. */
    public static void addWorkspace(Workspace workspace) { WORKSPACES.add(workspace); }
    public static String getWorkDirectory() {
        Workspace ws = getActiveWorkspace();
        return ws != null ? new File(ws.getURL().getPath()).getPath() : System.getProperty("user.home");
    }

    /** The view that last had the focus: actions without a view of their own work on it. */
    public static View getActiveView() { return activeView; }
    public static void setActiveView(View view) { activeView = view; }

    /** Shows a component in the editor area under a tab title. */
    public static void showEditor(String title, Component component) {
        JTabbedPane area = getEditorArea();
        area.addTab(title, component);
        area.setSelectedComponent(component);
    }
}
