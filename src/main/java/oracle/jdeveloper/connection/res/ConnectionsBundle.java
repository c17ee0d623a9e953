package oracle.jdeveloper.connection.res;

import java.util.ListResourceBundle;

/**
 * Base (English) resource bundle for the connection errors.
 */
public class ConnectionsBundle extends ListResourceBundle {

    /**
     * Gets the contents of this ResourceBundle, a table of resource objects
     * keyed by their resource-ID names.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        { "WORKSPACE_NOT_SET", "No workspace is set in the IDE context" } };

    /**
     * Workspace not Set
     */
    public static final String WORKSPACE_NOT_SET = "WORKSPACE_NOT_SET";
}
