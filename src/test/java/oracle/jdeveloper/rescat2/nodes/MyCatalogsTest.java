/*
 * Checks My Catalogs as the palette lists it: background loading, selection in an RCBrowser tree,
 * rename, remove, delete, the properties dialog, the scope of folder names, and cancel. Setup
 * starts the shared host and shows the view once. The helpers read a node's children on the event
 * thread, retrying while the node shows just one entry with the ResCat string 128. They read
 * catalogs back through a separate instance over the palette's system directory, so that each
 * change made through a node is checked both in the tree and on disk.
 */
package oracle.jdeveloper.rescat2.nodes;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.catalog.Folder;
import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.SessionProperties;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.controls.elementtree.ElementTreeNode;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.ResourceCatalogManager;
import oracle.jdeveloper.rescat2.dialogs.RCBrowser;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdevimpl.rescat2.dialogs.createcat.CatalogDialog;

/** My Catalogs (jobs 10-12): the catalogs as the palette lists them, rename, remove, delete, properties. */
public class MyCatalogsTest {
    /**
     * The shared host's system directory; onDisk opens the palette's store under it.
     */
    private static File systemDir;

    @BeforeClass
    public static void setUp() throws Exception {
        systemDir = oracle.ideimpl.TestHost.start();
        MyCatalogsNode.getInstance().viewShown();
    }

    /** The children of a node, once its background loading is done. */
    private static List<Element> children(GenericNode<?> node) throws Exception {
        List<Element> ret = new ArrayList<>();
        // Up to 100 reads, 50 ms apart. The loop stops as soon as the list is anything but a
        // single entry labelled with ResCat string 128, and after the last try the list is
        // returned as read.
        for (int i = 0; i < 100; i++) {
            ret.clear();
            // Read on the event thread, as the trees read them: a tree shown by another test sorts them there.
            javax.swing.SwingUtilities.invokeAndWait(() -> node.getChildren().forEachRemaining(e -> ret.add((Element) e)));
            // An empty list also ends the loop, so a node with no children is not waited on.
            if (ret.size() != 1 || !ResCat.getString(128).equals(ret.get(0).getShortLabel())) break;
            Thread.sleep(50);
        }
        return ret;
    }

    /**
     * Returns the first child with the label, cast to CatalogContextNode, or null when no child
     * has it.
     */
    private static CatalogContextNode child(GenericNode<?> node, String label) throws Exception {
        for (Element e : children(node)) {
            if (label.equals(e.getShortLabel())) return (CatalogContextNode) e;
        }
        return null;
    }

    /** The catalogs as a new instance reads them from the palette's directory. */
    private static Catalog onDisk(String name) throws Exception {
        // Each call builds a new ConfigHelper, instance and session, so every lookup reads the
        // store again; a name that is not found gives null.
        RCSession s = new ConfigHelper(new File(systemDir, "oracle.jdevimpl.rescat2").getPath(), true)
            .createRCInstance("check").createSession(new SessionProperties());
        // Only the first catalog with the given name is returned.
        for (Catalog c : s.listCatalogs(3, true)) {
            if (c.getName().equals(name)) return c;
        }
        return null;
    }

    @Test
    public void myCatalogsLoadsInTheBackgroundForThePaletteAndOtherExtensions() throws Exception {
        MyCatalogsNode.getInstance().createCatalog("Shared", "for others", "");
        Element root = ResourceCatalogManager.getResourceCatalogManager().getCatalogNodes();
        assertSame(MyCatalogsNode.getInstance(), root);
        // Right after a refresh the node answers at once with "Loading...", then with the catalogs.
        MyCatalogsNode.getInstance().forceRefresh();
        // Read straight after forceRefresh, without waiting, to catch the node's first answer.
        Element first = (Element) root.getChildren().next();
        assertEquals("Loading...", first.getShortLabel());
        // child waits for the load to end, so Shared is found once the catalogs have arrived.
        CatalogContextNode shared = child(MyCatalogsNode.getInstance(), "Shared");
        assertNotNull(shared);

        // RCBrowser over that root: the element picked in its tree is handed back.
        SwingUtilities.invokeAndWait(() -> {
            // The browser's tree is built and driven on the event thread, as Swing requires.
            ElementTree tree = new RCBrowser(root).getElementTree();
            ElementTreeNode rootNode = (ElementTreeNode) tree.getModel().getRoot();
            // Only the root's direct children are scanned, and the one whose element is the very
            // Shared instance is selected.
            for (int i = 0; i < rootNode.getChildCount(); i++) {
                ElementTreeNode n = (ElementTreeNode) rootNode.getChildAt(i);
                if (n.getElement() == shared) tree.setSelectionPath(new TreePath(n.getPath()));
            }
            // The selection hands back the same element object that was selected, not a copy.
            assertSame(shared, ((ElementTreeNode) tree.getSelectionPath().getLastPathComponent()).getElement());
        });
    }

