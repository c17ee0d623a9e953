/*
 * Builds the form for creating or editing a file connection: a "create in" row with two mutually
 * exclusive radio buttons, a name field, a directory field with a Browse button, a Test button and
 * a status area. The constructor first registers the panel with the controller, then lays the
 * components out on one GridBagLayout, then sets their texts and wires listeners. Test clicks
 * reach the controller under the DO_TEST_CONNECTION command, while Browse clicks go to the
 * directory field itself. The public accessors let the controller read the entered values, drive
 * the radio buttons and status area, and lock the form through setEditMode for an existing
 * connection.
 */
package oracle.jdevimpl.connection.file.dialogs;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.controls.DescriptionScrollPane;
import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.connection.file.res.FSBundle;

/**
 * JPanel used to create and edit File Connections.
 */
final class ConnectionPanel extends JPanel {

    // Command names for form ActionEvents which will be forwarded to the controller
    public static final String DO_TEST_CONNECTION = "doTestConnection";

    /**
     * Fields get a 5-pixel gap left, right and below; buttons only a 5-pixel gap on their left;
     * labels get 2 pixels above and 3 below so they sit close to the field they describe.
     */
    private static final Insets FIELD_INSETS = new Insets(0,5,5,5);
    private static final Insets BUTTON_INSETS = new Insets(0,5,0,0);
    private static final Insets LABEL_INSETS = new Insets(2,5,3,5);

    private final GridBagLayout panelLayout = new GridBagLayout();


    /**
     * Paired with _rbApplication through resLabel in initComponents, and relabelled and disabled
     * in setEditMode.
     */
    private final JLabel _lblCreateIn = new JLabel();
    /**
     * Starts disabled (see layoutComponents) and stays so until setApplicationEnabled(true) is
     * called; enabled state and selection are independent, so a disabled button can still be
     * selected.
     */
    private final JRadioButton _rbApplication = new JRadioButton();
    private final JRadioButton _rbPalette = new JRadioButton();

    private final JLabel _lbConnectionName = new JLabel();
    private final JTextField _tfConnectionName = new JTextField();

    private final JLabel _lbDirectoryPath = new JLabel();
    /**
     * Acts as the ActionListener of _btnBrowse and is set to directories only in initComponents.
     */
    private final URLTextField _tfDirectoryPath = new URLTextField();
    private final JButton _btnBrowse = new JButton();

    private final JButton _btnTest = new JButton();

    private final JLabel _lbStatus = new JLabel();
    /**
     * The status output area; it takes all spare space in the panel and its background is matched
     * to the panel's.
     */
    private final DescriptionScrollPane _dspStatus = new DescriptionScrollPane();


    /**
     * The controller is given the panel before the components are laid out or labelled, so
     * register must not depend on their texts or listeners.
     */
    public ConnectionPanel(ConnectionController controller) {
        super();
        controller.register(this);
        layoutComponents();
        initComponents(controller);
    }


