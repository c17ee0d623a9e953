// Stand-in for the IDE host: oracle.ide.docking.DrawerWindow, a dockable holding a top component over a stack of
// drawers, each a view under a title bar that opens and closes it.
package oracle.ide.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import oracle.ide.view.View;

public class DrawerWindow implements Dockable {
    private final String _id;
    private final View _mainView;
    private final DrawerWindowConfig _config;
    private final List<View> _views = new ArrayList<>();
    private final List<DrawerConfig> _configs = new ArrayList<>();
    private final List<View> _expanded = new ArrayList<>();
    private JPanel _gui;
    private final JPanel _drawers = new JPanel(new GridBagLayout());

    public DrawerWindow(String id, View mainView, DrawerWindowConfig config) {
        _id = id;
        _mainView = mainView;
        _config = config;
    }
    public String getTabName() { return _config._tabName; }
    public String getTitleName() { return _config._titleName; }
    public View getMainView() { return _mainView; }
    /** The drawers' views, top to bottom. */
    public List<View> getViews() { return new ArrayList<>(_views); }
    public boolean isExpanded(View view) { return _expanded.contains(view); }

    public void addDrawer(View view, DrawerConfig config) {
        int index = config.getIndex() < 0 || config.getIndex() > _views.size() ? _views.size() : config.getIndex();
        _views.add(index, view);
        _configs.add(index, config);
        layoutDrawers();
    }
    public void removeIfPresent(View view) {
        int index = _views.indexOf(view);
        if (index < 0) return;
        _views.remove(index);
        _configs.remove(index);
        _expanded.remove(view);
        layoutDrawers();
    }
    public void expand(View view) {
        open(view);
        layoutDrawers();
    }
    /** Opens both drawers at once. */
    public void togglePanelsWithoutAnimation(View first, View second) {
        open(first);
        open(second);
        layoutDrawers();
    }
    private void open(View view) {
        if (_expanded.contains(view)) return;
        _expanded.add(view);
        view.fireExpanded();
    }
    public Component getGUI() {
        if (_gui == null) {
            _gui = new JPanel(new BorderLayout());
            _gui.setName(_id);
            if (_config._topComponent != null) _gui.add(_config._topComponent, BorderLayout.NORTH);
            _gui.add(_drawers, BorderLayout.CENTER);
            layoutDrawers();
        }
        return _gui;
    }

    private void layoutDrawers() {
        _drawers.removeAll();
        int row = 0;
        for (int i = 0; i < _views.size(); i++) {
            View view = _views.get(i);
            boolean open = _expanded.contains(view);
            JButton title = new JButton((open ? "\u25BE " : "\u25B8 ") + _configs.get(i).getTitle());
            title.setHorizontalAlignment(SwingConstants.LEFT);
            title.addActionListener(e -> {
                if (!_expanded.remove(view)) open(view);
                layoutDrawers();
            });
            _drawers.add(title, new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                                                       GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            if (open && view.getGUI() != null) {
                _drawers.add(view.getGUI(), new GridBagConstraints(0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                                                                   GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            }
        }
        _drawers.add(new JPanel(), new GridBagConstraints(0, row, 1, 1, 1.0, _expanded.isEmpty() ? 1.0 : 0.0,
                                                          GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        _drawers.revalidate();
        _drawers.repaint();
    }
}
