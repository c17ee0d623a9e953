// Stand-in for the IDE's database resource adapter: oracle.jdeveloper.rcdbadapter.DBObjectResource, a catalog resource
// that is an object of a database connection.
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.resource.Resource;
import oracle.javatools.db.Database;

public class DBObjectResource extends Resource {
    private final Database _database;

    public DBObjectResource(Database database) {
        _database = database;
    }
    public Database getDatabase() { return _database; }
}
