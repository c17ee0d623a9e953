/*
 * Supplies the English user-interface strings of the Resource Palette as one positional table.
 * Each public int constant is an index into the private s_contents array, and getContents hands
 * that array to the ArrayResourceBundle base so that a caller can look up an entry by its
 * constant. The constants run from 0 to 133 with no gaps, and the array holds 134 entries.
 * Constant and text are tied only by position, so any change must keep both lists in the same
 * order and of the same length.
 */
package oracle.jdeveloper.rescat2.res;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so no subclass can replace or extend the table. The superclass decides how an
 * index becomes a returned object; this class only provides the data.
 */
public final class ResCat_en extends ArrayResourceBundle {


        /**
         * Index 0 selects the first array element, "Resource Palette". Each constant after it is
         * one greater than the one before and picks the element at that position.
         */
        public static final int VIEW_TITLE = 0;
        public static final int VIEW_TAB_NAME = 1;
        public static final int ACCORDION_MY_CATALOGS = 2;
        /**
         * ACCORDION_REPOSITORIES, at index 3, maps to "IDE Connections", not to text that mentions
         * repositories. The same wording also sits at 91 and 123, each in its own slot, so editing
         * one entry leaves the others unchanged.
         */
        public static final int ACCORDION_REPOSITORIES = 3;
        /**
         * Entries 4 to 6 carry a {0} placeholder for the item's name. The stored text keeps the
         * braces, and filling them in is left to whoever reads the entry.
         */
        public static final int CONFIRM_DELETE_CONNECTION_MESSAGE = 4;
        public static final int CONFIRM_DELETE_MESSAGE = 5;
        public static final int CONFIRM_DELETE_CATALOG_ROOT_MESSAGE = 6;
        public static final int CONFIRM_DELETE_TITLE = 7;
        /**
         * The message at index 8 is written as two literals joined by +. The compiler folds them
         * into a single constant, so it fills one array slot and does not shift the indices after
         * it.
         */
        public static final int CONFIRM_CONN_RENAME_AND_ADD = 8;
        public static final int CONFIRM_CONNECTION_EXISTS_MSG = 9;
        public static final int CONFIRM_CONNECTION_EXISTS_TITLE = 10;
        public static final int NEW_CONNECTION_NAME_TITLE = 11;
        public static final int NEW_CONNECTION_NAME_MSG = 12;
        /**
         * From index 13 on, action labels keep an ampersand before one letter, for example
         * "&Remove" at 13 or "Re&name..." at 24. The ampersand is part of the stored string.
         */
        public static final int ACTION_REMOVE = 13;
        public static final int ACTION_OPEN_RESOURCE = 14;
        public static final int ACTION_NEW_CONNECTION = 15;
        public static final int ACTION_FILTER = 16;
        public static final int ACTION_ADVANCED_SEARCH = 17;
        public static final int ACTION_NEW_FOLDER = 18;
        public static final int ACTION_NEW_DYNAMIC_FOLDER = 19;
        public static final int ACTION_EDIT_DYNAMIC_FOLDER = 20;
        public static final int ACTION_ADD_TO_CATALOG = 21;
        public static final int ACTION_ADD_TO_APPLICATION = 22;
        public static final int ACTION_EXPORT = 23;
        public static final int ACTION_RENAME = 24;
        public static final int ACTION_NEW_CATALOG = 25;
        public static final int ACTION_IMPORT_CATALOG = 26;
        public static final int ACTION_NEW_REPOSITORY_CONNECTION = 27;
        public static final int ACTION_IMPORT_REPOSITORY_CONNECTION = 28;
        public static final int ACTION_IMPORT = 29;
        public static final int ACTION_NEW = 30;
        public static final int ACTION_SEARCH = 31;
        public static final int ACTION_GO = 32;
        public static final int ACTION_STOP_SEARCH = 33;
        public static final int ACTION_REFINE_SEARCH = 34;
        public static final int ACTION_NEW_SEARCH = 35;
        public static final int ACTION_SAVE_SEARCH = 36;
        public static final int ACTION_DISCARD_RESULTS = 37;
        public static final int ACTION_SEARCH_NAME = 38;
        public static final int ACTION_SEARCH_TYPE = 39;
        public static final int ACTION_SEARCH_DESCRIPTION = 40;
        public static final int ACTION_SEARCH_HISTORY = 41;
        /**
         * ACTION_NEW_CONNECTION2, at 42, takes a placeholder ("New {0} Connection...").
         * ACTION_NEW_CONNECTION, at 15, is the plain "&New...", so the two are not
         * interchangeable.
         */
        public static final int ACTION_NEW_CONNECTION2 = 42;
        public static final int MENU_NEW_REPOSITORY_CONNECTION = 43;
        public static final int ADD_TO_CATALOG_TITLE = 44;
        public static final int ADD_TO_CATALOG_NAME = 45;
        public static final int ADD_TO_CATALOG_ADD_TO = 46;
        /**
         * The instruction text at 47 and the save-search text at 51 are also split across two
         * literals. Each still counts as one element, which keeps FILTER_TITLE at 48 lined up with
         * "Filter".
         */
        public static final int ADD_TO_CATALOG_INSTRUCTION_TEXT = 47;
        public static final int FILTER_TITLE = 48;
        public static final int FILTER_PROMPT = 49;
        public static final int SAVE_SEARCH_TITLE = 50;
        public static final int SAVE_SEARCH_INSTRUCTION_TEXT = 51;
        public static final int SAVE_SEARCH_SAVE_SEARCH_CRITERIA = 52;
        public static final int SAVE_SEARCH_RESULTS = 53;
        public static final int SAVE_SEARCH_NEW_FOLDER = 54;
        public static final int SAVE_SEARCH_FOLDER_NAME = 55;
        public static final int SAVE_SEARCH_ADD_TO = 56;
        public static final int SAVE_SEARCH_CREATE_FOLDER = 57;
        /**
         * Indices 58 and 59 hold relative image paths, not display text. How such a path is
         * resolved is up to the code that reads the entry.
         */
        public static final int FILTER_OVERLAY_ICON = 58;
        public static final int CONNECTION_OVERLAY_ICON = 59;
        public static final int NEW_FOLDER = 60;
        public static final int NEW_CATALOG = 61;
        public static final int HIDE_HIERARCHY = 62;
        public static final int SHOW_HIERARCHY = 63;
        /**
         * SEARCH_BY_NAME, SEARCH_BY_TYPE and SEARCH_BY_DESCRIPTION, at 64 to 66, repeat the words
         * at 38 to 40. Each constant has its own copy, so rewording one group does not affect the
         * other.
         */
        public static final int SEARCH_BY_NAME = 64;
        public static final int SEARCH_BY_TYPE = 65;
        public static final int SEARCH_BY_DESCRIPTION = 66;
        public static final int ADVANCED_SEARCH = 67;
        public static final int SEARCHING = 68;
        public static final int SEARCH_RESULTS_INFO_TITLE = 69;
        public static final int SEARCH_TIMEOUT_MSG = 70;
        /**
         * The timeout and match-limit messages at 70 and 71 take no placeholder, so the text
         * carries no count or duration.
         */
        public static final int SEARCH_MAX_RESULTS_EXCEEDED_MSG = 71;
        public static final int FILTER_INFO_TITLE = 72;
        public static final int FILTER_TIMEOUT_MSG = 73;
        /**
         * Unlike 71, FILTER_MAX_RESULTS_EXCEEDED_MSG at 74 puts the limit in parentheses through
         * {0}. If 500 is substituted, it reads "Maximum number of child nodes (500) exceeded."
         */
        public static final int FILTER_MAX_RESULTS_EXCEEDED_MSG = 74;
        public static final int ADV_SEARCH_IN = 75;
        public static final int ADV_SEARCH_SUBFOLDERS = 76;
        public static final int ADV_MATCH_ALL = 77;
        public static final int ADV_MATCH_ANY = 78;
        public static final int ADV_SEARCH_CRITERIA = 79;
        public static final int ADV_SEARCH = 80;
        public static final int ADV_REFINE = 81;
        public static final int ADV_CREATE_DYNAMIC_FOLDER = 82;
        public static final int ADV_EDIT_DYNAMIC_FOLDER = 83;
        /**
         * The help text at 84 says the folder is populated by a query. It is paired with the
         * create and edit titles at 82 and 83.
         */
        public static final int ADV_DYNAMIC_INSTRUCTIONS = 84;
        public static final int ADV_SEARCH_SEARCH_BUTTON = 85;
        public static final int REPLACE_TITLE = 86;
        public static final int REPLACE_PROMPT = 87;
        public static final int SETTINGS_INSTANCE_LABEL = 88;
        public static final int SETTINGS_ROOT_MDS_PACKAGE = 89;
        public static final int SETTINGS_DEFAULT_SECURITY_PRINCIPAL = 90;
        public static final int ALL_CONNECTIONS_SHORT_LABEL = 91;
        /**
         * The entries at 92, 94 and 95 contain HTML: a paragraph tag and a link whose href is
         * "more". A view that shows them without HTML rendering would display the raw tags instead
         * of a link.
         */
        public static final int SEARCH_VIEW_EMPTY_TEXT = 92;
        public static final int SEARCH_VIEW_TITLE = 93;
        public static final int REPOSITORIES_VIEW_EMPTY_TEXT = 94;
        public static final int MY_CATEGORIES_VIEW_EMPTY_TEXT = 95;
        public static final int CREATE_CATALOG_ERROR_CATALOG_ALREADY_EXISTS = 96;
        public static final int CREATE_CATALOG_TITLE = 97;
        public static final int EDIT_CATALOG_TITLE = 98;
        public static final int CREATE_CATALOG_DESCRIPTION_TAB = 99;
        public static final int CREATE_CATALOG_ACCESS_TAB = 100;
        public static final int CREATE_CATALOG_NAME_PROMPT = 101;
        public static final int CREATE_CATALOG_DESCRIPTION_PROMPT = 102;
        public static final int CREATE_CATALOG_PRIVATE_DIALOG_OPTION = 103;
        public static final int CREATE_CATALOG_SHARED_DIALOG_OPTION = 104;
        public static final int CREATE_CATALOG_ADMINISTRATOR_EMAIL_PROMPT = 105;
        public static final int CREATE_CATALOG_INSTRUCTIONS = 106;
        public static final int RENAME_DIALOG_TITLE = 107;
        public static final int RENAME_DIALOG_PROMPT = 108;
        public static final int CREATE_FOLDER_DIALOG_TITLE = 109;
        public static final int CREATE_FOLDER_PROMPT = 110;
        /**
         * The folder-creation errors at 111 to 113 each expect one {0} value. At 111 it follows a
         * colon; at 112 and 113 it names a folder inside the sentence.
         */
        public static final int CREATE_FOLDER_ERROR = 111;
        public static final int CREATE_FOLDER_ERROR_NOT_CATALOG_FOLDER = 112;
        public static final int CREATE_FOLDER_ERROR_DUPLICATE_NAME = 113;
        public static final int CATALOG_FOLDER_TOOLTIP = 114;
        public static final int FOLDER_DESCRIPTION_TOOLTIP = 115;
        public static final int DYNAMIC_FOLDER_TOOLTIP = 116;
        public static final int CONNECTION_TYPE_TOOLTIP = 117;
        public static final int REPOSITORY_ROOT_TOOLTIP = 118;
        public static final int REPOSITORY_FOLDER_TOOLTIP = 119;
        /**
         * REPOSITORY_REFERENCE_TEMPLATE, at 120, has two placeholders. If "conn1" and "/a/b" are
         * substituted in order, the result is "Connection=conn1 Path=/a/b".
         */
        public static final int REPOSITORY_REFERENCE_TEMPLATE = 120;
        /**
         * Index 121 is the literal "<connection root>"; the angle brackets are ordinary characters
         * here.
         */
        public static final int REPOSITORY_REFERENCE_ROOT_CONNECTION = 121;
        public static final int MY_CATALOGS_NODE_SHORT_LABEL = 122;
        public static final int REPOSITORIES_ROOT_NODE_SHORT_LABEL = 123;
        /**
         * The message at 124 ends with a colon and has no placeholder. Any connection type name
         * must therefore be appended by the caller rather than substituted.
         */
        public static final int NEW_CONNECTION_NO_WIZARD_FOUND_ERROR = 124;
        public static final int NEW_CONNECTION_ERROR_TITLE = 125;
        public static final int HELPER_ERROR = 126;
        public static final int PALETTE_NODE_SHORT_LABEL = 127;
        public static final int LOADING_ELEMENT_LABEL = 128;
        public static final int CONNCHOOSER_DELETE_CONN = 129;
        public static final int CONNCHOOSER_CONF_DELETE = 130;
        /**
         * Entries 131 and 132 are plain strings with no placeholder. Whether they are shown to
         * users or used elsewhere depends on the caller.
         */
        public static final int CONNCHOOSER_RES_PAL_CTX_NULL = 131;
        public static final int CONNCHOOSER_APP_RES_CTX_NULL = 132;
        /**
         * CONCHOOSER_CONN_LABEL is the last index, 133, and matches the final array element,
         * "Connection:". A new entry belongs after both, with index 134 and a string at the end of
         * the array.
         */
        public static final int CONCHOOSER_CONN_LABEL = 133;
        
