/*
 * Runs one long scenario over a File System connection and a catalog that holds a folder, a
 * resource reference, a repository reference and a dynamic folder. It covers search with several
 * predicates and scopes, export to an archive, import back with each duplicate mode, import after
 * deletion, a file that is not an archive, and migration of an earlier settings directory. The
 * steps share state and must run in order, because every import reads the archive the export made.
 * The helpers turn results into sorted text so that each step compares against a single string.
 */
package oracle.jdevimpl.rescat2.dialogs.importexport;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.ide.extension.ElementName;
import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.directory.SearchResult;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.SessionProperties;
import oracle.adf.rc.export.DuplicateControl;
import oracle.adf.rc.export.TransferControls;
import oracle.adf.rc.export.TransferResult;
import oracle.adf.rc.export.TransferSet;
import oracle.adf.rc.export.TransferSetResult;
import oracle.adf.rc.query.AndPredicate;
import oracle.adf.rc.query.AttributePredicate;
import oracle.adf.rc.query.ContextQueryResult;
import oracle.adf.rc.query.OrPredicate;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryExecutor;
import oracle.adf.rc.query.QueryParser;
import oracle.adf.rc.query.QueryResult;
import oracle.adf.rc.query.QueryScope;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.util.Namespace;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.connection.file.model.FileConnection;
import oracle.jdevimpl.rescat2.migration.ResCatExtensionMigrator;
import oracle.jdevimpl.rescat2.search.SearchParameters;

/** Search, export, import (each duplicate mode) and migration, through the project's own classes. */
public class ImportExportAndSearchTest {

