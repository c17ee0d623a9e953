// Stand-in for the File System connection of the resource-catalog runtime: oracle.adf.mbean.share.connection.file.FileConnectionInfo,
// a connection to a directory (its root path); stored as a JNDI Reference that its Factory turns back into one.
package oracle.adf.mbean.share.connection.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

public class FileConnectionInfo implements Referenceable {
    private static final String ROOT_PATH = "rootPath";
    private String _rootPath;

    public FileConnectionInfo() {
    }
    public FileConnectionInfo(String rootPath) throws FileNotFoundException {
        _rootPath = rootPath;
    }

    /** The root directory; FileNotFoundException if it is not an existing directory. */
    public File getRootDirectory() throws FileNotFoundException {
        File dir = _rootPath == null ? null : new File(_rootPath);
        if (dir == null || !dir.isDirectory()) {
            throw new FileNotFoundException("Directory not found: " + _rootPath);
        }
        return dir;
    }
    public String getRootPath() { return _rootPath; }
    public void setRootPath(String rootPath) { _rootPath = rootPath; }

    public Reference getReference() {
        Reference ref = new Reference(FileConnectionInfo.class.getName(), Factory.class.getName(), null);
        ref.add(new StringRefAddr(ROOT_PATH, _rootPath));
        return ref;
    }

    /** Makes a FileConnectionInfo from its Reference. */
    public static class Factory implements ObjectFactory {
        public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable<?, ?> env) {
            if (!(obj instanceof Reference)) return null;
            RefAddr a = ((Reference) obj).get(ROOT_PATH);
            FileConnectionInfo info = new FileConnectionInfo();
            info.setRootPath(a == null ? null : (String) a.getContent());
            return info;
        }
    }
}
