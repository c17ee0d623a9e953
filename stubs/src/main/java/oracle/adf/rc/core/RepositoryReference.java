// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.RepositoryReference, a connection id and a path in it.
package oracle.adf.rc.core;

import java.net.URI;
import java.net.URISyntaxException;

import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NamingException;

import oracle.adfinternal.rc.naming.BaseDirContext;

public class RepositoryReference {
    private final String _repositoryId;
    private final String _path;

    /** The path is slash-separated; empty parts (a leading or trailing slash) are dropped. */
    public RepositoryReference(String repositoryId, String path) throws NamingException {
        if (repositoryId == null || repositoryId.length() == 0) throw new InvalidNameException("No repository id");
        _repositoryId = repositoryId;
        _path = String.join("/", BaseDirContext.parts(path));
    }
    public String getRepositoryId() { return _repositoryId; }
    public Name getRepositoryPath() {
        try {
            return new CompositeName(_path);
        } catch (InvalidNameException e) {
            throw new IllegalStateException(e);
        }
    }
    public URI toURI() {
        try {
            return new URI("repository", _repositoryId, "/" + _path, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
    public boolean equals(Object o) {
        return o instanceof RepositoryReference && ((RepositoryReference) o)._repositoryId.equals(_repositoryId)
            && ((RepositoryReference) o)._path.equals(_path);
    }
    public int hashCode() { return _repositoryId.hashCode() * 31 + _path.hashCode(); }
    public String toString() { return _repositoryId + "/" + _path; }
}
