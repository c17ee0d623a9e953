// Stand-in for the resource-catalog runtime: oracle.adf.rc.catalog.Catalog, a catalog: the root folder with a
// description and a contact.
package oracle.adf.rc.catalog;

import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;

public class Catalog extends Folder {
    String _contact;

    Catalog(String id, String name, String description, String contact) {
        super(id, name, description);
        _contact = contact;
    }
    public String getContact() { return _contact; }
    public void setContact(String contact) { _contact = contact; }
    public void setDescription(String description) { _description = description; }

    /** Removes everything the catalog holds and gives it the name, description and contact (an import overwrites it so). */
    public void clear(String name, String description, String contact) {
        for (Object e : new java.util.ArrayList<>(_elements)) remove(e instanceof Ref ? ((Ref) e)._ref : e);
        _name = name;
        _description = description;
        _contact = contact;
    }

    public CatalogContext getInitialContext(RCSession session, Hashtable env) {
        return new FolderContext(session, this, this);
    }
    public Attributes getJndiAttributes() {
        Attributes a = new BasicAttributes(true);
        a.put("Title", _name);
        if (_description != null) a.put("Description", _description);
        if (_contact != null) a.put("Contact", _contact);
        return a;
    }

    /** The ids of the connections this catalog refers to (the boolean: dynamic folders' sources too). */
    public Collection getSourceRepositories(boolean includeDynamic) throws CatalogException {
        Set<String> ret = new LinkedHashSet<>();
        collect(this, includeDynamic, ret);
        return ret;
    }
    private static void collect(Folder f, boolean dyn, Set<String> into) {
        for (Object e : f._elements) {
            if (e instanceof Folder) collect((Folder) e, dyn, into);
            else if (e instanceof Ref) into.add(((Ref) e)._ref.getRepositoryId());
            else if (dyn) for (DynamicFolderSource s : ((DynamicFolder) e)._sources) into.add(s.getReference().getRepositoryId());
        }
    }

    /** Removes every reference to the connection (the boolean: in sub-folders too). */
    public void removeRepositoryReferences(String connectionId, boolean recursive) {
        removeRefs(this, connectionId, recursive);
    }
    private static void removeRefs(Folder f, String conn, boolean recursive) {
        for (Object e : new java.util.ArrayList<>(f._elements)) {
            if (e instanceof Ref && ((Ref) e)._ref.getRepositoryId().equals(conn)) f.remove(((Ref) e)._ref);
            else if (e instanceof Folder && recursive) removeRefs((Folder) e, conn, true);
            else if (e instanceof DynamicFolder) ((DynamicFolder) e)._sources.removeIf(s -> s.getReference().getRepositoryId().equals(conn));
        }
    }
}
