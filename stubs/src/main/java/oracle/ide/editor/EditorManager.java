// Stand-in for the IDE host: oracle.ide.editor.EditorManager, opens the editor that weighs an element highest; a
// located leaf element (no folder) that no editor addin takes opens in the host's text viewer.
package oracle.ide.editor;

import java.awt.Component;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;

public class EditorManager {
    private static final EditorManager INSTANCE = new EditorManager();
    private final List<EditorAddin> _addins = new ArrayList<>();

    public static EditorManager getEditorManager() { return INSTANCE; }
    public void registerDynamic(EditorAddin addin) { _addins.add(addin); }

    private EditorAddin best(Element element) {
        EditorAddin best = null;
        for (EditorAddin a : _addins) {
            float w = a.getEditorWeight(element);
            if (!Float.isNaN(w) && (best == null || w > best.getEditorWeight(element))) best = a;
        }
        return best;
    }
    private static URL urlOf(Element element) {
        return element instanceof Locatable ? ((Locatable) element).getURL() : null;
    }
    /** An editor addin takes the element, or it is a located leaf (a file or resource) for the text viewer; a folder is not. */
    public boolean hasEditors(Element element) {
        return element != null && (best(element) != null || (urlOf(element) != null && !element.mayHaveChildren()));
    }

    /** Opens the first selected element of the options' context; null where nothing can edit it. */
    public Editor openEditor(OpenEditorOptions options) {
        Element[] selection = options.getContext().getSelection();
        if (selection.length == 0 || !hasEditors(selection[0])) return null;
        Element element = selection[0];
        EditorAddin addin = best(element);
        Editor editor;
        try {
            editor = addin != null ? (Editor) addin.getEditorClass().getDeclaredConstructor().newInstance() : new TextViewer(urlOf(element));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        editor.setContext(options.getContext());
        editor.open();
        Ide.showEditor(element.getShortLabel(), editor.getGUI());
        return editor;
    }

    /** The host's read-only viewer of a URL's text. */
    private static class TextViewer extends Editor {
        private final JTextArea _text = new JTextArea();

        TextViewer(URL url) {
            _text.setEditable(false);
            try (InputStream in = url.openStream()) {
                _text.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                _text.setText(e.toString());
            }
        }
        public Component getGUI() { return new JScrollPane(_text); }
    }
}
