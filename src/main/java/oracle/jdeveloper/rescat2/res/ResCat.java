/*
 * Holds the Resource Palette's display strings and two image paths in one array and hands them out
 * by integer key. One bundle is loaded when the class initializes, through BundleLoader using this
 * class's name and class loader. Every static getter and format overload passes its key to the
 * matching Impl method of that shared bundle. Each int constant is the position of its entry in
 * the contents array that getContents returns, so keys and array order must change together.
 * Callers need no setup: they pass a constant to getString, format, getIcon or getImage.
 */
package oracle.jdeveloper.rescat2.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Extends ArrayResourceBundle so that an instance can serve entries from the array given by
 * getContents, while callers work only through the static keys and accessors below.
 */
public final class ResCat extends ArrayResourceBundle
{

  /**
   * Loaded once during class initialization and shared by every static accessor. The lookup uses
   * this class's fully qualified name and ResCat's own class loader. The cast requires the loaded
   * bundle to be an ArrayResourceBundle; any other type throws ClassCastException during class
   * initialization, and the class cannot then be used.
   */
  private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(ResCat.class.getName(), ResCat.class.getClassLoader());

  /**
   * Each key is a zero-based index into contents, so VIEW_TITLE = 0 selects the first entry,
   * "Resource Palette". Keys run without gaps from 0 to 133, so a new key takes the next number
   * and its text is appended at that same position.
   */
  public static final int VIEW_TITLE = 0;

  public static final int VIEW_TAB_NAME = 1;

  public static final int ACCORDION_MY_CATALOGS = 2;

  public static final int ACCORDION_REPOSITORIES = 3;

  /**
   * Keys 4 to 6 pick one of three confirmation texts, each with a {0} slot for the item's name,
   * and key 7 is the title they share.
   */
  public static final int CONFIRM_DELETE_CONNECTION_MESSAGE = 4;

  public static final int CONFIRM_DELETE_MESSAGE = 5;

  public static final int CONFIRM_DELETE_CATALOG_ROOT_MESSAGE = 6;

  public static final int CONFIRM_DELETE_TITLE = 7;

  /**
   * Keys 8 to 12 cover a connection name clash: 8 and 9 put the clashing name in {0}, and 10 to 12
   * are plain texts with no placeholder.
   */
  public static final int CONFIRM_CONN_RENAME_AND_ADD = 8;

  public static final int CONFIRM_CONNECTION_EXISTS_MSG = 9;

  public static final int CONFIRM_CONNECTION_EXISTS_TITLE = 10;

  public static final int NEW_CONNECTION_NAME_TITLE = 11;

  public static final int NEW_CONNECTION_NAME_MSG = 12;

  /**
   * Keys 13 to 37 are action labels, and many keep an ampersand before one letter, as in
   * "&Remove". It is stored verbatim, and how it is shown is up to the caller.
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
   * Its text is "New {0} Connection...", so it is read through a format overload, where param1
   * fills the {0}.
   */
  public static final int ACTION_NEW_CONNECTION2 = 42;

  public static final int MENU_NEW_REPOSITORY_CONNECTION = 43;

  public static final int ADD_TO_CATALOG_TITLE = 44;

  public static final int ADD_TO_CATALOG_NAME = 45;

  public static final int ADD_TO_CATALOG_ADD_TO = 46;

  public static final int ADD_TO_CATALOG_INSTRUCTION_TEXT = 47;

  public static final int FILTER_TITLE = 48;

  public static final int FILTER_PROMPT = 49;

  public static final int SAVE_SEARCH_TITLE = 50;

  public static final int SAVE_SEARCH_INSTRUCTION_TEXT = 51;

  /**
   * Keys 50 to 57 label the save-search dialog, with 52 and 53 as the dynamic and static choices.
   */
  public static final int SAVE_SEARCH_SAVE_SEARCH_CRITERIA = 52;

  public static final int SAVE_SEARCH_RESULTS = 53;

  public static final int SAVE_SEARCH_NEW_FOLDER = 54;

