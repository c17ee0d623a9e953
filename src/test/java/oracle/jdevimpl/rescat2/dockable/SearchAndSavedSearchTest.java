/*
 * Drives the palette's search from the test thread. Setup makes a temporary folder holding
 * notes.txt, image.png and sub/deep.txt, registers it as connection myfiles, creates catalog Team,
 * builds the palette view and waits for the myfiles node, then wraps the first listed catalog in a
 * CatalogContextNode. assertSearch runs a search on the event thread and polls until the Search
 * Results drawer expands and its root lists the expected names. The names helpers read children on
 * the event thread, sort them, and retry while background loading finishes. The tests share the
 * static nodes and the search view, so each search hides the previous results first.
 */
package oracle.jdevimpl.rescat2.dockable;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.query.AttributePredicate;
import oracle.adf.rc.query.OrPredicate;
import oracle.adf.rc.query.Predicate;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ideimpl.TestHost;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.util.NodesUtil;
import oracle.jdevimpl.connection.file.model.FileConnection;
import oracle.jdevimpl.rescat2.dialogs.advancedsearch.AdvancedSearchDialog;
import oracle.jdevimpl.rescat2.search.ResCatSearchCategory;
import oracle.jdevimpl.rescat2.search.SearchParameters;
import oracle.jdeveloper.rescat2.nodes.PaletteRootNode;

/** Jobs 7, 8, 9 and 12: searches from the palette's search field, refine, discard, saved searches, dynamic folders. */
public class SearchAndSavedSearchTest {
    /**
     * Found by polling in setup, and used later as the search root; it stays null if the node
     * never appears within the wait.
     */
    private static DirContextNode myfiles;
    private static CatalogContextNode team;

