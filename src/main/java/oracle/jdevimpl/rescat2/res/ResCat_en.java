package oracle.jdevimpl.rescat2.res;

import oracle.ide.util.ArrayResourceBundle;

/**
 * <code>oracle.ide.util.ArrayResourceBundle</code> bundle class.
 */
public final class ResCat_en extends ArrayResourceBundle
{
  /**
   * Constructs an instance.
   */
  public ResCat_en()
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
    // Seven entries, one per key from 0 to 6, in key order.
    return contents;
  }

   /**
   * Keys for this bundle's resources.
   */

  public static final int NEW_FOLDER_INITIAL_NAME        =  0;
  /**
   * Same keys and order as ResCat. Lookups index with ResCat's constants, so a moved entry here
   * would return the wrong English label.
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
    "New Folder",
    "Equals",
    "Contains",
    "Starts with",
    "Ends with",
    "Add",
    "Remove"
  };
}