  public static final int SAVE_SEARCH_FOLDER_NAME = 55;

  public static final int SAVE_SEARCH_ADD_TO = 56;

  public static final int SAVE_SEARCH_CREATE_FOLDER = 57;

  /**
   * Keys 58 and 59 hold relative image paths, not display text. They are the entries to read with
   * getIcon or getImage.
   */
  public static final int FILTER_OVERLAY_ICON = 58;

  public static final int CONNECTION_OVERLAY_ICON = 59;

  public static final int NEW_FOLDER = 60;

  public static final int NEW_CATALOG = 61;

  /**
   * HIDE_HIERARCHY and SHOW_HIERARCHY share the mnemonic letter in "Hi&erarchy", so the two labels
   * can take turns on one control without moving its shortcut.
   */
  public static final int HIDE_HIERARCHY = 62;

  public static final int SHOW_HIERARCHY = 63;

  /**
   * Keys 64 to 66 hold the same texts as 38 to 40 but are separate entries, so editing one set
   * leaves the other unchanged.
   */
  public static final int SEARCH_BY_NAME = 64;

  public static final int SEARCH_BY_TYPE = 65;

  public static final int SEARCH_BY_DESCRIPTION = 66;

  public static final int ADVANCED_SEARCH = 67;

  public static final int SEARCHING = 68;

  public static final int SEARCH_RESULTS_INFO_TITLE = 69;

  /**
   * The texts for 70 and 71 end in trailing spaces, which are part of the stored entries.
   */
  public static final int SEARCH_TIMEOUT_MSG = 70;

  public static final int SEARCH_MAX_RESULTS_EXCEEDED_MSG = 71;

  public static final int FILTER_INFO_TITLE = 72;

  public static final int FILTER_TIMEOUT_MSG = 73;

  /**
   * Its {0} sits inside parentheses, so format(74, Integer.valueOf(500)) puts the 500 into "(...)"
   * in the message about child nodes.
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

  public static final int ADV_DYNAMIC_INSTRUCTIONS = 84;

  public static final int ADV_SEARCH_SEARCH_BUTTON = 85;

  public static final int REPLACE_TITLE = 86;

  public static final int REPLACE_PROMPT = 87;

  public static final int SETTINGS_INSTANCE_LABEL = 88;

  public static final int SETTINGS_ROOT_MDS_PACKAGE = 89;

  public static final int SETTINGS_DEFAULT_SECURITY_PRINCIPAL = 90;

  public static final int ALL_CONNECTIONS_SHORT_LABEL = 91;

  /**
   * Entries 92, 94 and 95 are HTML fragments with an anchor whose href is "more", not plain text.
   */
  public static final int SEARCH_VIEW_EMPTY_TEXT = 92;

  public static final int SEARCH_VIEW_TITLE = 93;

  public static final int REPOSITORIES_VIEW_EMPTY_TEXT = 94;

  public static final int MY_CATEGORIES_VIEW_EMPTY_TEXT = 95;

  /**
   * The {0} takes the catalog name that already exists.
   */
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
   * The only entry with two placeholders: format(120, a, b) puts a into {0} after "Connection="
   * and b into {1} after "Path=".
   */
  public static final int REPOSITORY_REFERENCE_TEMPLATE = 120;

  public static final int REPOSITORY_REFERENCE_ROOT_CONNECTION = 121;

  public static final int MY_CATALOGS_NODE_SHORT_LABEL = 122;

  public static final int REPOSITORIES_ROOT_NODE_SHORT_LABEL = 123;

  public static final int NEW_CONNECTION_NO_WIZARD_FOUND_ERROR = 124;

  public static final int NEW_CONNECTION_ERROR_TITLE = 125;

  public static final int HELPER_ERROR = 126;

  public static final int PALETTE_NODE_SHORT_LABEL = 127;

  public static final int LOADING_ELEMENT_LABEL = 128;

  public static final int CONNCHOOSER_DELETE_CONN = 129;

