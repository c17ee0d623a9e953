/*
 * Maps resource-catalog URLs to database objects so the IDE can check that they exist and read
 * their source text. getRcDatabaseURLPart splits a URL into schema, type and name segments by
 * position. createReader adjusts the name with getRealName and passes the parts to
 * getDatabaseSource on the Database of the resolved DBObjectResource. It falls back to the generic
 * helper when there is no such database or no source comes back.
 */
package oracle.jdevimpl.rescat2.net;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import oracle.adf.rc.resource.Resource;
import oracle.ide.net.URLFileSystemHelper;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.jdeveloper.rcdbadapter.DBObjectResource;
import oracle.jdeveloper.rescat2.nodes.ResourceNodeFactory;

public final class RCURLFileSystemHelper extends URLFileSystemHelper {

    // The name part of the URL identifies the resource
    private static final int RC_NAME_PART = 2;

    /**
     * These indexes, with RC_NAME_PART, pick which segment getRcDatabaseURLPart returns.
     */
    private static final int RC_SCHEMA_PART = 0;
    private static final int RC_TYPE_PART = 1;

    public RCURLFileSystemHelper() {
        super();
    }

    public boolean exists(URL url) {
        boolean ret = false;

        // A URL counts as existing exactly when the shared ResourceNodeFactory can resolve it to a
        // Resource.
        Resource resource =
            ResourceNodeFactory.getInstance().resolveURL(url);
        if (resource != null) {
            ret = true;
        }
        return ret;
    }

    public Reader createReader(URL url, String encoding) throws IOException {
        Reader reader = null;

        Database db = _getDatabase(url);
        if (db == null) {
            // Fall back on generic file system nodes if you are not looking
            // at a Database Resource...
            return super.createReader(url, encoding);
        }

        String type = getDbObjectType(url);
        String schema = getRcDatabaseURLPart(url, RC_SCHEMA_PART);
        String name = getRealName(type, getRcDatabaseURLPart(url, RC_NAME_PART));
        String subType = null;
        String source = null;
        // Packages are read with the "Spec" subtype; every other type passes a null subtype.
        if (type.equals("PACKAGE")) {
            subType = "Spec";
        }
        if (db == null) {
            throw new IOException("Connection to " + getConnName(url) +
                                  " not open.");
        } else {
          try {
              source = db.getDatabaseSource(type, db.getSchema(schema),
                                            name, subType);
              // A null source is not an error here; the generic file system reader is used
              // instead.
              reader =
                      (source != null) ? new StringReader(source) : super.createReader(url,
                                                                                       encoding);
          } catch (DBException ex) {
              // Only the localized message survives; the DBException is not attached as the cause.
              throw new IOException(ex.getLocalizedMessage());
          }
        }
        return reader;
    }

    private Database _getDatabase(URL url) {
        // First get the ResourceCatalog
        Resource res =
            ResourceNodeFactory.getInstance().resolveURL(url);
        // Resources that resolve but are not DBObjectResource yield null, which sends createReader
        // down the generic path.
        if (res != null && res instanceof DBObjectResource) {
            DBObjectResource dbres = (DBObjectResource)res;
            return dbres.getDatabase();
        }
        return null;
    }

    private static String getRealName(String type, String name) {
        String result = name;
        if ("JAVA SOURCE".equals(type) ||
            "JAVA CLASS".equals(type)) {
            // For JAVA SOURCE, "/com/x/Foo.java" starts at 1 and cuts at the last '.', giving
            // "com/x/Foo"; a name with no '.' keeps everything after the optional leading slash.
            int start = (name.startsWith("/") ? 1 : 0);
            int idx = name.lastIndexOf('.');
            result = name.substring(start, idx >= 0 ? idx : name.length());
        } else if ("JAVA RESOURCE".equals(type) &&
                   name.startsWith("/")) {
            // JAVA RESOURCE names only lose a leading slash and keep any extension.
            result = name.substring(1);
        }
        return result;
    }

    public static final String getDbObjectType(URL url) {
        String type = null;

        // In most cases the Type is part of the URL:
        type = getRcDatabaseURLPart(url, RC_TYPE_PART);

        // For database connection nodes, you'd find the type SCHEMA:
        if (type == null && getRcDatabaseURLPart(url, RC_SCHEMA_PART) != null) {
            // A URL such as "p:a/b/SCOTT/" has no type segment, so the type lookup returns null
            // while the schema is "SCOTT", and the URL is treated as a schema node.
            type = "SCHEMA";
        }

        // Strip any secondary type that follows the first "/"
        if (type != null) {
            int i = type.indexOf("/");
            if (i != -1) {
                // find the first "/"
                type = type.substring(0, i);
            }
        }
        return type;
    }

    private static String getRcDatabaseURLPart(URL url, int code) {
        String part = null;
        String rcString = url.toString();
        try {
            // Now truncate the protocol part plus connection name and slash etc
            int idx = rcString.indexOf(':');
            String rc2 = rcString.substring(idx + 1);
            idx = rc2.indexOf('/');
            String rc3 = rc2.substring(idx + 1);
            idx = rc3.indexOf('/');
            rc3 = rc3.substring(idx + 1);
            idx = rc3.indexOf('/');
            // When no '/' follows, idx is -1 and substring throws; the catch below turns that into
            // a null result.
            String schema = rc3.substring(0, idx);
            if (code == RC_SCHEMA_PART) {
                return schema;
            }
            String rc4 = rc3.substring(idx + 1); // TYPE/Name

            // Now truncate the  last part
            idx = rc4.indexOf('/');
            String type = rc4.substring(0, idx);
            if (code == RC_TYPE_PART) {
                return type;
            }
            String name = rc4.substring(idx + 1);
            if (code == RC_NAME_PART) {
                return name;
            }

        } catch (Exception ex) {
            // Any parse failure, including a missing segment, yields null rather than an
            // exception.
            part = null;
        }
        return part;
    }

    private static final String getConnName(URL url) {
        try {
            if (url == null)
                return null;
            String s = url.getFile();
            // The connection name is the text between the first '@' and the first ':'. Without an
            // '@' it starts at index 0, and a ':' before the '@' makes substring throw, returning
            // null.
            int first = s.indexOf('@');
            int last = s.indexOf(':');
            String s1;
            if (last == -1) {
                s1 = s.substring(first + 1);
            } else {
                s1 = s.substring(first + 1, last);
            }
            return s1;
        } catch (Exception ex) {
            return null;
        }
    }

}
