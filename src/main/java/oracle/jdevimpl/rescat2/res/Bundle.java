package oracle.jdevimpl.rescat2.res;

import java.util.ListResourceBundle;

/**
 * Base bundle of the package; it holds no entries of its own.
 */
public class Bundle extends ListResourceBundle
{
  /**
   * Constructs an instance.
   */
  public Bundle()
  {
    super();
  }

  @Override
  protected Object[][] getContents()
  {
    return new Object[0][];
  }
}