  public static final int CONNCHOOSER_CONF_DELETE = 130;

  public static final int CONNCHOOSER_RES_PAL_CTX_NULL = 131;

  public static final int CONNCHOOSER_APP_RES_CTX_NULL = 132;

  /**
   * This is the last key, 133, so contents holds 134 entries. A key past the end has no entry to
   * return.
   */
  public static final int CONCHOOSER_CONN_LABEL = 133;


  /**
   * Returns the same shared bundle on every call, for code that needs a bundle object rather than
   * the static helpers.
   */
  public static final ArrayResourceBundle getInstance()
  { return resources; }

  /**
   * Returns the static array itself, not a copy. Every instance therefore answers from the same
   * 134 entries, and a write into the returned array changes what later lookups return.
   */
  protected Object [] getContents()
  { return contents; }

  /**
   * Passes the key straight to the shared bundle's getStringImpl. There is no range check here, so
   * what an out-of-range key does is decided by the base class.
   */
  public static String getString(int key)
  { return resources.getStringImpl(key); }

  /**
   * Every entry in contents is a String literal, so the way an entry becomes a char is left
   * entirely to getCharImpl.
   */
  public static char getChar(int key)
  { return resources.getCharImpl(key); }

  /**
   * As with getChar, turning a String entry into an Integer is left to getIntegerImpl. No entry
   * here is stored as a number.
   */
  public static Integer getInteger(int key)
  { return resources.getIntegerImpl(key); }


