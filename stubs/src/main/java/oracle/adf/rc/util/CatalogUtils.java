// Stand-in for the resource-catalog runtime: type oracle.adf.rc.util.CatalogUtils, members the project calls only.
package oracle.adf.rc.util;

public class CatalogUtils {
    public static void checkNotNull(String a0, String a1, String a2, Object a3) {}
    public static String constructFilePath(String a0, String a1) { throw new UnsupportedOperationException(); }
    public static javax.naming.directory.DirContext getSchemaContext(java.util.Hashtable a0) { throw new UnsupportedOperationException(); }
}