        /**
         * Returns the static array itself, not a copy. Every caller shares one instance and must
         * not write into it, because a write would change the text that every later lookup sees.
         */
        protected Object[] getContents()
        {
            return s_contents;
        }

        /**
         * Element order is the key: the n-th literal answers constant n. Inserting a string
         * anywhere but the end moves every later entry onto the wrong constant. An array shorter
         * than the range of constants would leave the highest indices with no element.
         */
        private static final Object s_contents[] =
        { 
            "Resource Palette",
            "Resources",
            "My Catalogs",
            "IDE Connections",
            "Are you sure you want to delete connection \"{0}\"?",
            "Are you sure you want to remove \"{0}\" from this catalog?",
            "Are you sure you want to delete \"{0}\"?",
            "Delete Confirmation",
            "A connection named \"{0}\" already exists in the application. Do you wish to " +
            "add this connection with a new name ?",
            "Connection \"{0}\" already exists",
            "Existing connection",
            "Rename connection",
            "Enter a new name for the connection",
            "&Remove",
            "&Open",
            "&New...",
            "&Filter...",
            "Ad&vanced Search...",
            "Ne&w Folder...",
            "New D&ynamic Folder...",
            "Edit D&ynamic Folder...",
            "Add to &Catalog...",
            "Add to A&pplication",
            "E&xport...",
            "Re&name...",
            "&New Catalog...",
            "&Import Catalog...",
            "Ne&w Connection",
            "I&mport Connection...",
            "&Import...",
            "New",
            "Search all of your catalogs and connections",
            "Go",
            "Stop Search",
            "Re&fine Search...",
            "Ne&w Search...",
            "&Save Search...",
            "&Discard Results",
            "Name",
            "Type",
            "Description",
            "Search History...",
            "New {0} Connection...",
            "New &Connection",
            "Add to Catalog",
            "&Name:",
            "&Add to:",
            "Select the target catalog, or select \"Show Hierarchy\" to choose an existing or create " +
            "a new catalog folder.",
            "Filter",
            "Filter:",
            "Save Search",
            "You can either save your search criteria as a dynamic folder whose contents are " +
            "retrieved when accessed, or save your search results as a static list of resources.",
            "Save Search Criteria (&Dynamic Folder)",
            "Save Search Results (Static Folder)",
            "New Folder",
            "Folder &Name:",
            "Add to:",
            "Create Folder",
            "images/filter_overlay.png",
            "images/navconnectionsoverlay.png",
            "Ne&w Folder",
            "New &Catalog",
            "Hide Hi&erarchy",
            "Show Hi&erarchy",
            "Name",
            "Type",
            "Description",
            "Advanced Search",
            "Searching...",
            "Resource Palette Search",
            "Search returned partial results because the operation exceeded the allowable time limit. ",
            "Search returned partial results because the maximum number of allowable matches was reached.  ",
            "Resource Palette Node: {0}",
            "Node expansion timed out. Results shown may be incomplete. Try using different filter " +
            "criteria or Advanced Search.",
            "Maximum number of child nodes ({0}) exceeded. The results shown may be incomplete. " +
            "Try using different filter criteria or Advanced Search.  ",
            "Search &in:",
            "Search Sub&folders",
            "Match &all of the following",
            "Match an&y of the following",
            "Search Criteria",
            "Advanced Search",
            "Refine Search",
            "Create Dynamic Folder",
            "Edit Dynamic Folder",
            "Define the query to use when populating your dynamic folder.",
            "&Search",
            "Connection Exists",
            "A connection with that name already exists, do you wish to replace it?",
            "Instance Label",
            "Root MDS Package",
            "Default Security Principal",
            "IDE Connections",
            "No results to display.<p><a href=\"more\">More...</a></p>",
            "Search Results",
            "Connect to connections to access resources for use in application developement.<p><a href=\"more\">More...</a></p>",
            "Link to frequently-used resources in a private favorites list.<p><a href=\"more\">More...</a></p>",
            "Catalog \"{0}\" already exists.",
            "Create Catalog",
            "Edit Catalog",
            "Catalog Description",
            "Catalog Access",
            "&Name:",
            "&Description:",
            "Private Catalog",
            "Shared Catalog",
            "Catalog Administrator &Email:",
            "Enter the Catalog name and description.",
            "Rename",
            "New &Name:",
            "Create Folder",
            "Folder &Name:",
            "Failed to create the folder: {0}",
            "Failed to create folder. Folder {0} is not a catalog folder.",
            "A folder named {0} already exists in the current folder. Please choose another name.",
            "Catalog Folder:",
            "Description:",
            "Dynamic Folder:",
            "Connection Type: {0}",
            "Connection: {0}",
            "Repository Folder:",
            "Connection={0} Path={1}",
            "<connection root>",
            "My Catalogs",
            "IDE Connections",
            "Wizard class has not been registered for connection type:",
            "New Connection",
            "An error occured in helper class {0}.",
            "My Catalogs and IDE Connections",
            "Loading...",
            "Delete Connection",
            "Confirm Delete",
            "Resource Palette context cannot be NULL!",
            "Application Resources context cannot be NULL!",
            "Connection:"
        };
 }
