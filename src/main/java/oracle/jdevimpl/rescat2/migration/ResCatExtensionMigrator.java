package oracle.jdevimpl.rescat2.migration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.export.TransferContext;
import oracle.adf.rc.export.TransferControls;
import oracle.adf.rc.export.TransferManager;
import oracle.adf.rc.export.TransferSet;
import oracle.adf.rc.util.CatalogUtils;
import oracle.ide.migration.ExtensionMigrator;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.jps.JpsSystemProperty;
import oracle.jdeveloper.rescat2.util.Settings;

/**
 * Carries resource catalog state into a new release's directory by copying preferences.xml and
 * transferring catalog contents between two catalog instances.
 */
public final class ResCatExtensionMigrator extends ExtensionMigrator
{
  private static final String RESCAT_DIR_NAME = "o.jdevimpl.rescat2";
  private static final String PREFERENCES_XML ="preferences.xml";

  public ResCatExtensionMigrator()
  {
    super();
  }


  /**
   * migrate file content from the srcDir to the destDir.
   *
   * @param srcDir the directory where the file can be found
   * @param destDir the directory into which the file needs to be written
   * @return a array of warning/error messages.
   */
  public String[] migrate(File srcDir, File destDir)
  {
    // Runs only when the source directory exists and has the rescat extension's name; otherwise
    // nothing is copied. A failed catalog transfer is returned as a message.
    String[] returncodes = new String[]{};
    if (srcDir.exists() && isRelease11(srcDir))
    {
      File srcPreferences = constructFile(srcDir, PREFERENCES_XML);
      File destPreferences = constructFile(destDir, PREFERENCES_XML);
      // The preferences copy runs before the catalog transfer, and a failed copy does not stop the
      // transfer because copyFile catches its own errors.
      copyFile(srcPreferences, destPreferences);
      returncodes = transferData(srcDir, destDir);
    }
    return returncodes;
  }

  /**
   * returns the extension id of the resource catalog extension.
   *
   * @return the extension id.
   */
  @Override
  protected String getExtensionID()
  {
    return "oracle.jdevimpl.rescat2";
  }


  /**
   * Get list of setting keys from resource catalog
   * @return list of keys as strings.
   */
  @Override
  protected List getSettingKeys()
  {
    return Settings.getSettingsKeys();
  }

  private boolean isRelease11(File srcDir)
  {
    String name = srcDir.getName();
    return (name.equals(RESCAT_DIR_NAME) || name.equals("oracle.jdevimpl.rescat2"));
  }

  private String[] transferData(File srcDir, File destDir)
  {
    if (destDir.exists() && !destDir.isDirectory())
    {
      // destination exists, but is some kind of file, not a directory.
      // Delete this.
      destDir.delete();
    }
    
    // transfer the catalog data
    initJpsConfig();
    try
    {
      // The source instance is opened from rescat-adf-config.xml in the old directory, while the
      // destination instance is created through ConfigHelper on the new directory.
      String adfConfigPath = CatalogUtils.constructFilePath(srcDir.getPath(), "rescat-adf-config.xml");
      URL adfConfigUrl = URLFactory.newFileURL(adfConfigPath);
      RCInstance sourceInstance = RCInstance.createInstance("rescat.migration.source", adfConfigUrl);
      
      ConfigHelper destHelper = new ConfigHelper(destDir.getPath(), true);
      RCInstance destInstance = destHelper.createRCInstance("rescat.migration.dest");

      TransferManager transferMgr = new TransferManager();
      TransferSet transferSet = transferMgr.createTransferSet("rescat.migration", sourceInstance);
      
      
      TransferContext transferCtx = new TransferContext();
      transferCtx.setSourceInstance(sourceInstance);
      transferCtx.setTargetInstance(destInstance);
      transferCtx.setTransferSet(transferSet);
      transferCtx.setControls(new TransferControls());
      transferCtx.setExportMode(false);
      transferMgr.transfer(transferCtx);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return new String[]{ e.toString() };
    }
    return new String[]{};
  }
  
  private void copyFile(File  src, File dest)
  {
    FileInputStream fis = null;
    FileOutputStream fos = null;
    try
    {
      // The source is opened first, so a missing one leaves the destination alone. Any existing
      // destination is then removed, so the copy replaces the old file.
      fis = new FileInputStream(src);
      if (dest.exists())
      {
        dest.delete();
      }
      fos = new FileOutputStream(dest);
      // Copies in 1024-byte chunks until read returns -1 at end of file.
      byte[] buf = new byte[1024];
      int i = fis.read(buf);
      while(i> 0)
      {
        fos.write(buf, 0, i);
        i = fis.read(buf);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Each stream is closed in its own try, so a failure closing the input still lets the output
      // close.
      if (fis != null)
      {
        try
        {
          fis.close();
        }
        catch (IOException ioe)
        {
          ioe.printStackTrace();
        }
      }
      if (fos != null)
      {
        try
        {
          fos.close();
        }
        catch (IOException ioe)
        {
          ioe.printStackTrace();
        }
      }
    }
  }
  
  private File constructFile(File  baseDir, String fileName)
  {
    // Adds a separator only when the path lacks one, e.g. /a/b plus preferences.xml gives
    // /a/b/preferences.xml, and / gives /preferences.xml.
    String baseDirName = baseDir.getAbsolutePath();
    StringBuilder builder = new StringBuilder(200);
    builder.append(baseDirName);
    if (!baseDirName.endsWith(File.separator))
    {
      builder.append(File.separator);
    }
    
    builder.append(fileName);
    return new File(builder.toString());
  }
  
  private File getDestFile(File destDir, String transferName)
  {
    return new File(destDir.getAbsolutePath() + File.separatorChar + transferName);
  }
  
  private void initJpsConfig()
  {
    try
    {
      JpsSystemProperty.initializeJpsConfigProperty();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
}
