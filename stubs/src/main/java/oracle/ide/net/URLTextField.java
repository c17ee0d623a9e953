// Stand-in for the IDE host: oracle.ide.net.URLTextField, a text field for a file or directory whose action browses for one.
package oracle.ide.net;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

public class URLTextField extends JTextField implements ActionListener {
    private final List<URLFilter> _filters = new ArrayList<>();
    private boolean _directoryOnly;

    public URLTextField() {
        super(20); // wide enough for a path even where the layout gives it no extra room
    }
    public URLTextField(Object url, boolean directoryOnly, boolean unused) {
        this();
        _directoryOnly = directoryOnly;
        if (url != null) setText(String.valueOf(url));
    }
    public void addChooseableURLFilter(URLFilter filter) { _filters.add(filter); }
    public void clearChooseableURLFilters() { _filters.clear(); }
    public void setDirectoryOnly(boolean directoryOnly) { _directoryOnly = directoryOnly; }

    /** The URL of the path typed, or null when the field is empty. */
    public URL getURL() {
        String text = getText().trim();
        return text.isEmpty() ? null : URLFactory.newFileURL(new File(text).getAbsolutePath());
    }

    /** The browse button's action: picks a file or directory and puts its path in the field. */
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser(getText().trim().isEmpty() ? null : new File(getText().trim()));
        chooser.setFileSelectionMode(_directoryOnly ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
        for (final URLFilter f : _filters) {
            chooser.addChoosableFileFilter(new FileFilter() {
                public boolean accept(File file) {
                    return file.isDirectory() || f.accept(URLFactory.newFileURL(file.getAbsolutePath()));
                }
                public String getDescription() { return f.toString(); }
            });
        }
        if (chooser.showOpenDialog(SwingUtilities.getWindowAncestor(this)) == JFileChooser.APPROVE_OPTION) {
            setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }
}
