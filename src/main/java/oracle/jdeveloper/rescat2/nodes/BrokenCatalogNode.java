package oracle.jdeveloper.rescat2.nodes;

import javax.swing.Icon;

import oracle.adf.rc.core.BrokenItem;
import oracle.ide.model.DefaultElement;
import oracle.javatools.icons.OracleIcons;

/**
 * A BrokenCatalogNode represents an item which was part of a catalog or one of its
 * subfolders but could not be found.
 * 
 */
public class BrokenCatalogNode extends DefaultElement 
{
  /**
   * brokenItem must not be null, because both labels and the tool tip read from it.
   */
  public BrokenCatalogNode(BrokenItem brokenItem) 
  {
    mBrokenItem = brokenItem;
  }

  @Override
  public String getShortLabel() 
  {
    return mBrokenItem.getShortLabel();
  }
  
  @Override
  public String getLongLabel() 
  {
    return mBrokenItem.getLongLabel();
  }

  @Override
  public Icon getIcon() 
  {
    return OracleIcons.getIcon("error.png");
  }

  @Override
  public String getToolTipText() 
  {
    // Built on first request and then cached, so a later change to the cause of breakage is not
    // shown.
    if (mToolTip == null) 
    {
      // Lazy init the tool tip. No thread safety needed.
      StringBuilder builder = new StringBuilder(100);
      builder.append("Cause of Error=[");
      // The cause of breakage must be non-null here, or building the tool tip throws
      // NullPointerException.
      builder.append(mBrokenItem.getCauseOfBreakage().getLocalizedMessage());
      builder.append("]");
      mToolTip = builder.toString();
    }
    return mToolTip;
  }

  public BrokenItem getBrokenItem() 
  {
    return mBrokenItem;
  }
  
  private String mToolTip = null;
  
  private BrokenItem mBrokenItem = null;
}
