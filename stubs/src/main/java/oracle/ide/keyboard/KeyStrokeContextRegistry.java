// Stand-in for the IDE host: oracle.ide.keyboard.KeyStrokeContextRegistry, binds keys to commands from accelerator
// files (<accelerators><accelerator command="NAME" keystroke="KEY"/></accelerators>, command names as in
// Ide.createCmdID or the host's Delete/Refresh/Properties) in the main window.
package oracle.ide.keyboard;

import java.awt.event.ActionEvent;
import java.io.InputStream;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KeyStrokeContextRegistry {
    public void addAcceleratorDefinitionFile(ClassLoader loader, String path) {
        try (InputStream in = loader.getResourceAsStream(path)) {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("accelerator");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                String command = e.getAttribute("command");
                int id = "Delete".equals(command) ? IdeAction.DELETE_CMD_ID : "Refresh".equals(command) ? IdeAction.REFRESH_CMD_ID
                       : "Properties".equals(command) ? IdeAction.PROPERTIES_CMD_ID : Ide.findCmdID(command);
                KeyStroke key = KeyStroke.getKeyStroke(e.getAttribute("keystroke"));
                IdeAction action = IdeAction.get(id);
                action.putValue(IdeAction.ACCELERATOR_KEY, key);
                JComponent root = Ide.getMainWindow().getRootPane();
                root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(key, command);
                root.getActionMap().put(command, new AbstractAction() {
                    public void actionPerformed(ActionEvent event) {
                        action.updateAction(); // the key works on what has the focus now
                        if (action.isEnabled()) action.actionPerformed(event);
                    }
                });
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read accelerators " + path, e);
        }
    }
}
