// Stand-in for the IDE's database API: oracle.javatools.db.Database, a database connection's objects; this host
// has no database, so every lookup fails.
package oracle.javatools.db;

public class Database {
    private final String _name;

    public Database(String name) {
        _name = name;
    }
    public Object getSchema(String schema) throws DBException {
        throw new DBException("No database " + _name + " to read schema " + schema + " from");
    }
    public String getDatabaseSource(String type, Object schema, String name, String subType) throws DBException {
        throw new DBException("No database " + _name + " to read " + type + " " + name + " from");
    }
}
