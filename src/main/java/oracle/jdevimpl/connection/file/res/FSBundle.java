/*
 * Supplies the display strings for the file system connection UI through the standard Java
 * ResourceBundle lookup. The first call to getBundle loads the bundle by its base name and caches
 * it, and get, res and format all read from that cached instance. The contents table holds the
 * key/value pairs. The string constants at the end let callers name keys without retyping the
 * literals. Because loading goes through ResourceBundle.getBundle, a locale subclass such as
 * FSBundle_en can be picked, and it inherits this table unchanged.
 */
package oracle.jdevimpl.connection.file.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle for the file system connection text.
 *
 */
public class FSBundle extends ListResourceBundle {
    /**
     * Stays null until the first getBundle call and is never reloaded afterwards, so the default
     * locale in effect at that first call fixes which bundle every later lookup uses.
     */
    static private ResourceBundle instance = null;
    
    public static final ResourceBundle getBundle() {
        // Loads by fully qualified base name, so the JDK chooses the best locale match, falling
        // back to this class when no closer variant exists.
        if (instance == null)
            instance =
                ResourceBundle.getBundle("oracle.jdevimpl.connection.file.res.FSBundle");
        // Each later call returns this same cached object without a new lookup.
        return instance;
    }

    public static String get(String key) {
        // getString searches the resolved bundle and its parent chain. It throws
        // MissingResourceException when the key is in neither, and NullPointerException for a null
        // key, so an unknown key fails at runtime rather than returning a default.
        return getBundle().getString(key);
    }

    /**
     * Returns the value for the given key in this resource bundle.
     *
     * @see get
     */
    public static String res(String key) {
        // Behaves exactly like get, including the exceptions for missing or null keys.
        return get(key);
    }

    /**
     * Get a formatted message using the 2-arg form of <c>MessageFormat</c>.
     * Use other <c>MessageFormat</c> variants directly as needed
     */
    public static String format(String key, Object... arguments) {
        // Example: format(CONNECTION_DLG_DESCRIPTION, "MyApp") fills {0} so the text reads
        // "...current application (MyApp)...". MessageFormat treats a single quote as an escape,
        // so a value passed through here that needs a literal apostrophe must write it as two
        // quotes.
        return MessageFormat.format(get(key), arguments);
    }

    @Override
    public Object[][] getContents() {
        // Returns the shared static table itself, and ListResourceBundle builds its key lookup
        // from it.
        return contents;
    }

