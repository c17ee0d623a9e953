// Stand-in for the IDE host: oracle.javatools.ui.search.SearchField, a text field with a category choice; Enter
// searches, and a stop button stops a running search.
package oracle.javatools.ui.search;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class SearchField extends JPanel {
    private final JComboBox<SearchCategory> _categories = new JComboBox<>();
    private final JTextField _text = new JTextField(12);
    private final JButton _stop = new JButton("Stop");
    private final List<SearchListener> _listeners = new ArrayList<>();
    private SearchProgress _running;

    public SearchField() {
        super(new BorderLayout());
        add(_categories, BorderLayout.WEST);
        add(_text, BorderLayout.CENTER);
        add(_stop, BorderLayout.EAST);
        _stop.setEnabled(false);
        _text.addActionListener(e -> doSearch((SearchCategory) _categories.getSelectedItem(), _text.getText(), SearchEvent.Direction.FORWARD));
        _stop.addActionListener(e -> {
            if (_running != null) _running.stop();
        });
        _categories.addActionListener(e -> {
            SearchEvent event = new SearchEvent(this, (SearchCategory) _categories.getSelectedItem(), _text.getText(), false, null);
            for (SearchListener l : new ArrayList<>(_listeners)) l.searchCategoryChanged(event);
        });
    }
    public void setStyle(Object style) { }
    public void setToolTipText(String text) { _text.setToolTipText(text); }
    public void requestFocus() { _text.requestFocus(); }
    public void addCategory(SearchCategory category) { _categories.addItem(category); }
    public void addSearchListener(SearchListener listener) { _listeners.add(listener); }
    public String getText() { return _text.getText(); }

    /** Empties the field; its listeners get a search event marked as from the clear. */
    public void clear() {
        _text.setText("");
        SearchEvent event = new SearchEvent(this, (SearchCategory) _categories.getSelectedItem(), "", true, null);
        for (SearchListener l : new ArrayList<>(_listeners)) l.searchPerformed(event);
    }
    /** Searches the text in the category: the listeners get the event, with a progress the stop button stops. */
    public void doSearch(SearchCategory category, String text, Object direction) {
        if (category != null) _categories.setSelectedItem(category);
        _text.setText(text);
        _running = new SearchProgress(this);
        _stop.setEnabled(true);
        SearchEvent event = new SearchEvent(this, category, text, false, _running);
        for (SearchListener l : new ArrayList<>(_listeners)) l.searchPerformed(event);
    }
    void searchFinished(SearchProgress progress) {
        SwingUtilities.invokeLater(() -> {
            if (_running == progress) {
                _running = null;
                _stop.setEnabled(false);
            }
        });
    }

    public static class Style {
        public static final Style SEARCH = new Style();
    }
}