    @Test
    public void renameRemoveAndDeleteAreKept() throws Exception {
        MyCatalogsNode myCatalogs = MyCatalogsNode.getInstance();
        myCatalogs.createCatalog("Old", "", "");
        myCatalogs.createCatalog("Doomed", "", "");
        CatalogContextNode cat = child(myCatalogs, "Old");
        cat.createFolder("Docs");
        cat.createFolder("Other");
        // The refresh lets child find the two new folders before they are renamed or deleted.
        cat.forceRefresh();

        // whenRename and whenDelete report success by returning true; the second argument is
        // passed as true throughout.
        assertTrue(cat.whenRename("New", true));
        assertTrue(child(cat, "Docs").whenRename("Manuals", true));
        assertTrue(child(cat, "Other").whenDelete(true));
        // A catalog is deleted through My Catalogs with its node as the argument, while a folder
        // node deletes itself.
        assertTrue(myCatalogs.whenDelete(child(myCatalogs, "Doomed"), true));

        // The rename is checked on disk under the new name, and the folder changes inside it
        // through findElementByName.
        Catalog kept = onDisk("New");
        assertNotNull(kept);
        assertTrue(kept.findElementByName("Manuals") instanceof Folder);
        assertNull(kept.findElementByName("Docs"));
        assertNull(kept.findElementByName("Other"));
        assertNull(onDisk("Doomed"));
        assertNull(child(myCatalogs, "Doomed"));
        assertNotNull(child(myCatalogs, "New"));
    }

    @Test
    public void propertiesShowTheSavedDescriptionAndContactAndKeepChanges() throws Exception {
        MyCatalogsNode.getInstance().createCatalog("Props", "first words", "a@example.com");
        CatalogContextNode cat = child(MyCatalogsNode.getInstance(), "Props");
        // Opening the dialog over the node fills in its description and contact from the saved
        // catalog.
        CatalogDialog dialog = new CatalogDialog(cat);
        assertEquals("first words", dialog.getCatalogDescription());
        assertEquals("a@example.com", dialog.getCatalogContact());

        // What OK in the dialog saves.
        cat.getCatalog().setDescription("second words");
        cat.getCatalog().setContact("b@example.com");
        // flushChanges on the RescatContext writes the two changes, and onDisk reads them back
        // through a new instance.
        cat.getRescatContext().flushChanges();
        assertEquals("second words", onDisk("Props").getDescription());
        assertEquals("b@example.com", onDisk("Props").getContact());
    }

    @Test
    public void folderNamesAreUniqueInAFolderOnly() throws Exception {
        MyCatalogsNode.getInstance().createCatalog("Names", "", "");
        CatalogContextNode cat = child(MyCatalogsNode.getInstance(), "Names");
        cat.createFolder("Docs");
        // catalogFolderExists checks only the node's own level.
        assertTrue(cat.catalogFolderExists("Docs"));
        cat.forceRefresh();
        CatalogContextNode docs = child(cat, "Docs");
        // Inside Docs no Docs is found before one is made, even though a Docs exists one level up.
        assertFalse(docs.catalogFolderExists("Docs"));
        // The same name is accepted again in a different folder.
        docs.createFolder("Docs");
        assertTrue(docs.catalogFolderExists("Docs"));
    }

    @Test
    public void cancelDropsWhatWasNotFlushed() throws Exception {
        MyCatalogsNode.getInstance().createCatalog("Kept", "flushed", "");
        RescatContext ctx = RescatContext.getInstance();
        // The catalog is fetched by id from the palette's own session, so the unflushed edit lands
        // in the model the palette holds.
        Catalog catalog = ctx.getRcSession().getCatalog(onDisk("Kept").getId());
        catalog.setDescription("not flushed");
        // A catalog created directly on the session, also left unflushed.
        ctx.getRcSession().createCatalog("X1", "Unflushed", "", "");
        // cancelChanges drops both the changed description and the new catalog.
        ctx.cancelChanges();

        // The session's own copy goes back to the flushed text, and the disk copy still has it
        // too.
        assertEquals("flushed", ctx.getRcSession().getCatalog(catalog.getId()).getDescription());
        assertEquals("flushed", onDisk("Kept").getDescription());
        assertNull(onDisk("Unflushed"));
        // Unflushed is missing from the palette's session as well, not only from disk.
        for (Catalog c : ctx.getRcSession().listCatalogs(3, true)) assertNotEquals("Unflushed", c.getName());
    }
}
