package oracle.jdeveloper.connection.res;

import java.util.ListResourceBundle;

/**
 * Japanese translation for the connection errors resource bundle
 */
public class ConnectionsBundle_ja extends ListResourceBundle {

    /**
     * Gets the conents of this ResourceBundle, a table of resource objects
     * keyed by their resource-ID names.
     *
     * @return a 2D array of String keys and Object values (Icons, Strings,
     *            arrays of Strings, etc.).
     * @see java.util.ResourceBundle.getObject
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a key with its Japanese text. The key must equal the WORKSPACE_NOT_SET
     * constant below, or getObject lookups by that constant will fail.
     */
    static final Object[][] contents = {
        { "WORKSPACE_NOT_SET", "IDEコンテキストにワークスペースが設定されていません" } };

    /**
     * Workspace not Set
     */
    public static final String WORKSPACE_NOT_SET = "WORKSPACE_NOT_SET";
}
