// Stand-in for the File System connection of the resource-catalog runtime: the InitialContextFactory named by the
// manifest's rc-adapter. Its context lists a directory tree: subdirectories as contexts, files as File objects,
// with the attributes Title, Type, Description and URL.
package oracle.adf.mbean.share.connection.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.spi.InitialContextFactory;

import oracle.adfinternal.rc.naming.BaseDirContext;

public class FileInitialContextFactory implements InitialContextFactory {
    // The runtime hands the connection object in under this key.
    private static final String CONNECTION = "oracle.adf.rc.connection";

    public Context getInitialContext(Hashtable<?, ?> env) throws NamingException {
        Object conn = env == null ? null : env.get(CONNECTION);
        if (!(conn instanceof FileConnectionInfo)) {
            throw new NamingException("No File System connection given");
        }
        // made for the stored root path: where that directory is missing, listing it fails (NameNotFoundException)
        return new DirectoryContext(new File(((FileConnectionInfo) conn).getRootPath()));
    }

    private static final class DirectoryContext extends BaseDirContext {
        private final File _dir;

        DirectoryContext(File dir) { _dir = dir; }

        private File resolve(String name) throws NamingException {
            File f = _dir;
            for (String p : parts(name)) f = new File(f, p);
            if (!f.exists()) throw new NameNotFoundException("Not found: " + f.getPath());
            return f;
        }
        public Object lookup(String name) throws NamingException {
            File f = resolve(name);
            return f.isDirectory() ? new DirectoryContext(f) : f;
        }
        public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
            File dir = resolve(name);
            if (!dir.isDirectory()) throw new NamingException(name + " is not a directory");
            File[] files = dir.listFiles();
            if (files == null) throw new NamingException("Cannot list " + dir);
            Arrays.sort(files);
            List<Binding> ret = new ArrayList<>();
            for (File f : files) {
                Object o = f.isDirectory() ? new DirectoryContext(f) : f;
                ret.add(new Binding(f.getName(), o));
            }
            return enumeration(ret);
        }
        public Attributes getAttributes(String name) throws NamingException {
            File f = resolve(name);
            Attributes a = new BasicAttributes(true);
            String fileName = f.getName();
            String type = "Folder";
            if (!f.isDirectory()) {
                int dot = fileName.lastIndexOf('.');
                type = dot > 0 ? fileName.substring(dot + 1).toUpperCase() + " File" : "File";
            }
            a.put("Title", fileName);
            a.put("Type", type);
            a.put("Description", f.getAbsolutePath());
            a.put("URL", f.getAbsolutePath());
            a.put("Identifier", f.getAbsolutePath());
            return a;
        }
        public String getNameInNamespace() { return _dir.getPath(); }
    }
}
