// The stand-in IDE host's Tools > Preferences: the registered pages (IdeSettings' Navigables) listed by label, the chosen
// one shown beside them; each page is entered and left through its Traversable calls over one TraversableContext whose
// namespace holds the host's IdeSettings under "ide-options" and whose property storage is those settings.
package oracle.ideimpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.util.List;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.panels.DialogCallbacks;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;

public class PreferencesDialog {
    private final List<Navigable> _pages = IdeSettings.getNavigables();
    private final Traversable[] _made = new Traversable[_pages.size()];
    private final TraversableContext _context;
    private Traversable _current;

    public PreferencesDialog(DialogCallbacks callbacks) {
        IdeSettings settings = IdeSettings.getSettings();
        Namespace data = new Namespace();
        data.put("ide-options", settings);
        _context = new TraversableContext(data, callbacks, settings);
    }

    public List<Navigable> getPages() { return _pages; }

    /** Leaves the shown page and enters the one at the index (made once per dialog); a page that refuses to be left stays. */
    public Traversable enter(int index) throws TraversalException {
        if (_current != null) _current.onExit(_context);
        if (_made[index] == null) {
            try {
                _made[index] = (Traversable) _pages.get(index).getTraversableClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        _current = _made[index];
        _current.onEntry(_context);
        return _current;
    }

    /** Leaves the shown page, as OK does. */
    public void commit() throws TraversalException {
        if (_current != null) _current.onExit(_context);
    }

    /** Runs the dialog modally. */
    public static void show() {
        JPanel content = new JPanel(new BorderLayout(8, 0));
        JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), "Preferences", 3);
        PreferencesDialog prefs = new PreferencesDialog(dialog::setOKButtonEnabled);
        JList<String> list = new JList<>(prefs._pages.stream().map(Navigable::getLabel).toArray(String[]::new));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane listPane = new JScrollPane(list);
        listPane.setPreferredSize(new Dimension(180, 360));
        content.add(listPane, BorderLayout.WEST);
        JPanel page = new JPanel(new BorderLayout());
        page.setPreferredSize(new Dimension(460, 360));
        content.add(page, BorderLayout.CENTER);
        int[] shown = { -1 };
        list.addListSelectionListener(e -> {
            int i = list.getSelectedIndex();
            if (e.getValueIsAdjusting() || i < 0 || i == shown[0]) return;
            try {
                Traversable t = prefs.enter(i);
                shown[0] = i;
                page.removeAll();
                page.add(t.getComponent(), BorderLayout.CENTER);
                page.revalidate();
                page.repaint();
            } catch (TraversalException ex) {
                list.setSelectedIndex(shown[0]);
            }
        });
        if (!prefs._pages.isEmpty()) list.setSelectedIndex(0);
        dialog.setContent(content);
        dialog.setResizable(true);
        dialog.addVetoableChangeListener(evt -> {
            if (!JEWTDialog.isDialogClosingEvent(evt)) return;
            try {
                prefs.commit();
            } catch (TraversalException e) {
                throw new PropertyVetoException(String.valueOf(e.getMessage()), evt);
            }
        });
        dialog.runDialog();
    }
}
