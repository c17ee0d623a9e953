package oracle.jdevimpl.rescat2.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * <code>oracle.ide.util.ArrayResourceBundle</code> bundle class.
 */
public final class ResCat extends ArrayResourceBundle
{
  /**
   * Constructs an instance.
   */
  public ResCat()
  {
    super();
  }

  /**
   * Returns the singleton instance of this bundle as defined
   * by the default locale, initializing it if necessary.
   * @return The singleton instance of this bundle.
   */
  public final static ArrayResourceBundle getInstance()
  {
    // Loaded once at class initialization through BundleLoader by class name. A locale class
    // following ResourceBundle's suffix convention, such as ResCat_en or ResCat_ja, may be the one
    // returned.
    return resources;
  }

  /**
   * Returns an array of this bundle's resources.
   * @return An array of this bundle's resources.
   * @see ArrayResourceBundle#getContents
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Returns the string with the specified key.
   * @param  key  The key string.
   * @return The specified string.
   * @see ArrayResourceBundle#getStringImpl
   */
  public static String getString(int key)
  {
    // Keys are positions in contents. For example, getString(TEXTOPERATION_CONTAINS) reads index
    // 2, which is "Contains" in this base bundle.
    return resources.getStringImpl(key);
  }

  /**
   * Returns the character with the specified key.
   * @param  key  The key string.
   * @return The specified character.
   * @see ArrayResourceBundle#getCharImpl
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Returns the <code>Integer</code> instance with the specified key.
   * @param  key  The key string.
   * @return The specified <code>Integer</code> instance.
   * @see ArrayResourceBundle#getIntegerImpl
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the bundle's default resources
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)
    BundleLoader.getBundle(ResCat.class.getName(),
                           ResCat.class.getClassLoader());

  /**
   * Keys for this bundle's resources.
   */

  public static final int NEW_FOLDER_INITIAL_NAME        =  0;
  /**
   * Each key must equal the index of its string in contents. The same numbering must hold in every
   * locale variant, since callers index all of them with these constants.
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
