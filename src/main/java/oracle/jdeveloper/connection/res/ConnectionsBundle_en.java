package oracle.jdeveloper.connection.res;

/**
 * Standard English translation for the connection errors resource bundle.
 */
public class ConnectionsBundle_en extends ConnectionsBundle {

}