    /**
     * Places one component per row, with rows 0 to 7 in order: "create in" label and both radio
     * buttons, name label, name field, directory label, directory field with Browse, Test, status
     * label, status pane. The name and directory rows span all three columns with weightx 1, so
     * they stretch with the width. The status pane has weights 1,1 and BOTH fill, so it absorbs
     * extra height as well; ipadx 400 and ipady 40 enlarge its minimum size.
     */
    private void layoutComponents() {

        // Pre-incremented on every add after the first row, so each later component starts a new
        // row.
        int rowIndex = 0;

        // Only one of the two radio buttons can be selected at a time; the group stays reachable
        // through the buttons' models even though this reference is local.
        ButtonGroup bg = new ButtonGroup();
        _rbApplication.setEnabled(false);
        bg.add(_rbApplication);
        bg.add(_rbPalette);

        setLayout(panelLayout);

        add(_lblCreateIn,
            new GridBagConstraints(0, rowIndex,
                                   1, 1, 0.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   LABEL_INSETS, 0, 0));

        add(_rbApplication,
            new GridBagConstraints(1, rowIndex,
                                   1, 1, 0.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   LABEL_INSETS, 0, 0));

        add(_rbPalette,
            new GridBagConstraints(2, rowIndex,
                                   1, 1, 0.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   LABEL_INSETS, 0, 0));

        add(_lbConnectionName,
            new GridBagConstraints(0, ++rowIndex,1, 1, 0.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   LABEL_INSETS, 0, 0));

        add(_tfConnectionName,
            new GridBagConstraints(0, ++rowIndex,3, 1, 1.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   FIELD_INSETS, 0, 0));

        add(_lbDirectoryPath,
            new GridBagConstraints(0, ++rowIndex,1, 1, 0.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   LABEL_INSETS, 0, 0));

        // Wrapped in a nested panel so the Browse button sits directly right of the field inside
        // the same three-column span.
        add(layoutFieldAndButton(_tfDirectoryPath, _btnBrowse),
            new GridBagConstraints(0, ++rowIndex,3, 1, 1.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   FIELD_INSETS, 0, 0));

        add(_btnTest,
            new GridBagConstraints(0, ++rowIndex,1, 1, 0.0, 0.0,
                                   GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.NONE,
                                   new Insets(10,5,0,0), 0, 0));

        add(_lbStatus,
            new GridBagConstraints(0, ++rowIndex,1, 1, 0.0, 0.0,
                                   GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.NONE,
                                   LABEL_INSETS, 0, 0));

        add(_dspStatus,
            new GridBagConstraints(0, ++rowIndex,3, 3, 1.0, 1.0,
                                   GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.BOTH,
                                   BUTTON_INSETS, 400, 40));
    }


    /**
     * Lays out a stretching field beside a fixed-width button in a single row. The field has
     * weightx 1 and takes all extra width, while the button has weightx 0 and keeps its preferred
     * width, with BUTTON_INSETS putting 5 pixels between them.
     */
    private Component layoutFieldAndButton(JComponent field, JComponent button) {
        JPanel p = new JPanel();
        p.setLayout(new GridBagLayout());
        p.add(field,
              new GridBagConstraints(0,0,1,1,1.0,0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.HORIZONTAL,
                                     new Insets(0,0,0,0),0,0 ));
        p.add(button,
              new GridBagConstraints(1,0,1,1,0.0,0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.HORIZONTAL,
                                     BUTTON_INSETS,0,0 ));
        return p;
    }


    /**
     * Applies resource-bundle texts to labels and buttons, then wires the Browse and Test buttons;
     * it runs after layoutComponents, so every component is already on the panel.
     */
    private void initComponents(ConnectionController controller) {

        ResourceUtils.resLabel(_lblCreateIn, _rbApplication,
                               FSBundle.get("CONNECTION_CREATE_IN"));
        ResourceUtils.resButton(_rbApplication,
                                FSBundle.get("CONNECTION_APPLICATION"));
        ResourceUtils.resButton(_rbPalette,
                                FSBundle.get("CONNECTION_PALETTE"));


        ResourceUtils.resLabel(_lbConnectionName, _tfConnectionName,
                               FSBundle.get("CONNECTION_NAME"));

        ResourceUtils.resLabel(_lbDirectoryPath, _tfDirectoryPath, 
                               FSBundle.get("DIRECTORY_PATH"));
        ResourceUtils.resButton(_btnBrowse,
                                FSBundle.get("BUTTON_BROWSE"));

        ResourceUtils.resButton(_btnTest,
                                FSBundle.get("BUTTON_TEST"));

        ResourceUtils.resLabel(_lbStatus, _dspStatus,
                               FSBundle.get("CONNECTION_STATUS"));
 

        //Add a listener to the 'Browse..' button, which invokes the chooser
        //on the URLTextField of that button
        _btnBrowse.addActionListener(_tfDirectoryPath);
        _tfDirectoryPath.setDirectoryOnly(true);

        // Forward the 'Test' button events
        _btnTest.setActionCommand(DO_TEST_CONNECTION);
        // The controller must be an ActionListener; it tells Test clicks apart from other events
        // by the DO_TEST_CONNECTION command string.
        _btnTest.addActionListener(controller);
        
        // set BG of output area as running dialog's BG
        _dspStatus.setBackground(getBackground());
    }


