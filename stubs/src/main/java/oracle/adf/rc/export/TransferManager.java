// Stand-in for the resource-catalog runtime: oracle.adf.rc.export.TransferManager (copies catalogs and connections between instances, and to .rcx archives).
package oracle.adf.rc.export;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Iterator;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.catalog.DynamicFolder;
import oracle.adf.rc.catalog.DynamicFolderSource;
import oracle.adf.rc.catalog.Folder;
import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogItem;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.core.SessionProperties;
import oracle.adf.rc.resource.Resource;
import oracle.adf.share.jndi.AdfJndiContext;

/**
 * Everything goes through the instances' public API: a connection is looked up in the source connection
 * context and bound in the target's (as the palette's drag and drop does); a catalog is created in the
 * target session with its name, description and contact, and its tree is rebuilt from the source catalog
 * context's bindings (folders, dynamic folders, repository and resource references). An .rcx archive is
 * a zip of a new instance directory that received the chosen objects this way.
 */
public class TransferManager {
    private static final int ALL_CATALOGS = 3;

    public TransferManager() {
    }

    /** A set holding every catalog and connection of the instance. */
    public TransferSet createTransferSet(String name, RCInstance instance) {
        TransferSet set = new TransferSet(name);
        try {
            RCSession session = instance.createSession(new SessionProperties());
            for (Catalog catalog : session.listCatalogs(ALL_CATALOGS)) {
                set.addCatalog(catalog);
            }
            for (NamingEnumeration<?> e = instance.getConnectionContext().list(""); e.hasMore(); ) {
                set.addConnection(((javax.naming.NameClassPair) e.next()).getName());
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the instance to transfer", e);
        }
        return set;
    }

    public TransferSetResult exportToArchive(RCInstance instance, TransferSet set, File archive, TransferControls controls) {
        TransferContext ctx = new TransferContext();
        File dir = null;
        try {
            dir = Files.createTempDirectory("rcx-export").toFile();
            RCInstance target = new ConfigHelper(dir.getAbsolutePath(), true).createRCInstance("transfer.export." + dir.getName());
            ctx.setSourceInstance(instance);
            ctx.setTargetInstance(target);
            ctx.setTransferSet(set);
            ctx.setControls(controls);
            ctx.setExportMode(true);
            transfer(ctx);
            RCInstance.destroyInstance(target);
            if (ctx.result.getStatus() != TransferSetResult.Status.COMPLETED_FAILED) {
                ArchiveUtils.zipDirectory(dir, archive);
            }
        } catch (Exception e) {
            if (ctx.result == null) {
                ctx.result = new TransferSetResult();
            }
            ctx.result.fail(e);
        } finally {
            if (dir != null) {
                ArchiveUtils.deleteDirectory(dir);
            }
        }
        return ctx.result;
    }

    public void transfer(TransferContext ctx) {
        TransferSetResult result = new TransferSetResult();
        ctx.result = result;
        TransferControls controls = ctx.controls != null ? ctx.controls : new TransferControls();
        try {
            Context from = ctx.source.getConnectionContext();
            AdfJndiContext to = ctx.target.getConnectionContext();
            boolean changed = false;
            for (String name : ctx.transferSet.connections) {
                TransferResult r;
                try {
                    Object connection = from.lookup(name);
                    TransferResult.Status status = TransferResult.Status.SUCCESS;
                    if (exists(to, name)) {
                        status = duplicate(controls, "Connection " + name);
                    }
                    if (status == TransferResult.Status.SUCCESS) {
                        to.bind(name, connection);
                    } else if (status == TransferResult.Status.SUCCESS_OVERWROTE_DUPLICATE) {
                        to.rebind(name, connection);
                    }
                    changed |= status != TransferResult.Status.SUCCESS_SKIPPED_DUPLICATE;
                    r = new TransferResult(TransferResult.ObjectType.CONNECTION, name, name, status, null);
                } catch (Exception e) {
                    r = new TransferResult(TransferResult.ObjectType.CONNECTION, name, name, TransferResult.Status.FAILED, e);
                }
                if (!record(result, r, controls)) {
                    return;
                }
            }
            if (changed) {
                to.save();
            }

            RCSession source = ctx.source.createSession(new SessionProperties());
            RCSession target = ctx.target.createSession(new SessionProperties());
            for (java.util.Map.Entry<String, String> c : ctx.transferSet.catalogs.entrySet()) {
                TransferResult r;
                try {
                    Catalog catalog = findCatalog(source, c.getKey(), null);
                    if (catalog == null) {
                        throw new NameNotFoundException("Catalog " + c.getValue() + " is not in the source");
                    }
                    TransferResult.Status status = TransferResult.Status.SUCCESS;
                    Catalog existing = findCatalog(target, catalog.getId(), catalog.getName());
                    if (existing != null) {
                        status = duplicate(controls, "Catalog " + catalog.getName());
                    }
                    if (status == TransferResult.Status.SUCCESS_OVERWROTE_DUPLICATE && !existing.getId().equals(catalog.getId())) {
                        target.deleteCatalog(existing.getId());
                        target.flushChanges();
                        existing = null;
                    }
                    if (status != TransferResult.Status.SUCCESS_SKIPPED_DUPLICATE) {
                        copyCatalog(catalog, existing, source, target);
                    }
                    r = new TransferResult(TransferResult.ObjectType.CATALOG, catalog.getId(), catalog.getName(), status, null);
                } catch (Exception e) {
                    cancel(target);
                    r = new TransferResult(TransferResult.ObjectType.CATALOG, c.getKey(), c.getValue(), TransferResult.Status.FAILED, e);
                }
                if (!record(result, r, controls)) {
                    return;
                }
            }
        } catch (Exception e) {
            result.fail(e);
        }
    }

    /** Adds the result; false (and the whole transfer failed) when it failed and the controls say to stop. */
    private static boolean record(TransferSetResult result, TransferResult r, TransferControls controls) {
        result.add(r);
        if (r.getStatus() == TransferResult.Status.FAILED && controls.failOnError) {
            result.fail(r.getFailureCause());
            return false;
        }
        return true;
    }

    private static TransferResult.Status duplicate(TransferControls controls, String what) throws NameAlreadyBoundException {
        switch (controls.duplicateControl) {
        case OVERWRITE:
            return TransferResult.Status.SUCCESS_OVERWROTE_DUPLICATE;
        case IGNORE:
            return TransferResult.Status.SUCCESS_SKIPPED_DUPLICATE;
        default:
            throw new NameAlreadyBoundException(what + " already exists");
        }
    }

    private static boolean exists(Context ctx, String name) {
        try {
            ctx.lookup(name);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void cancel(RCSession session) {
        try {
            session.cancelChanges();
        } catch (Exception ignored) {
            // nothing more to undo
        }
    }

    /** The catalog with this id, or (if name is given) with this name. */
    private static Catalog findCatalog(RCSession session, String id, String name) throws Exception {
        for (Catalog catalog : session.listCatalogs(ALL_CATALOGS)) {
            if (catalog.getId().equals(id) || catalog.getName().equals(name)) {
                return catalog;
            }
        }
        return null;
    }

    /** Copies the catalog into a new one, or into the one that holds its id (emptied first), which then shows the copy. */
    private static void copyCatalog(Catalog catalog, Catalog into, RCSession source, RCSession target) throws Exception {
        if (into != null) {
            into.clear(catalog.getName(), catalog.getDescription(), catalog.getContact());
        } else {
            target.createCatalog(catalog.getId(), catalog.getName(), catalog.getDescription(), catalog.getContact());
            target.flushChanges();
            into = findCatalog(target, catalog.getId(), null);
        }
        copyChildren(catalog.getInitialContext(source, new Hashtable<>()), into);
        target.flushChanges();
    }

    private static void copyChildren(CatalogContext from, Folder to) throws Exception {
        for (NamingEnumeration<Binding> e = from.listBindings(""); e.hasMore(); ) {
            Binding binding = e.next();
            String name = binding.getName();
            Object child = binding.getObject();
            if (child instanceof CatalogContext && ((CatalogContext) child).isCatalogFolder()) {
                CatalogContext folder = (CatalogContext) child;
                copyChildren(folder, to.addFolder(folder.getCatalogFolder().getId(), name));
            } else if (child instanceof CatalogContext && ((CatalogContext) child).isDynamicFolder()) {
                DynamicFolder dynamic = ((CatalogContext) child).getDynamicFolder();
                String expression = String.valueOf(dynamic.getExpression());
                Iterator<?> sources = dynamic.listSources();
                if (!sources.hasNext()) {
                    // a dynamic folder whose connections were all deleted: made with a placeholder source, then emptied
                    to.addDynamicFolder("dynamicFolder", name, expression, "", "", false);
                    DynamicFolder added = (DynamicFolder) to.findElementByName(name);
                    added.removeSource((DynamicFolderSource) added.listSources().next());
                    continue;
                }
                DynamicFolderSource first = (DynamicFolderSource) sources.next();
                to.addDynamicFolder("dynamicFolder", name, expression,
                        first.getReference().getRepositoryId(), first.getReference().getRepositoryPath().toString(), first.includeSubfolders());
                DynamicFolder added = (DynamicFolder) to.findElementByName(name);
                while (sources.hasNext()) {
                    DynamicFolderSource s = (DynamicFolderSource) sources.next();
                    added.addSource(s.getReference().getRepositoryId(), s.getReference().getRepositoryPath().toString(), s.includeSubfolders());
                }
            } else if (child instanceof Resource) {
                RepositoryReference ref = ((Resource) child).getRepositoryReference();
                to.addResource("resource", name, ref.getRepositoryId(), ref.getRepositoryPath().toString());
            } else if (child instanceof CatalogItem) {
                // a folder of a connection, or a reference whose connection cannot be reached (kept as a folder reference)
                RepositoryReference ref = ((CatalogItem) child).getRepositoryReference();
                to.addRepository("repository", name, ref.getRepositoryId(), ref.getRepositoryPath().toString(), true);
            }
        }
    }
}