  /**
   * Only the position of each element sets its key, and the trailing comments are labels. Adjacent
   * literals joined with + form a single element: entry 8 is two literals making one message, so a
   * line break inside a message does not shift later keys. Removing or inserting an element moves
   * every later key by one and misaligns every constant after it.
   */
  private static final Object [] contents = new Object [] {
      "Resource Palette",
      // 0: VIEW_TITLE
      "Resources",
      // 1: VIEW_TAB_NAME
      "My Catalogs",
      // 2: ACCORDION_MY_CATALOGS
      "IDE Connections",
      // 3: ACCORDION_REPOSITORIES
      "Are you sure you want to delete connection \"{0}\"?",
      // 4: CONFIRM_DELETE_CONNECTION_MESSAGE
      "Are you sure you want to remove \"{0}\" from this catalog?",
      // 5: CONFIRM_DELETE_MESSAGE
      "Are you sure you want to delete \"{0}\"?",
      // 6: CONFIRM_DELETE_CATALOG_ROOT_MESSAGE
      "Delete Confirmation",
      // 7: CONFIRM_DELETE_TITLE
      "A connection named \"{0}\" already exists in the application. "
      + "Do you wish to add this connection with a new name ?",
      // 8: CONFIRM_CONN_RENAME_AND_ADD
      "Connection \"{0}\" already exists",
      // 9: CONFIRM_CONNECTION_EXISTS_MSG
      "Existing connection",
      // 10: CONFIRM_CONNECTION_EXISTS_TITLE
      "Rename connection",
      // 11: NEW_CONNECTION_NAME_TITLE
      "Enter a new name for the connection",
      // 12: NEW_CONNECTION_NAME_MSG
      "&Remove",
      // 13: ACTION_REMOVE
      "&Open",
      // 14: ACTION_OPEN_RESOURCE
      "&New...",
      // 15: ACTION_NEW_CONNECTION
      "&Filter...",
      // 16: ACTION_FILTER
      "Ad&vanced Search...",
      // 17: ACTION_ADVANCED_SEARCH
      "Ne&w Folder...",
      // 18: ACTION_NEW_FOLDER
      "New D&ynamic Folder...",
      // 19: ACTION_NEW_DYNAMIC_FOLDER
      "Edit D&ynamic Folder...",
      // 20: ACTION_EDIT_DYNAMIC_FOLDER
      "Add to &Catalog...",
      // 21: ACTION_ADD_TO_CATALOG
      "Add to A&pplication",
      // 22: ACTION_ADD_TO_APPLICATION
      "E&xport...",
      // 23: ACTION_EXPORT
      "Re&name...",
      // 24: ACTION_RENAME
      "&New Catalog...",
      // 25: ACTION_NEW_CATALOG
      "&Import Catalog...",
      // 26: ACTION_IMPORT_CATALOG
      "Ne&w Connection",
      // 27: ACTION_NEW_REPOSITORY_CONNECTION
      "I&mport Connection...",
      // 28: ACTION_IMPORT_REPOSITORY_CONNECTION
      "&Import...",
      // 29: ACTION_IMPORT
      "New",
      // 30: ACTION_NEW
      "Search all of your catalogs and connections",
      // 31: ACTION_SEARCH
      "Go",
      // 32: ACTION_GO
      "Stop Search",
      // 33: ACTION_STOP_SEARCH
      "Re&fine Search...",
      // 34: ACTION_REFINE_SEARCH
      "Ne&w Search...",
      // 35: ACTION_NEW_SEARCH
      "&Save Search...",
      // 36: ACTION_SAVE_SEARCH
      "&Discard Results",
      // 37: ACTION_DISCARD_RESULTS
      "Name",
      // 38: ACTION_SEARCH_NAME
      "Type",
      // 39: ACTION_SEARCH_TYPE
      "Description",
      // 40: ACTION_SEARCH_DESCRIPTION
      "Search History...",
      // 41: ACTION_SEARCH_HISTORY
      "New {0} Connection...",
      // 42: ACTION_NEW_CONNECTION2
      "New &Connection",
      // 43: MENU_NEW_REPOSITORY_CONNECTION
      "Add to Catalog",
      // 44: ADD_TO_CATALOG_TITLE
      "&Name:",
      // 45: ADD_TO_CATALOG_NAME
      "&Add to:",
      // 46: ADD_TO_CATALOG_ADD_TO
      "Select the target catalog, or select \"Show Hierarchy\" "
      + "to choose an existing or create a new catalog folder.",
      // 47: ADD_TO_CATALOG_INSTRUCTION_TEXT
      "Filter",
      // 48: FILTER_TITLE
      "Filter:",
      // 49: FILTER_PROMPT
      "Save Search",
      // 50: SAVE_SEARCH_TITLE
      "You can either save your search criteria as a dynamic folder whose "
      + "contents are retrieved when accessed, or save your search results as a static list of resources.",
      // 51: SAVE_SEARCH_INSTRUCTION_TEXT
      "Save Search Criteria (&Dynamic Folder)",
      // 52: SAVE_SEARCH_SAVE_SEARCH_CRITERIA
      "Save Search Results (Static Folder)",
      // 53: SAVE_SEARCH_RESULTS
      "New Folder",
      // 54: SAVE_SEARCH_NEW_FOLDER
      "Folder &Name:",
      // 55: SAVE_SEARCH_FOLDER_NAME
      "Add to:",
      // 56: SAVE_SEARCH_ADD_TO
      "Create Folder",
      // 57: SAVE_SEARCH_CREATE_FOLDER
      "images/filter_overlay.png",
      // 58: FILTER_OVERLAY_ICON
      "images/navconnectionsoverlay.png",
      // 59: CONNECTION_OVERLAY_ICON
      "Ne&w Folder",
      // 60: NEW_FOLDER
      "New &Catalog",
      // 61: NEW_CATALOG
      "Hide Hi&erarchy",
      // 62: HIDE_HIERARCHY
      "Show Hi&erarchy",
      // 63: SHOW_HIERARCHY
      "Name",
      // 64: SEARCH_BY_NAME
      "Type",
      // 65: SEARCH_BY_TYPE
      "Description",
      // 66: SEARCH_BY_DESCRIPTION
      "Advanced Search",
      // 67: ADVANCED_SEARCH
      "Searching...",
      // 68: SEARCHING
      "Resource Palette Search",
      // 69: SEARCH_RESULTS_INFO_TITLE
      "Search returned partial results because the operation exceeded the allowable time limit. ",
      // 70: SEARCH_TIMEOUT_MSG
      "Search returned partial results because the maximum number of allowable "
      + "matches was reached.  ",
      // 71: SEARCH_MAX_RESULTS_EXCEEDED_MSG
      "Resource Palette Node: {0}",
      // 72: FILTER_INFO_TITLE
      "Node expansion timed out. Results shown may be incomplete. "
      + "Try using different filter criteria or Advanced Search.",
      // 73: FILTER_TIMEOUT_MSG
      "Maximum number of child nodes ({0}) exceeded. The results shown may be incomplete. "
      + "Try using different filter criteria or Advanced Search.  ",
      // 74: FILTER_MAX_RESULTS_EXCEEDED_MSG
      "Search &in:",
      // 75: ADV_SEARCH_IN
      "Search Sub&folders",
      // 76: ADV_SEARCH_SUBFOLDERS
      "Match &all of the following",
      // 77: ADV_MATCH_ALL
      "Match an&y of the following",
      // 78: ADV_MATCH_ANY
      "Search Criteria",
      // 79: ADV_SEARCH_CRITERIA
      "Advanced Search",
      // 80: ADV_SEARCH
      "Refine Search",
      // 81: ADV_REFINE
      "Create Dynamic Folder",
      // 82: ADV_CREATE_DYNAMIC_FOLDER
      "Edit Dynamic Folder",
      // 83: ADV_EDIT_DYNAMIC_FOLDER
      "Define the query to use when populating your dynamic folder.",
      // 84: ADV_DYNAMIC_INSTRUCTIONS
      "&Search",
      // 85: ADV_SEARCH_SEARCH_BUTTON
      "Connection Exists",
      // 86: REPLACE_TITLE
      "A connection with that name already exists, do you wish to replace it?",
      // 87: REPLACE_PROMPT
      "Instance Label",
      // 88: SETTINGS_INSTANCE_LABEL
      "Root MDS Package",
      // 89: SETTINGS_ROOT_MDS_PACKAGE
      "Default Security Principal",
      // 90: SETTINGS_DEFAULT_SECURITY_PRINCIPAL
      "IDE Connections",
      // 91: ALL_CONNECTIONS_SHORT_LABEL
      "No results to display.<p><a href=\"more\">More...</a></p>",
      // 92: SEARCH_VIEW_EMPTY_TEXT
      "Search Results",
      // 93: SEARCH_VIEW_TITLE
      "Connect to connections to access resources for use in application developement.<p><a href=\"more\">More...</a></p>",
      // 94: REPOSITORIES_VIEW_EMPTY_TEXT
      "Link to frequently-used resources in a private favorites list.<p><a href=\"more\">More...</a></p>",
      // 95: MY_CATEGORIES_VIEW_EMPTY_TEXT
      "Catalog \"{0}\" already exists.",
      // 96: CREATE_CATALOG_ERROR_CATALOG_ALREADY_EXISTS
      "Create Catalog",
      // 97: CREATE_CATALOG_TITLE
      "Edit Catalog",
      // 98: EDIT_CATALOG_TITLE
      "Catalog Description",
      // 99: CREATE_CATALOG_DESCRIPTION_TAB
      "Catalog Access",
      // 100: CREATE_CATALOG_ACCESS_TAB
      "&Name:",
      // 101: CREATE_CATALOG_NAME_PROMPT
      "&Description:",
      // 102: CREATE_CATALOG_DESCRIPTION_PROMPT
      "Private Catalog",
      // 103: CREATE_CATALOG_PRIVATE_DIALOG_OPTION
      "Shared Catalog",
      // 104: CREATE_CATALOG_SHARED_DIALOG_OPTION
      "Catalog Administrator &Email:",
      // 105: CREATE_CATALOG_ADMINISTRATOR_EMAIL_PROMPT
      "Enter the Catalog name and description.",
      // 106: CREATE_CATALOG_INSTRUCTIONS
      "Rename",
      // 107: RENAME_DIALOG_TITLE
      "New &Name:",
      // 108: RENAME_DIALOG_PROMPT
      "Create Folder",
      // 109: CREATE_FOLDER_DIALOG_TITLE
      "Folder &Name:",
      // 110: CREATE_FOLDER_PROMPT
      "Failed to create the folder: {0}",
      // 111: CREATE_FOLDER_ERROR
      "Failed to create folder. Folder {0} is not a catalog folder.",
      // 112: CREATE_FOLDER_ERROR_NOT_CATALOG_FOLDER
      "A folder named {0} already exists in the current folder. "
      + "Please choose another name.",
      // 113: CREATE_FOLDER_ERROR_DUPLICATE_NAME
      "Catalog Folder:",
      // 114: CATALOG_FOLDER_TOOLTIP
      "Description:",
      // 115: FOLDER_DESCRIPTION_TOOLTIP
      "Dynamic Folder:",
      // 116: DYNAMIC_FOLDER_TOOLTIP
      "Connection Type: {0}",
      // 117: CONNECTION_TYPE_TOOLTIP
      "Connection: {0}",
      // 118: REPOSITORY_ROOT_TOOLTIP
      "Repository Folder:",
      // 119: REPOSITORY_FOLDER_TOOLTIP
      "Connection={0} Path={1}",
      // 120: REPOSITORY_REFERENCE_TEMPLATE
      "<connection root>",
      // 121: REPOSITORY_REFERENCE_ROOT_CONNECTION
      "My Catalogs",
      // 122: MY_CATALOGS_NODE_SHORT_LABEL
      "IDE Connections",
      // 123: REPOSITORIES_ROOT_NODE_SHORT_LABEL
      "Wizard class has not been registered for connection type:",
      // 124: NEW_CONNECTION_NO_WIZARD_FOUND_ERROR
      "New Connection",
      // 125: NEW_CONNECTION_ERROR_TITLE
      "An error occured in helper class {0}.",
      // 126: HELPER_ERROR
      "My Catalogs and IDE Connections",
      // 127: PALETTE_NODE_SHORT_LABEL
      "Loading...",
      // 128: LOADING_ELEMENT_LABEL
      "Delete Connection",
      // 129: CONNCHOOSER_DELETE_CONN
      "Confirm Delete",
      // 130: CONNCHOOSER_CONF_DELETE
      "Resource Palette context cannot be NULL!",
      // 131: CONNCHOOSER_RES_PAL_CTX_NULL
      "Application Resources context cannot be NULL!",
      // 132: CONNCHOOSER_APP_RES_CTX_NULL
      "Connection:" // 133: CONCHOOSER_CONN_LABEL
  };

