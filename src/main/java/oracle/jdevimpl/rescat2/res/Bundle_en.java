package oracle.jdevimpl.rescat2.res;

/**
 * English locale variant of Bundle; it adds nothing, so every lookup falls back to Bundle.
 */
public class Bundle_en extends Bundle
{
  /**
   * Constructs an instance.
   */
  public Bundle_en()
  {
    super();
  }
}
