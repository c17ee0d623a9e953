// Stand-in for the IDE's database API: oracle.javatools.db.DBException, a database call that failed.
package oracle.javatools.db;

public class DBException extends Exception {
    public DBException(String message) {
        super(message);
    }
}