  /**
   * Array form for any number of placeholders: params[0] fills {0}, params[1] fills {1}, and so
   * on, with the entry chosen by index.
   */
  public static String format(int index, Object[] params)
  { return resources.formatImpl(index, params); }

  /**
   * One-argument form, enough for the single {0} entries such as 4, 42, 74 or 96.
   */
  public static String format(int index, Object param1)
  { return resources.formatImpl(index, param1); }

  /**
   * Two-argument form, matching entry 120, where param1 is the connection and param2 the path.
   */
  public static String format(int index, Object param1, Object param2)
  { return resources.formatImpl(index, param1, param2); }

  /**
   * Three-argument form. No entry in contents uses a {2} slot, so param3 has no placeholder to
   * fill in any of them.
   */
  public static String format(int index, Object param1, Object param2, Object param3)
  { return resources.formatImpl(index, param1, param2, param3); }

  /**
   * Passes the key to getIconImpl. For key 58, the stored path is "images/filter_overlay.png", and
   * resolving it to an Icon happens in the base class.
   */
  public static Icon getIcon(int key)
  { return resources.getIconImpl(key); }

  /**
   * Uses the same keys as getIcon (58 or 59) but returns a java.awt.Image through getImageImpl
   * rather than a Swing Icon.
   */
  public static Image getImage(int key)
  { return resources.getImageImpl(key); }

}
