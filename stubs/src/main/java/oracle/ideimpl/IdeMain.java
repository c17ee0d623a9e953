// The stand-in IDE host's start: reads every META-INF/extension.xml on the class path, creates the hooks they declare and
// hands each the XML under its tag from all of them, creates and initializes the addins in order, offers the manifests'
// gallery wizards under File > New, opens an optional workspace folder and shows the main window. File > Open opens a file
// in its editor, Tools > Preferences the registered preference pages.
package oracle.ideimpl;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.ide.extension.ElementName;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.layout.Layouts;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.migration.ExtensionMigrator;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.exception.CatalogException;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.builder.file.FileBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IdeMain {
    private static JMenu newMenu;

    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(() -> start(args.length > 0 ? new File(args[0]) : null));
        SwingUtilities.invokeLater(() -> Ide.getMainWindow().setVisible(true));
    }

    /** Starts the host and its extensions without showing the main window; a workspace folder may be null. */
    public static void start(File workspaceDir) {
        JFrame frame = Ide.getMainWindow();
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (ExitCommand.exit()) {
                    ClientSetting.saveAll();
                    frame.dispose();
                    System.exit(0);
                }
            }
        });
        JMenu file = Ide.getMenubar().getMenu("File");
        newMenu = new JMenu("New");
        file.add(newMenu);
        JMenuItem open = new JMenuItem("Open...");
        open.addActionListener(e -> openFile());
        file.add(open);
        Ide.getMenubar().getMenu("View");
        JMenuItem preferences = new JMenuItem("Preferences...");
        preferences.addActionListener(e -> PreferencesDialog.show());
        Ide.getMenubar().getMenu("Tools").add(preferences);
        String earlier = System.getProperty(MIGRATE_FROM_PROPERTY);
        if (earlier != null && !ClientSetting.getFile().exists()) {
            // a new system directory: the host's own preferences come over from the earlier one first
            ClientSetting.carryOver(new File(earlier, "settings.xml"), "ide", List.of("ide-options"));
        }
        try {
            List<Document> manifests = new ArrayList<>();
            for (URL url : Collections.list(IdeMain.class.getClassLoader().getResources("META-INF/extension.xml"))) {
                try (InputStream in = url.openStream()) {
                    manifests.add(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
                }
            }
            for (Document doc : manifests) loadExtension(doc, manifests);
            if (workspaceDir != null) openWorkspace(workspaceDir);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the extension or open the workspace", e);
        }
        Layouts.getLayouts().activate();
        JMenuItem exit = new JMenuItem("Exit");
        exit.addActionListener(e -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        file.add(exit);
    }

    /** File > Open: opens a chosen file in the editor that takes it. */
    private static void openFile() {
        JFileChooser chooser = new JFileChooser(Ide.getWorkDirectory());
        if (chooser.showOpenDialog(Ide.getMainWindow()) != JFileChooser.APPROVE_OPTION) return;
        try {
            Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(chooser.getSelectedFile().getPath()));
            EditorManager.getEditorManager().openEditor(new OpenEditorOptions(oracle.ide.Context.newIdeContext(node)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens a folder as the active workspace, as the program that loads the extension does: the workspace's
     * resource catalog context, over a catalog instance in that folder, is registered under its key.
     */
    public static Workspace openWorkspace(File dir) throws CatalogException {
        Workspace ws = new Workspace(URLFactory.newDirURL(dir.getAbsolutePath()));
        Ide.addWorkspace(ws);
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        String key = registry.getRegistryKey(ws);
        registry.registerContext(key, new RescatContext(new ConfigHelper(dir.getAbsolutePath(), true).createRCInstance(key)));
        NavigatorManager.getApplicationNavigatorManager().getNavigatorWindow().fireApplicationChanged(ws);
        return ws;
    }

    /** The setting that names an earlier version's system directory to carry extensions' data over from. */
    public static final String MIGRATE_FROM_PROPERTY = "ide.migrate.from";

    /** Loads one manifest's extension; the hooks it declares get the entries under their tags from all manifests. */
    private static void loadExtension(Document doc, List<Document> manifests) throws Exception {
        NodeList handlers = doc.getElementsByTagName("hook-handler");
        for (int i = 0; i < handlers.getLength(); i++) {
            Element handler = (Element) handlers.item(i);
            String tag = handler.getAttribute("tag-name");
            Object hook = Class.forName(handler.getAttribute("handler-class")).getDeclaredConstructor().newInstance();
            Element entries = doc.createElement(tag);
            for (Document manifest : manifests) {
                NodeList data = manifest.getElementsByTagName(tag);
                for (int j = 0; j < data.getLength(); j++) {
                    for (org.w3c.dom.Node n = data.item(j).getFirstChild(); n != null; n = n.getNextSibling()) {
                        entries.appendChild(doc.importNode(n, true));
                    }
                }
            }
            if (hook instanceof HashStructureHook) {
                ((HashStructureHook) hook).setHashStructure(HashStructure.fromXml(entries));
            }
            ExtensionRegistry.getExtensionRegistry().registerHook(new ElementName(handler.getAttribute("namespace"), tag), hook);
        }
        NodeList gallery = doc.getElementsByTagName("gallery");
        for (int i = 0; i < gallery.getLength(); i++) {
            NodeList items = ((Element) gallery.item(i)).getElementsByTagName("item");
            for (int j = 0; j < items.getLength(); j++) {
                FileBuilder wizard = (FileBuilder) Class.forName(items.item(j).getTextContent().trim()).getDeclaredConstructor().newInstance();
                JMenuItem item = new JMenuItem(wizard.getShortLabel(), wizard.getIcon());
                item.setToolTipText(wizard.getLongLabel());
                item.addActionListener(e -> wizard.invoke(oracle.ide.Context.newIdeContext()));
                newMenu.add(item);
            }
        }
        NodeList migrators = doc.getElementsByTagName("migrator");
        String earlier = System.getProperty(MIGRATE_FROM_PROPERTY);
        File systemDir = ExtensionRegistry.getSystemRoot();
        for (int i = 0; i < migrators.getLength() && earlier != null; i++) {
            ExtensionMigrator migrator = (ExtensionMigrator) Class.forName(migrators.item(i).getTextContent().trim()).getDeclaredConstructor().newInstance();
            migrator.migrateFrom(new File(earlier), systemDir);
        }
        NodeList addins = doc.getElementsByTagName("addin");
        for (int i = 0; i < addins.getLength(); i++) {
            Addin addin = (Addin) Class.forName(addins.item(i).getTextContent().trim()).getDeclaredConstructor().newInstance();
            AddinManager.getAddinManager().addAddin(addin);
            addin.initialize();
        }
    }
}