    @BeforeClass
    public static void start() throws Exception {
        TestHost.start();
        File dir = Files.createTempDirectory("rc-search").toFile();
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "notes.txt").toPath(), "n".getBytes());
        Files.write(new File(dir, "image.png").toPath(), "i".getBytes());
        Files.write(new File(dir, "sub/deep.txt").toPath(), "d".getBytes());
        new FileConnection().create(true, "myfiles", dir.getPath());
        MyCatalogsNode.getInstance().createCatalog("Team", "", "");
        SwingUtilities.invokeAndWait(() -> CatFactory.resCatView()); // the palette, its search field and drawers
        // Polls at most 100 times, 50 ms apart, about 5 seconds in all, because the connection's
        // node may not exist right after create.
        for (int i = 0; i < 100 && myfiles == null; i++) {
            Thread.sleep(50);
            myfiles = (DirContextNode) NodesUtil.getNode("myfiles", "");
        }
        RescatContext ctx = RescatContext.getInstance();
        Catalog catalog = ctx.getRcSession().listCatalogs(3, true).iterator().next();
        // Built directly from the session's first catalog and its initial context, with
        // MyCatalogsNode as parent, so the tests can save searches and folders into it.
        team = new CatalogContextNode(ctx, MyCatalogsNode.getInstance(), catalog,
                catalog.getInitialContext(ctx.getRcSession(), new Hashtable<>()), catalog.getName(), catalog.getDescription());
    }

    /** Runs a search as the search field does; the Search Results drawer opens and lists the names expected. */
    private static void assertSearch(String expect, SearchParameters advanced, int category, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Hiding first collapses the drawer, so the expanded check below reflects this search
            // and not the previous one.
            CatFactory.searchView().hideResults();
            // When advanced parameters are given, the callers pass category 0 and the text
            // "ignored", expecting the parameters to decide the result.
            if (advanced != null) CatFactory.resCatView().getSearchListener().initAdvancedSearch(advanced);
            CatFactory.resCatView().getSearchField().doSearch(ResCatSearchCategory.getSearchCategory(category), text, null);
        });
        // Up to 200 polls 50 ms apart, about 10 seconds; the empty invokeAndWait lets work already
        // queued on the event thread run before the next check.
        for (int i = 0; i < 200 && !CatFactory.drawerWindow().isExpanded(CatFactory.searchView()); i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        assertTrue(CatFactory.drawerWindow().isExpanded(CatFactory.searchView()));
        // The two-argument names() retries while the results load, then returns what it last saw,
        // so a mismatch shows the actual list.
        assertEquals(expect, names(CatFactory.searchView().rootNode(), expect));
    }

    /** The names of a node's children, read on the event thread as the palette's trees read them. */
    private static String names(Element parent) throws Exception {
        List<String> names = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            // Each child's short label is read inside invokeAndWait, so the list is complete by
            // the time invokeAndWait returns.
            for (Iterator<?> it = parent.getChildren(); it.hasNext(); ) names.add(((Element) it.next()).getShortLabel());
        });
        // Sorting makes the comparison ignore child order; children notes.txt then deep.txt give
        // "[deep.txt, notes.txt]".
        Collections.sort(names);
        return names.toString();
    }

    /** The names of a node's children, once its background loading gives the expected ones. */
    private static String names(Element parent, String expect) throws Exception {
        String names = names(parent);
        // At most 100 more reads, 50 ms apart; on time-out the last list is returned and the
        // caller's assertEquals reports it.
        for (int i = 0; i < 100 && !names.equals(expect); i++) {
            Thread.sleep(50);
            names = names(parent);
        }
        return names;
    }

    /**
     * Returns the last child whose short label equals name, or null when none does; found is a
     * one-slot array so that the lambda can set it.
     */
    private static Element child(Element parent, String name) throws Exception {
        Element[] found = new Element[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Iterator<?> it = parent.getChildren(); it.hasNext(); ) {
                Element e = (Element) it.next();
                if (name.equals(e.getShortLabel())) found[0] = e;
            }
        });
        return found[0];
    }

    @Test
    public void quickSearchByNameTypeAndDescriptionListsMatchesOrNone() throws Exception {
        // The name search is expected to ignore case: "TXT" finds both .txt files, including the
        // one in sub.
        assertSearch("[deep.txt, notes.txt]", null, ResCatSearchCategory.NAME, "TXT");
        assertSearch("[image.png]", null, ResCatSearchCategory.TYPE, "png");
        // The text is the platform separator on both sides of "sub", for example /sub/ on Unix,
        // and only deep.txt is expected to match it.
        assertSearch("[deep.txt]", null, ResCatSearchCategory.DESCRIPTION, File.separator + "sub" + File.separator);
        assertSearch("[]", null, ResCatSearchCategory.NAME, "nothing-like-this");
    }

    @Test
    public void advancedSearchInAFolderThenRefineAndDiscard() throws Exception {
        // Matches a Title ending in .txt or a Type containing png; with myfiles as root and no
        // subfolders, that is notes.txt and image.png.
        Predicate any = new OrPredicate(new AttributePredicate("Title", 0, "*.txt"), new AttributePredicate("Type", 0, "*png*"));
        SearchParameters[] refined = new SearchParameters[1];
        SwingUtilities.invokeAndWait(() -> {
            // Refine opens the dialog over the last parameters; what it gives back is the same search.
            refined[0] = new AdvancedSearchDialog(PaletteRootNode.getInstance(),
                    new SearchParameters(RescatContext.getInstance(), any, myfiles, false), false).getSearchParameters();
        });
        // The dialog must hand back the very same root object and the no-subfolders flag it was
        // given.
        assertSame(myfiles, refined[0].getSearchRoot());
        assertFalse(refined[0].includeSubFolders());
        SwingUtilities.invokeAndWait(() -> { // a starts-with on an empty text is refined as it was saved
            SearchParameters empty = new AdvancedSearchDialog(PaletteRootNode.getInstance(), new SearchParameters(
                    RescatContext.getInstance(), new AttributePredicate("Title", 0, "*"), myfiles, false), false).getSearchParameters();
            assertEquals("*", ((AttributePredicate) empty.getPredicate()).getValue());
        });
        assertSearch("[image.png, notes.txt]", refined[0], 0, "ignored");
        // The same predicate with subfolders included also finds sub/deep.txt.
        assertSearch("[deep.txt, image.png, notes.txt]", new SearchParameters(RescatContext.getInstance(), any, myfiles, true), 0, "ignored");
        SwingUtilities.invokeAndWait(() -> CatFactory.searchView().hideResults());
        assertFalse(CatFactory.drawerWindow().isExpanded(CatFactory.searchView()));
        // Save Search is created as a local action on the search view; once the results are
        // hidden, its update is expected to disable it.
        IdeAction save = IdeAction.newLocalAction(ResCatController.SAVE_SEARCH_ID, CatFactory.searchView());
        SwingUtilities.invokeAndWait(save::updateAction); // nothing left to save
        assertFalse(save.isEnabled());
        // Hiding the results is also expected to leave the results root with no children.
        assertEquals("[]", names(CatFactory.searchView().rootNode()));
    }

    @Test
    public void savedSearchesAndDynamicFoldersListWhatTheirQueryFinds() throws Exception {
        SearchParameters topOnly = new SearchParameters(RescatContext.getInstance(),
                new AttributePredicate("Title", 0, "*.txt"), myfiles, false);
        // A non-recursive *.txt search under myfiles finds only notes.txt, because deep.txt lies
        // in sub.
        assertSearch("[notes.txt]", topOnly, 0, "ignored");
        SwingUtilities.invokeAndWait(() -> {
            team.saveSearchResults(topOnly, "Criteria");                          // dynamic: the root's own path, no subfolders
            team.saveSearchResults(CatFactory.searchView().rootNode(), "Results"); // static: the results
            team.createDynamicFolder(myfiles, new AttributePredicate("Type", 0, "*png*"), true, "Images");
        });
        // The refresh is forced so that the three new entries appear; names() still polls in case
        // loading continues in the background.
        team.forceRefresh();
        assertEquals("[Criteria, Images, Results]", names(team, "[Criteria, Images, Results]"));
        // Criteria and Results both list notes.txt: one runs the saved query again, the other
        // keeps the results that were listed.
        assertEquals("[notes.txt]", names(child(team, "Criteria"), "[notes.txt]"));
        assertEquals("[notes.txt]", names(child(team, "Results"), "[notes.txt]"));
        CatalogContextNode images = (CatalogContextNode) child(team, "Images");
        assertEquals("[image.png]", names(images, "[image.png]"));
        // Properties on the dynamic folder: a new query, subfolders included.
        images.setDynamicFolderQuery(myfiles, new AttributePredicate("Title", 0, "d*"), true);
        // The refresh is forced so the folder runs its new query; "d*" with subfolders included
        // finds only sub/deep.txt.
        images.forceRefresh();
        assertEquals("[deep.txt]", names(images, "[deep.txt]"));
    }
}
