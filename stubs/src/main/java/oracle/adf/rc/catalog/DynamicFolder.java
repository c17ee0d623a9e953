// Stand-in for the resource-catalog runtime: oracle.adf.rc.catalog.DynamicFolder, a saved query (an RFC 2254 filter
// text) over one or more sources; listing it runs the query.
package oracle.adf.rc.catalog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;
import javax.naming.event.NamingEvent;

import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.PredicateException;

public class DynamicFolder {
    String _id;
    String _name;
    String _description;
    String _expression;
    Folder _parent;
    final List<DynamicFolderSource> _sources = new ArrayList<>();

    DynamicFolder(String id, String name, String description, String expression) {
        _id = id;
        _name = name;
        _description = description;
        _expression = expression;
    }
    public void addSource(String repositoryId, String path, boolean includeSubfolders) throws NamingException, PredicateException {
        _sources.add(new DynamicFolderSource(new RepositoryReference(repositoryId, path), includeSubfolders));
    }
    public String getDescription() { return _description; }
    public String getExpression() throws PredicateException { return _expression; }
    public Folder getParentFolder() { return _parent; }
    public Iterator listSources() { return new ArrayList<>(_sources).iterator(); }
    public void removeSource(DynamicFolderSource source) throws NamingException, PredicateException { _sources.remove(source); }
    public void setExpression(String expression) throws NamingException, PredicateException {
        if (expression == null || expression.trim().isEmpty()) throw new PredicateException("Empty query");
        _expression = expression;
    }
    public void setName(String name) {
        String old = _name;
        _name = name;
        if (_parent != null) _parent.fire(NamingEvent.OBJECT_RENAMED, name, old);
    }
    public String toString() { return _name; }
}