    @Test
    public void searchExportImportAndMigrate() throws Exception {
        File systemDir = oracle.ideimpl.TestHost.start();
        RescatContext ctx = RescatContext.getInstance();
        RCSession session = ctx.getRcSession();

        // A File System connection over files, and a catalog with a folder, references and a dynamic folder.
        File dir = Files.createTempDirectory("rc-files").toFile();
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "notes.txt").toPath(), "hello".getBytes());
        Files.write(new File(dir, "ReadMe.md").toPath(), "read".getBytes());
        Files.write(new File(dir, "sub/deep.txt").toPath(), "deep".getBytes());
        new FileConnection().create(true, "myfiles", dir.getPath());
        MyCatalogsNode.getInstance().createCatalog("Team", "shared things", "me@example.com");
        Catalog team = session.listCatalogs(3, true).iterator().next();
        // addFolder returns the new folder, so the resource notes.txt is added inside Docs and
        // points at notes.txt on myfiles.
        team.addFolder("Docs", "Docs").addResource("resource", "notes.txt", "myfiles", "notes.txt");
        team.addRepository("repository", "sub", "myfiles", "sub", true);
        // Texts holds what the filter (Title=*.txt) matches over all of myfiles, so it also lists
        // the file in sub.
        team.addDynamicFolder("dynamicFolder", "Texts", "(Title=*.txt)", "myfiles", "", true);
        // The catalog's content is flushed before it is read back or exported.
        session.flushChanges();
        // In the dynamic folder the first level below Texts is named by the connection, so its
        // entries read myfiles/notes.txt and myfiles/sub/deep.txt.
        String teamTree = "Docs/ Docs/notes.txt Texts/ Texts/myfiles/notes.txt Texts/myfiles/sub/deep.txt sub/ sub/deep.txt";
        assertEquals(teamTree, tree(team, session));

        // Search: quick search by title (case and * at both ends), and/or, the filter text round trip,
        // a root context with and without subfolders.
        assertEquals("[deep.txt, notes.txt]", search(ctx, new AttributePredicate("Title", 0, "*.TXT"), QueryScope.ALL_CONNECTIONS));
        assertEquals("[ReadMe.md]", search(ctx, new AttributePredicate("Title", 0, "read*"), QueryScope.ALL_CONNECTIONS));
        assertEquals("[]", search(ctx, new AttributePredicate("Title", 0, "*.java"), QueryScope.ALL_CONNECTIONS));
        Predicate or = new OrPredicate(new AndPredicate(new AttributePredicate("Title", 0, "*e*"),
                new AttributePredicate("Type", 0, "TXT File")), new AttributePredicate("Title", 0, "(r)*"));
        String text = filter(or);
        // Parentheses in a value are written as \28 and \29 in the filter text, as in LDAP
        // filters; parsing the text back restores the value (r)*.
        assertEquals("(|(&(Title=*e*)(Type=TXT File))(Title=\\28r\\29*))", text);
        Predicate back = QueryParser.parse(text);
        assertTrue(back instanceof OrPredicate);
        assertEquals(text, filter(back));
        assertEquals("(Title=\\28r\\29*)", filter(((OrPredicate) back).getOperands()[1]));
        assertEquals("(r)*", ((AttributePredicate) ((OrPredicate) back).getOperands()[1]).getValue());
        // Worked through: Title *e* together with Type TXT File matches notes.txt and deep.txt,
        // ReadMe.md is not a TXT File, and no title starts with (r), so the parsed predicate gives
        // the two txt files.
        assertEquals("[deep.txt, notes.txt]", search(ctx, back, QueryScope.ALL_CONNECTIONS));
        // An and over three operands comes back as nested two-operand ands, with the first two
        // paired.
        assertEquals("(&(&(A=1)(B=2))(C=3))", filter(QueryParser.parse("(&(A=1)(B=2)(C=3))")));
        // A root context for the connection itself, taken from the adapter manager with no further
        // path.
        CatalogContext root = session.getRCInstance().getAdapterManager().getInitialContext(session, "myfiles", null);
        // With false the query stays in the top directory, where *t matches notes.txt only; with
        // true it also descends into sub and adds deep.txt. ReadMe.md ends in d and matches in
        // neither case.
        assertEquals("[notes.txt]", names(new oracle.adf.rc.query.QueryTask(session, root, new AttributePredicate("Title", 0, "*t"), false)));
        assertEquals("[deep.txt, notes.txt]", names(new oracle.adf.rc.query.QueryTask(session, root, new AttributePredicate("Title", 0, "*t"), true)));
        // A connection type also serves as the query scope; the Type value txt* matches TXT File
        // regardless of case.
        Object fileSystem = session.getConnectionManager().getConnectionTypes().iterator().next();
        assertEquals("[deep.txt, notes.txt]", names(new oracle.adf.rc.query.QueryTask(session, fileSystem, new AttributePredicate("Type", 0, "txt*"))));
        // Docs/notes.txt, and notes.txt as the dynamic folder Texts lists it
        assertEquals("[myfiles/notes.txt, notes.txt]", search(ctx, new AttributePredicate("Title", 0, "n*"), QueryScope.ALL_CATALOGS));

        // Export the catalog (it brings its connection along).
        File archive = new File(Files.createTempDirectory("rc-out").toFile(), "backup.rcx");
        Namespace ns = new Namespace();
        // The export reads its settings from a Namespace through the SelectionPanel setters: the
        // transfer set, the archive file and the transfer controls.
        TransferSet set = new TransferSet("backup");
        set.addCatalog(team);
        SelectionPanel.setTransferSet(ns, set);
        SelectionPanel.setArchiveFile(ns, archive);
        SelectionPanel.setTransferControls(ns, controls(DuplicateControl.ERROR, false));
        TransferSetResult exported = ImportExportHelper.doExport(ns);
        assertEquals(TransferSetResult.Status.COMPLETED_SUCCESS, exported.getStatus());
        // Only the catalog was put in the set, yet the results list myfiles first, because the
        // export brings along the connection the catalog refers to.
        assertEquals("[CONNECTION myfiles: SUCCESS, CATALOG Team: SUCCESS]", exported.getResults().toString());

        // Import it back over itself with each duplicate mode; the catalog as listed before gets the imported content.
        team.addFolder("Extra", "Extra");
        // Extra is added after the export, so the archive does not have it; after OVERWRITE the
        // tree check shows it gone again.
        session.flushChanges();
        // ERROR with failOnError off fails each duplicate on its own, and the set ends
        // COMPLETED_WITH_ERRORS.
        assertEquals("COMPLETED_WITH_ERRORS [CONNECTION myfiles: FAILED, CATALOG Team: FAILED]", importAll(archive, DuplicateControl.ERROR, false));
        // With failOnError on, the set stops at its first failure, the connection, so the catalog
        // gets no result and the status is COMPLETED_FAILED.
        assertEquals("COMPLETED_FAILED [CONNECTION myfiles: FAILED]", importAll(archive, DuplicateControl.ERROR, true));
        // IGNORE skips both duplicates and still counts as success.
        assertEquals("COMPLETED_SUCCESS [CONNECTION myfiles: SUCCESS_SKIPPED_DUPLICATE, CATALOG Team: SUCCESS_SKIPPED_DUPLICATE]",
                importAll(archive, DuplicateControl.IGNORE, false));
        assertEquals("COMPLETED_SUCCESS [CONNECTION myfiles: SUCCESS_OVERWROTE_DUPLICATE, CATALOG Team: SUCCESS_OVERWROTE_DUPLICATE]",
                importAll(archive, DuplicateControl.OVERWRITE, false));
        // The catalog object listed before the imports now shows the archive's content, with Extra
        // gone.
        assertEquals(teamTree, tree(team, session));

        // Gone from the palette, then imported again: the same catalog and connection.
        session.deleteCatalog(team.getId());
        session.flushChanges();
        AdfJndiContext connections = session.getRCInstance().getConnectionContext();
        // The connection is unbound and the context saved, so the next import meets no duplicate.
        connections.unbind("myfiles");
        connections.save();
        // With nothing left to collide with, ERROR mode imports both the connection and the
        // catalog.
        assertEquals("COMPLETED_SUCCESS [CONNECTION myfiles: SUCCESS, CATALOG Team: SUCCESS]", importAll(archive, DuplicateControl.ERROR, false));
        Catalog imported = session.listCatalogs(3, true).iterator().next();
        assertEquals("shared things", imported.getDescription());
        assertEquals("me@example.com", imported.getContact());
        // The imported catalog has its description, its contact and its full tree back.
        assertEquals(teamTree, tree(imported, session));

        // A file that is not an archive opens no session.
        File notZip = new File(archive.getParentFile(), "plain.rcx");
        Files.write(notZip.toPath(), "not a zip".getBytes());
        Namespace bad = new Namespace();
        // prepareImport on a file that is not a zip archive leaves the Namespace without a
        // session, and the test expects no exception.
        ImportExportHelper.prepareImport(notZip, bad);
        assertNull(SelectionPanel.getRCSession(bad));

        // Migration: the settings file and the catalogs of an earlier version's directory.
        File old = new File(Files.createTempDirectory("rc-old").toFile(), "o.jdevimpl.rescat2");
        old.mkdirs();
        // The earlier directory gets a preferences.xml with a bare root element, and migrate is
        // expected to copy it to newDir.
        Files.write(new File(old, "preferences.xml").toPath(), "<prefs/>".getBytes());
        File newDir = Files.createTempDirectory("rc-new").toFile();
        // The earlier directory gets a catalog through its own instance, flushed, so migrate finds
        // it on disk.
        RCSession oldSession = new ConfigHelper(old.getPath(), true).createRCInstance("old").createSession(new SessionProperties());
        oldSession.createCatalog("Old", "Old", "from before", null);
        oldSession.flushChanges();
        new ResCatExtensionMigrator().migrate(old, newDir);
        assertTrue(new File(newDir, "preferences.xml").exists());
        RCSession migrated = new ConfigHelper(newDir.getPath(), true).createRCInstance("new").createSession(new SessionProperties());
        assertEquals("Old", migrated.listCatalogs(3, true).iterator().next().getName());
    }

    /**
     * Reads the archive into a session of its own, puts every catalog listed there into a transfer
     * set, and imports that set with the given controls. It checks that the import's temporary
     * directory is gone afterwards, that a failed set carries a cause, and that each result has a
     * cause exactly when its status is FAILED. The return value is the status followed by the
     * result list, as the assertions above spell them.
     */
    private static String importAll(File archive, DuplicateControl dup, boolean failOnError) throws Exception {
        Namespace ns = new Namespace();
        ImportExportHelper.prepareImport(archive, ns);
        RCSession source = SelectionPanel.getRCSession(ns);
        TransferSet set = new TransferSet("backup");
        for (Catalog c : source.listCatalogs(3)) {
            set.addCatalog(c);
        }
        SelectionPanel.setTransferSet(ns, set);
        SelectionPanel.setTransferControls(ns, controls(dup, failOnError));
        // The temporary directory is taken before doImport, so that its absence can be checked
        // afterwards.
        File temp = SelectionPanel.getTempDirectory(ns);
        TransferSetResult r = ImportExportHelper.doImport(ns);
        assertFalse(temp.exists());
        if (r.getStatus() == TransferSetResult.Status.COMPLETED_FAILED) {
            assertNotNull(r.getFailureCause());
        }
        for (TransferResult each : r.getResults()) {
            assertEquals(each.getStatus() == TransferResult.Status.FAILED, each.getFailureCause() != null);
        }
        return r.getStatus() + " " + r.getResults();
    }

    /**
     * The duplicate mode, and whether the first error stops the transfer, as the two failOnError
     * cases above show.
     */
    private static TransferControls controls(DuplicateControl dup, boolean failOnError) {
        TransferControls c = new TransferControls();
        c.setDuplicateControl(dup);
        c.setFailOnError(failOnError);
        return c;
    }

    /**
     * Writes the predicate into a StringBuffer as JNDI filter text.
     */
    private static String filter(Predicate p) {
        StringBuffer sb = new StringBuffer();
        p.toJndiFilterExpression(sb);
        return sb.toString();
    }

    /**
     * SearchParameters builds the query task that the palette's search runs for this predicate and
     * scope.
     */
    private static String search(RescatContext ctx, Predicate p, QueryScope scope) throws Exception {
        return names(new SearchParameters(ctx, p, scope).createQueryTask());
    }

    private static String names(oracle.adf.rc.query.QueryTask task) throws Exception {
        // The task gets a 60-second timeout and the wait for its result the same limit; an
        // interrupted query fails the assertion.
        task.setTimeoutInMillis(60000);
        QueryResult result = new QueryExecutor().submit(task).get(60, TimeUnit.SECONDS);
        assertFalse(result.operationInterrupted());
        List<String> names = new ArrayList<>();
        // Hits come grouped by the context that was searched; they are merged and sorted, so the
        // order of the contexts does not matter.
        for (ContextQueryResult r : result.getResultsByContext()) {
            @SuppressWarnings("unchecked")
            NamingEnumeration<SearchResult> e = (NamingEnumeration<SearchResult>) r.getResults();
            while (e.hasMore()) {
                names.add(e.next().getName());
            }
        }
        Collections.sort(names);
        return names.toString();
    }

    /** The catalog's tree as sorted paths; contexts end with "/", one level deep below the catalog's own items. */
    private static String tree(Catalog catalog, RCSession session) throws Exception {
        // Each binding that is a context adds its name with a trailing slash, then the names of
        // its direct children. Deeper levels are not walked, so a child's name can itself contain
        // slashes, as in Texts/myfiles/sub/deep.txt.
        List<String> paths = new ArrayList<>();
        CatalogContext root = catalog.getInitialContext(session, new Hashtable<>());
        for (NamingEnumeration<Binding> e = root.listBindings(""); e.hasMore(); ) {
            Binding b = e.next();
            if (b.getObject() instanceof CatalogContext) {
                paths.add(b.getName() + "/");
                for (NamingEnumeration<Binding> c = ((CatalogContext) b.getObject()).listBindings(""); c.hasMore(); ) {
                    paths.add(b.getName() + "/" + c.next().getName());
                }
            } else {
                paths.add(b.getName());
            }
        }
        // Sorting makes the result independent of the order in which the bindings are listed.
        Collections.sort(paths);
        return String.join(" ", paths);
    }
}
