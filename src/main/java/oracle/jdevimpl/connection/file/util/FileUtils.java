package oracle.jdevimpl.connection.file.util;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public final class FileUtils {

  public static String translateString(String className, String key, Locale locale) {
    ResourceBundle bundle = getResourceBundle(className, locale);
    if (bundle == null) {
      return key;
    }
    // A missing bundle falls back to the key itself, but a missing key in a found bundle throws
    // MissingResourceException.
    return bundle.getString(key);
  }

  public static ResourceBundle getResourceBundle(String className, Locale locale) {
    ResourceBundle bundle = null;
    try {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      // Uses the thread's context class loader, so the bundle must be visible to the calling
      // thread's loader.
      bundle = ResourceBundle.getBundle(className, locale, loader);
    }
    catch (MissingResourceException mre) {
      return null;
    }
    return bundle;
  }


  /**
   * Resolves the bundle entry for key to a resource name and loads it as an icon through the
   * context class loader. Returns null when the bundle or the resource cannot be found.
   */
  public static ImageIcon getImage(String className, String key, Locale locale) {
    ResourceBundle bundle = getResourceBundle(className, locale);
    if (bundle == null) {
      return null;
    }
    String resourceName = bundle.getString(key);
    ClassLoader ldr = Thread.currentThread().getContextClassLoader();
    URL url = ldr.getResource(resourceName);
    return url == null ? null : new ImageIcon(url);
  }


}