    /**
     * Each row is a pair with the key first and the display value second. The "&" prefixes and the
     * trailing spaces are stored as part of the value, and this class does not strip or interpret
     * them. NEW_GALLERY_LONG_LABEL embeds "\n\n" line breaks. WIZARD_ICON holds a classpath-style
     * resource path rather than prose, but it is fetched through the same get call.
     */
    static final Object[][] contents = {
            { "CONNECTION_CREATE_IN", "Create Connection in:" },
            { "CONNECTION_EXISTS_IN", "Connection Exists in:" },

            { "CONNECTION_APPLICATION", "&Application Resources" },
            { "CONNECTION_PALETTE", "&IDE Connections" },

            { "CONNECTION_NAME", "Connection &Name:" },

            { "DIRECTORY_PATH", "&Directory Path:" },
            { "BUTTON_BROWSE", "&Browse..." },

            { "BUTTON_TEST", "&Test Connection" },

            { "CONNECTION_STATUS", "&Status:" },

            { "TEST_CONNECTION_TESTING", "Testing connection..."  },

            { "TEST_CONNECTION_SUCCESS", "Success!"  },

            { "TEST_CONNECTION_FAILED", "Failed to establish connection."  },

            { "CONNECTION_ERROR_TITLE", "Error" },
            { "CONNECTION_DUPLICATE_NAME", "Connection name already exists.  Please enter a unique name." },

            { "CONNECTION_INVALID_NAME", "Connection name is not valid. Please enter a valid name " },

            { "TEST_CONNECTION_INSTRUCTIONS", "Click Test Connection to determine if the information supplied successfully establishes a connection to the file system." },

            { "TEST_CONNECTION_LABEL", "Test Connection" },
            { "TEST_CONNECTION_STATUS", "Status:" },
            { "TEST_CONNECTION_RESULT_ROOT_PATH_MISSING", "Directory path is required." },
            { "TEST_CONNECTION_RESULT_INVALID_PATH", "Specified directory path does not exist, or is not accessible. " },
            { "TEST_CONNECTION_RESULT_PATH_NOT_DIRECTORY", "Specified file path does not correspond to a directory." },
            { "TEST_CONNECTION_RESULT_SUCCESS", "Connection successfully established." },
            { "TEST_CONNECTION_RESULT_DIRECTORY_UNREADABLE", "Specified directory path is not readable." },

            { "CONNECTION_CR_TITLE", "Create File System Connection" },
            { "CONNECTION_EDIT_TITLE", "Edit File System Connection" },
            // {0} = active application name
            { "CONNECTION_DLG_DESCRIPTION", "Choose Application Resources to " +
                "create a file system connection owned by and deployed with the " +
                "current application ({0})." +
                " Choose IDE Connections to create a connection " +
                "that can be added to any application." },
            { "NO_ACTIVE_WORKSPACE_NAME", "not available" },

            { "NEW_GALLERY_SHORT_LABEL", "File System Connection" },
            { "NEW_GALLERY_LONG_LABEL",
                "Launches the Create File System Connection dialog, in " +
                "which you create connections to a local file system. A file system " +
                "connection provides access to resources like ADF Libraries, XML files, " +
                "WSIL files and so on. \n\n" +

                "This option is always enabled." },
            { "CREATE_WINDOW_TITLE", "Create File System Connection" },
            { "WIZARD_SHORT_LABEL", "File System Connection" },
            { "WIZARD_LONG_LABEL", "File System Connection Wizard" },
            { "WELCOME_PAGE_TITLE",  "Welcome to the File System Connection Wizard" },
            { "WELCOME_PAGE_LABEL",
              "Welcome Page Label" },
            { "MAIN_PAGE_TITLE", "File System Connection Wizard" },
            { "MAIN_PAGE_LABEL", "Configure your connection" },
            { "TEST_PAGE_TITLE", "File System Connection Test" },
            { "TEST_PAGE_LABEL", "Test your connection definition" },
            { "MAIN_PANEL_INSTRUCTIONS",  "Enter the connection name and file system directory path. " },
            { "ROOT_PATH_LABEL", "&Directory Path:" },
            { "CONNECTION_ID_LABEL", "&Connection Name:" },
            { "WIZARD_ICON", "oracle/jdevimpl/connection/file/res/FileConnWizard.gif" },
    };

