// Stand-in for an outside library of the IDE: type oracle.javatools.db.Database, members the project calls only.
package oracle.javatools.db;

public class Database {
    public String getDatabaseSource(String a0, Object a1, String a2, String a3) throws oracle.javatools.db.DBException { throw new UnsupportedOperationException(); }
    public Object getSchema(String a0) throws oracle.javatools.db.DBException { throw new UnsupportedOperationException(); }
}
