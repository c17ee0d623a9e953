package oracle.jdevimpl.rescat2.res;

import oracle.ide.util.ArrayResourceBundle;

/**
 * <code>oracle.ide.util.ArrayResourceBundle</code> bundle class.
 */
public final class ResCat_ja extends ArrayResourceBundle
{
  /**
   * Constructs an instance.
   */
  public ResCat_ja()
  {
    super();
  }

  /**
   * Returns an array of this bundle's resources.
   * @return An array of this bundle's resources.
   * @see ArrayResourceBundle#getContents
   */
  protected Object[] getContents()
  {
    // Keep one entry per key, 0 to 6, in key order. The trailing comments in contents tie each
    // escaped string to its key.
    return contents;
  }

  /**
   * Keys for this bundle's resources.
   */

  public static final int NEW_FOLDER_INITIAL_NAME        =  0;
  /**
   * Must keep ResCat's numbering, because lookups use ResCat's constants as indexes into this
   * array.
   */
  public static final int TEXTOPERATION_EQUALS           =  1;
  public static final int TEXTOPERATION_CONTAINS         =  2;
  public static final int TEXTOPERATION_STARTS_WITH      =  3;
  public static final int TEXTOPERATION_ENDS_WITH        =  4;
  public static final int CONDITION_ADD_BUTTON_LABEL     =  5;
  public static final int CONDITION_REMOVE_BUTTON_LABEL  =  6;

  /**
   * This bundle's array of resources.
   */
  private static final Object[] contents =
  {
    "\u65B0\u898F\u30D5\u30A9\u30EB\u30C0",  // NEW_FOLDER_INITIAL_NAME
    "\u6B21\u3068\u7B49\u3057\u3044",        // TEXTOPERATION_EQUALS
    "\u6B21\u3092\u542B\u3080",              // TEXTOPERATION_CONTAINS
    "\u6B21\u3067\u59CB\u307E\u308B",        // TEXTOPERATION_STARTS_WITH
    "\u6B21\u3067\u7D42\u308F\u308B",        // TEXTOPERATION_ENDS_WITH
    "\u8FFD\u52A0",                          // CONDITION_ADD_BUTTON_LABEL
    "\u524A\u9664"                           // CONDITION_REMOVE_BUTTON_LABEL
  };
}
