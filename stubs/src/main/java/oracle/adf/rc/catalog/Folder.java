// Stand-in for the resource-catalog runtime: oracle.adf.rc.catalog.Folder, a folder of a catalog: sub-folders,
// dynamic folders, and references to folders (repositories) or resources of connections. Names are unique in a folder.
package oracle.adf.rc.catalog;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.naming.event.NamingEvent;

import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;

public class Folder {
    String _id;
    String _name;
    String _description;
    Folder _parent;
    final List<Object> _elements = new ArrayList<>();
    final List<FolderContext> _watchers = new ArrayList<>();

    Folder(String id, String name, String description) {
        _id = id;
        _name = name;
        _description = description;
    }

    /** A reference from a catalog folder to a folder (repository) or a resource of a connection. */
    static final class Ref {
        String _id;
        String _name;
        final RepositoryReference _ref;
        final boolean _resource;
        final boolean _subfolders;
        Folder _parent;

        Ref(String id, String name, RepositoryReference ref, boolean resource, boolean subfolders) {
            _id = id;
            _name = name;
            _ref = ref;
            _resource = resource;
            _subfolders = subfolders;
        }
    }

    static String nameOf(Object e) {
        if (e instanceof Folder) return ((Folder) e)._name;
        if (e instanceof DynamicFolder) return ((DynamicFolder) e)._name;
        return ((Ref) e)._name;
    }

    void fire(int type, String name, String oldName) {
        List<FolderContext> copy;
        synchronized (_watchers) { copy = new ArrayList<>(_watchers); }
        for (FolderContext c : copy) c.notifyListeners(type, name, oldName);
    }

    private String unique(String name) {
        String n = name;
        for (int i = 2; findElementByName(n) != null; i++) n = name + " (" + i + ")";
        return n;
    }

    void put(Object e) {
        if (e instanceof Folder) ((Folder) e)._parent = this;
        else if (e instanceof DynamicFolder) ((DynamicFolder) e)._parent = this;
        else ((Ref) e)._parent = this;
        _elements.add(e);
        fire(NamingEvent.OBJECT_ADDED, nameOf(e), null);
    }

    /** Moves a folder or dynamic folder into this folder. */
    public void add(Object element) throws CatalogException {
        if (findElementByName(nameOf(element)) != null) {
            throw new CatalogException("An element named " + nameOf(element) + " already exists in " + _name);
        }
        for (Folder f = this; f != null; f = f._parent) {
            if (f == element) throw new CatalogException("Cannot move " + nameOf(element) + " into itself");
        }
        put(element);
    }
    public void addDynamicFolder(String id, String name, String expression, String repositoryId, String path, boolean includeSubfolders) throws CatalogException {
        DynamicFolder d = new DynamicFolder(id, unique(name), null, expression);
        try {
            d._sources.add(new DynamicFolderSource(new RepositoryReference(repositoryId, path), includeSubfolders));
        } catch (NamingException e) {
            throw new CatalogException(e);
        }
        put(d);
    }
    public Folder addFolder(String id, String name) throws CatalogException {
        if (name == null || name.trim().length() == 0) throw new CatalogException("A folder needs a name");
        if (findElementByName(name) != null) throw new CatalogException("An element named " + name + " already exists in " + _name);
        Folder f = new Folder(id, name, null);
        put(f);
        return f;
    }
    public void addRepository(String id, String name, String repositoryId, String path, boolean includeSubfolders) {
        addRef(id, name, repositoryId, path, false, includeSubfolders);
    }
    public void addResource(String id, String name, String repositoryId, String path) {
        addRef(id, name, repositoryId, path, true, false);
    }
    private void addRef(String id, String name, String repositoryId, String path, boolean resource, boolean sub) {
        try {
            put(new Ref(id, unique(name), new RepositoryReference(repositoryId, path), resource, sub));
        } catch (NamingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
    public Object findElementByName(String name) {
        for (Object e : _elements) {
            if (nameOf(e).equals(name)) return e;
        }
        return null;
    }
    public String getDescription() { return _description; }
    public String getId() { return _id; }
    public String getName() { return _name; }
    public Folder getParentFolder() { return _parent; }
    public boolean isMutable() { return true; }

    /** Removes a folder, a dynamic folder, or every reference equal to a RepositoryReference. */
    public void remove(Object element) {
        List<Object> gone = new ArrayList<>();
        for (Object e : _elements) {
            if (e == element || (element instanceof RepositoryReference && e instanceof Ref && ((Ref) e)._ref.equals(element))) gone.add(e);
        }
        for (Object e : gone) {
            _elements.remove(e);
            if (e instanceof Folder) ((Folder) e)._parent = null;
            else if (e instanceof DynamicFolder) ((DynamicFolder) e)._parent = null;
            fire(NamingEvent.OBJECT_REMOVED, null, nameOf(e));
        }
    }
    public void setName(String name) {
        String old = _name;
        _name = name;
        if (_parent != null) _parent.fire(NamingEvent.OBJECT_RENAMED, name, old);
    }
    public String toString() { return _name; }
}
