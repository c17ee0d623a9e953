package oracle.jdeveloper.rescat2.dialogs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * {@link JPanel} dedicated to showing a dialog letting the user input a filter expression.
 */
public final class FilterDialog extends JPanel {

	private final JComboBox _filter;
	
	public FilterDialog(String existingFilter) {
		super(new GridBagLayout());
		JLabel jl = new JLabel();
		String[] items;
		// Without an existing filter the list offers only "*". Otherwise the existing filter comes
		// first, so it is the item selected when the dialog opens.
		if (existingFilter == null) {
			items = new String[] { "*" }; //$NON-NLS-1$
		} else {
			items = new String[] { existingFilter, "*" }; //$NON-NLS-1$
		}
		_filter = new JComboBox(items);
		ResourceUtils.resLabel(jl, _filter, ResCat.getString(ResCat.FILTER_PROMPT));
		// The combo box is editable so the user can type any expression, not only pick one of the
		// listed entries.
		_filter.setEditable(true);

		Insets insets = new Insets(2, 2, 2, 2);

		// ---- contentsPanel Layout
		this.add(jl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
		// Only the combo box takes the extra width (weightx 1.0) and stretches horizontally; the
		// label keeps its preferred size.
		this.add(_filter, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
	}

	/**
	 * Run the FilterDialog and register its help topic.
	 * 
	 * @return boolean true if the user clicked OK, false otherwise
	 */
	public boolean runDialog() {
		// 7: OK, Cancel and Help buttons
		JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), ResCat.getString(ResCat.FILTER_TITLE), 7);
		dlg.setContent(this);
		dlg.setInitialFocus(_filter);
		HelpSystem.getHelpSystem().registerTopic(this, "f1_rpfilter_html"); //$NON-NLS-1$
		return dlg.runDialog();
	}
	
	/**
	 * Returns the user specified filter expression.
	 * @return String the filter
	 */
	public String getFilterExpr() {
		// For an editable combo box this is the typed text once committed, otherwise the listed
		// entry.
		return _filter.getSelectedItem().toString();
	}
}