    /**
     * Shows an existing connection: the name becomes read-only, the "create in" label switches to
     * the CONNECTION_EXISTS_IN text, and both radio buttons and their label are disabled so the
     * location cannot change. Selection is left as it was, so the caller sets the matching radio
     * button separately.
     */
    public void setEditMode(String connectionName, String directoryPath) {
        _tfConnectionName.setEditable(false);
        _tfConnectionName.setText(connectionName);
        _tfDirectoryPath.setText(directoryPath);
        ResourceUtils.resLabel(_lblCreateIn, _rbApplication,
                               FSBundle.get("CONNECTION_EXISTS_IN"));
        _rbApplication.setEnabled(false);
        _rbPalette.setEnabled(false);
        _lblCreateIn.setEnabled(false);
    }


    /**
     * Toggles the Test button, status label and status area together. Disabling also clears the
     * status text so an old result is not shown, while enabling keeps whatever text is there.
     */
    public void setTestEnabled(boolean enabled) {
        _dspStatus.setEnabled(enabled);
        _lbStatus.setEnabled(enabled);
        _btnTest.setEnabled(enabled);
        if (!enabled) {
            _dspStatus.setText("");
        }
    }


    /**
     * The accessible name is the status label's current text joined directly to the status, with
     * no separator; a label "Status:" and status "OK" give "Status:OK".
     */
    public void updateStatus(String status) {
        _dspStatus.setText(status);
        // expose the status text to assistive technologies
        _dspStatus.getLabelComponent().getAccessibleContext().setAccessibleName(_lbStatus.getText()+status);
    }


    /**
     * Focuses the same inner label component whose accessible name updateStatus sets, so a screen
     * reader announces the latest status.
     */
    public void requestFocusInStatus() {
        _dspStatus.getLabelComponent().requestFocusInWindow();
    }


    /**
     * Returns the live component rather than its text, so callers can attach listeners to it or
     * change it directly.
     */
    public JTextField getConnectionField() {
        return _tfConnectionName;
    }


    public URLTextField getDirectoryField() {
        return _tfDirectoryPath;
    }


    public String getConnectionName() {
        return _tfConnectionName.getText();
    }


    /**
     * Parsed by URLTextField from the field's contents; getDirectoryPath returns the raw text
     * instead.
     */
    public URL getDirectoryURL() {
        return _tfDirectoryPath.getURL();
    }

    public String getDirectoryPath() {
        return _tfDirectoryPath.getText();
    }


    public void setConnectionName(String name) {
        _tfConnectionName.setText(name);
    }


    /**
     * Reports only whether the button can be clicked, not whether it is selected.
     */
    public boolean isAppicationEnabled() {
        return _rbApplication.isEnabled();
    }


    public void setApplicationEnabled(boolean enabled) {
        _rbApplication.setEnabled(enabled);
    }


    public boolean isApplicationSelected() {
        return _rbApplication.isSelected();
    }


    public void setApplicationSelected(boolean selected) {
        _rbApplication.setSelected(selected);

    }


    public boolean isResourcePaletteEnabled() {
        return _rbPalette.isEnabled();
    }


    public void setResourcePaletteEnabled(boolean enabled) {
        _rbPalette.setEnabled(enabled);
    }


    public boolean isResourcePaletteSelected() {
        return _rbPalette.isSelected();
    }


    public void setResourcePaletteSelected(boolean selected) {
        _rbPalette.setSelected(selected);
    }

}
