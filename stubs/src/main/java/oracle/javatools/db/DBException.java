// Stand-in for an outside library of the IDE: type oracle.javatools.db.DBException, members the project calls only.
package oracle.javatools.db;

public class DBException extends Exception {
}