    /**
     * Each constant below equals the key literal of one table row. A mismatch in spelling between
     * a constant and its row makes get throw MissingResourceException on that key. For example,
     * renaming a row to "CONNECTION_CREATE" while this constant still says "CONNECTION_CREATE_IN"
     * breaks every lookup made through the constant.
     */
    public static final String CONNECTION_CREATE_IN = "CONNECTION_CREATE_IN";
    public static final String CONNECTION_EXISTS_IN = "CONNECTION_EXISTS_IN";
    public static final String CONNECTION_APPLICATION = "CONNECTION_APPLICATION";
    public static final String CONNECTION_PALETTE = "CONNECTION_PALETTE";
    public static final String CONNECTION_NAME = "CONNECTION_NAME";
    public static final String DIRECTORY_PATH = "DIRECTORY_PATH";
    public static final String BUTTON_BROWSE = "BUTTON_BROWSE";
    public static final String BUTTON_TEST = "BUTTON_TEST";
    public static final String CONNECTION_STATUS = "CONNECTION_STATUS";
    public static final String TEST_CONNECTION_TESTING = "TEST_CONNECTION_TESTING";
    public static final String TEST_CONNECTION_SUCCESS = "TEST_CONNECTION_SUCCESS";
    public static final String TEST_CONNECTION_FAILED = "TEST_CONNECTION_FAILED";
    public static final String CONNECTION_ERROR_TITLE = "CONNECTION_ERROR_TITLE";
    public static final String CONNECTION_DUPLICATE_NAME = "CONNECTION_DUPLICATE_NAME";
    public static final String CONNECTION_INVALID_NAME = "CONNECTION_INVALID_NAME";
    public static final String TEST_CONNECTION_INSTRUCTIONS = "TEST_CONNECTION_INSTRUCTIONS";
    public static final String TEST_CONNECTION_LABEL = "TEST_CONNECTION_LABEL";
    public static final String TEST_CONNECTION_STATUS = "TEST_CONNECTION_STATUS";
    public static final String TEST_CONNECTION_RESULT_ROOT_PATH_MISSING = "TEST_CONNECTION_RESULT_ROOT_PATH_MISSING";
    public static final String TEST_CONNECTION_RESULT_INVALID_PATH = "TEST_CONNECTION_RESULT_INVALID_PATH";
    public static final String TEST_CONNECTION_RESULT_PATH_NOT_DIRECTORY = "TEST_CONNECTION_RESULT_PATH_NOT_DIRECTORY";
    public static final String TEST_CONNECTION_RESULT_SUCCESS = "TEST_CONNECTION_RESULT_SUCCESS";
    public static final String TEST_CONNECTION_RESULT_DIRECTORY_UNREADABLE = "TEST_CONNECTION_RESULT_DIRECTORY_UNREADABLE";
    public static final String CONNECTION_CR_TITLE = "CONNECTION_CR_TITLE";
    public static final String CONNECTION_EDIT_TITLE = "CONNECTION_EDIT_TITLE";
    /**
     * Its value is a MessageFormat pattern with one argument, so read it through format rather
     * than get, or the raw {0} stays in the text.
     */
    public static final String CONNECTION_DLG_DESCRIPTION = "CONNECTION_DLG_DESCRIPTION";
    public static final String NO_ACTIVE_WORKSPACE_NAME = "NO_ACTIVE_WORKSPACE_NAME";
    public static final String NEW_GALLERY_SHORT_LABEL  = "NEW_GALLERY_SHORT_LABEL";
    public static final String NEW_GALLERY_LONG_LABEL  = "NEW_GALLERY_LONG_LABEL";
    public static final String CREATE_WINDOW_TITLE  = "CREATE_WINDOW_TITLE";
    public static final String WIZARD_SHORT_LABEL  = "WIZARD_SHORT_LABEL";
    public static final String WIZARD_LONG_LABEL  = "WIZARD_LONG_LABEL";
    public static final String WELCOME_PAGE_TITLE   = "WELCOME_PAGE_TITLE";
    public static final String WELCOME_PAGE_LABEL  = "WELCOME_PAGE_LABEL";
    public static final String MAIN_PAGE_TITLE = "MAIN_PAGE_TITLE";
    public static final String MAIN_PAGE_LABEL  = "MAIN_PAGE_LABEL";
    public static final String TEST_PAGE_TITLE   = "TEST_PAGE_TITLE";
    public static final String TEST_PAGE_LABEL  = "TEST_PAGE_LABEL";
    public static final String MAIN_PANEL_INSTRUCTIONS = "MAIN_PANEL_INSTRUCTIONS";
    public static final String ROOT_PATH_LABEL  = "ROOT_PATH_LABEL";
    public static final String CONNECTION_ID_LABEL  = "CONNECTION_ID_LABEL";
    /**
     * Points at the icon path row rather than at display text. Callers receive a path string and
     * must load the image themselves.
     */
    public static final String WIZARD_ICON  = "WIZARD_ICON";
}
