/*
 * Supplies the UI text for the import and export dialogs as an indexed string table. Each public
 * int constant is a position in the contents array, so getString(EXPORT_BUTTON_TEXT) resolves key
 * 15 to the sixteenth entry, "E&xport". Lookups go through the static resources bundle, which
 * BundleLoader loads by this class's name when the class initializes. The static getters delegate
 * to that bundle rather than reading contents directly. ImportExportBundle_en declares the same
 * keys over an identically ordered array.
 */
package oracle.jdevimpl.rescat2.dialogs.importexport;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ImportExportBundle extends ArrayResourceBundle
{
    /**
     * Loaded once during class initialization; the cast requires the loader to return an
     * ArrayResourceBundle, otherwise initialization fails with a ClassCastException.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(ImportExportBundle.class.getName(),
                                                    ImportExportBundle.class.getClassLoader());

    /**
     * Each value must equal the position of its string in contents; inserting a string means
     * shifting every later constant here and in ImportExportBundle_en, or lookups return the wrong
     * text.
     */
    public static final int IMPORT_DIALOG_TITLE = 0;
    public static final int IMPORT_PROMPT_TEXT = 1;
    public static final int IMPORT_PROMPT_TEXT_CATALOGS_ONLY = 2;
    public static final int IMPORT_PROMPT_TEXT_CONNECTIONS_ONLY = 3;
    public static final int IMPORT_ERRORS_TITLE = 4;
    public static final int IMPORT_PROMPT_ERRORS = 5;
    public static final int IMPORT_BUTTON_TEXT = 6;
    public static final int IMPORT_STATUS_TITLE = 7;
    public static final int IMPORT_STATUS_PROMPT = 8;
    public static final int EXPORT_DIALOG_TITLE = 9;
    public static final int EXPORT_PROMPT_TEXT = 10;
    public static final int EXPORT_PROMPT_TEXT_CATALOGS_ONLY = 11;
    public static final int EXPORT_PROMPT_TEXT_CONNECTIONS_ONLY = 12;
    public static final int EXPORT_ERRORS_TITLE = 13;
    public static final int EXPORT_PROMPT_ERRORS = 14;
    public static final int EXPORT_BUTTON_TEXT = 15;
    public static final int EXPORT_STATUS_TITLE = 16;
    public static final int EXPORT_STATUS_PROMPT = 17;
    /**
     * Key 18 is the prompt ExportDialog passes to MessageDialog.confirmOrCancel along with the
     * file name.
     */
    public static final int EXPORT_FILE_OVERWRITE_PROMPT = 18;
    public static final int BROWSE_LABEL = 19;
    public static final int BROWSE_BUTTON = 20;
    public static final int NODE_CATALOGS = 21;
    public static final int NODE_CONNECTIONS = 22;
    public static final int TREE_CATALOGS_AND_CONNECTIONS = 23;
    public static final int TREE_CATALOGS = 24;
    public static final int TREE_CONNECTIONS = 25;
    public static final int ERRORS_LABEL = 26;
    public static final int FAIL_ON_FIRST_ERROR = 27;
    public static final int IGNORE_ERRORS = 28;
    public static final int DUPLICATE_NAMES_LABEL = 29;
    public static final int RAISE_ERROR = 30;
    public static final int REPLACE_EXISTING = 31;
    public static final int SKIP_IMPORT = 32;
    public static final int STATUS_ERROR_MESSAGE = 33;
    /**
     * Keys 33 to 52 are shared by both flows rather than split into import and export variants.
     */
    public static final int STATUS_PROMPT = 34;
    public static final int STATUS_DETAILS = 35;
    public static final int STATUS_ERROR_DETAILS = 36;
    public static final int STATUS_TABLE_NAME_COLUMN = 37;
    public static final int STATUS_TABLE_TYPE_COLUMN = 38;
    public static final int STATUS_TABLE_STATUS_COLUMN = 39;
    public static final int STATUS_COMPLETED_SUCCESS = 40;
    public static final int STATUS_COMPLETED_WITH_ERRORS = 41;
    public static final int STATUS_COMPLETED_FAILED = 42;
    public static final int STATUS_INCOMPLETE = 43;
    public static final int STATUS_CATALOG_TYPE = 44;
    public static final int STATUS_CONNECTION_TYPE = 45;
    public static final int STATUS_UNKNOWN_TYPE = 46;
    public static final int STATUS_MESSAGE_SUCCESS = 47;
    public static final int STATUS_MESSAGE_SUCCESS_OVERWROTE_DUPLICATE = 48;
    public static final int STATUS_MESSAGE_SUCCESS_SKIPPED_DUPLICATE = 49;
    public static final int STATUS_MESSAGE_FAILED = 50;
    public static final int STATUS_MESSAGE_UNKNOWN = 51;
    public static final int STATUS_ERROR_DIALOG_TITLE = 52;

    /**
     * Returns the shared bundle held in resources; every call gives the same object.
     */
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Supplies the table ArrayResourceBundle indexes into, returning the array itself rather than
     * a copy.
     */
    protected java.lang.Object[] getContents()
    {
        return contents;
    }

    /**
     * Delegates to the loaded bundle, so the text comes from whichever bundle BundleLoader
     * returned, not necessarily from the contents array below.
     */
    public static java.lang.String getString(int key)
    {
        return resources.getStringImpl(key);
    }

    /**
     * Same delegation as getString, through the loaded bundle; every entry in contents here is a
     * String.
     */
    public static char getChar(int key)
    {
        return resources.getCharImpl(key);
    }

    public static java.lang.Integer getInteger(int key)
    {
        return resources.getIntegerImpl(key);
    }

    /**
     * Holds 53 entries, indexes 0 to 52, one for each constant; for example index 6 is "&Import",
     * the OK text ImportDialog sets, and index 18 is the overwrite prompt.
     */
    private static final java.lang.Object[] contents =
    {
        "Import Catalogs and Connections",
        "Select the archive file containing the catalogs and connections you want to import.  Note that catalogs automatically include all of their associated connections.",
        "Select the archive file containing the catalogs you want to import.  Note that catalogs automatically include all of their associated connections.",
        "Select the archive file containing the connections you want to import.",
        "Import Errors",
        "Decide how to handle duplicate resource names and errors.",
        "&Import",
        "Import Status",
        "Import Status:",
        "Export Catalogs and Connections",
        "Specify the archive file to contain the exported catalogs and connections.  Note that catalogs automatically include all of their associated connections.",
        "Specify the archive file to contain the exported catalogs.  Note that catalogs automatically include all of their associated connections.",
        "Specify the archive file to contain the exported connections.",
        "Export Errors",
        "Decide how to handle errors during the export process.",
        "E&xport",
        "Export Status",
        "Export Status:",
        "Target file already exists. Overwrite?",
        "Archive &File Name (.rcx):",
        "&Browse...",
        "Catalogs",
        "Connections",
        "&Catalogs and Connections:",
        "&Catalogs:",
        "&Connections:",
        "E&rrors:",
        "Fail on First Error",
        "Ignore Errors",
        "&Duplicate Names:",
        "Raise Error",
        "Replace Existing",
        "Skip Import",
        "E&rror Message:",
        "Select any failed items to see error information.",
        "&Status Details:",
        "Sho&w Error Details...",
        "Name",
        "Type",
        "Status",
        "Completed Successfully",
        "Completed with Errors",
        "Completed Unsuccessfully",
        "Incomplete",
        "Catalog",
        "Connection",
        "Unknown",
        "Success",
        "Success - Overwrote Duplicate",
        "Success - Skipped Duplicate",
        "Failed",
        "Unknown",
        "Error Status"
    };
}
