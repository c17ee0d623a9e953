/*
 * Defines the new-file wizard for RC sample canvas files: _buildModel hands the IDE a
 * CanvasBuilder, whose model names files with the SampleNode extension and the base name "sample".
 * After the superclass creates the file, buildFile gives it an XML declaration in the IDE's
 * encoding and an empty rc_canvas root. Both changes happen inside one model transaction that is
 * either committed or rolled back.
 */
package oracle.jdevimpl.rescat2.editor;

import javax.swing.Icon;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.util.IdeUtil;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdeveloper.builder.file.FileBuilderModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Wizard to create a new RC sample canvas file.
 */
public class SampleCanvasWizard
    extends FileBuilder
{
  public String getShortLabel()
  {
    return "RC Sample Canvas";
  }
  
  protected String getHelpID()
  {
    return null;
  }
  
  protected AbstractBuilderModel _buildModel(Context ctx)
  {
    return new CanvasBuilder(ctx);
  }
  
  public String getLongLabel()
  {
    return "Creates a new RC Sample Canvas";
  }
  
  public Icon getIcon()
  {
    return OracleIcons.getIcon("xmlfile.png");
  }
  
  private static class CanvasBuilder
      extends FileBuilderModel
  {
    /**
     * Keeps its own reference to the context because buildFile needs the project to look up the
     * node's XML model.
     */
    private CanvasBuilder(Context ctx)
    {
      super(ctx,SampleNode.EXT);
      _ctx = ctx;
    }
    
    public String getFileType()
    {
      return "test canvas";
    }
    
    protected String getBaseName()
    {
      return "sample";
    }
    
    public String getBuilderType()
    {
      return "rc sample canvas";
    }
    
    /**
     * Returns false without touching the model if the superclass fails to build the file; the node
     * must be an XMLSourceNode or the cast throws.
     */
    protected boolean buildFile(Node node)
    {
      if(!super.buildFile(node)) return false;
      
      // creates a blank model and save changes in the correct encoding
      XmlModel model =
        ((XMLSourceNode) node).getModel(_ctx.getProject());
      model.getDomModel().setXmlDeclarationInfo(new XmlDeclarationInfo(
        XmlDeclarationInfo.VERSION_1_0, IdeUtil.getIdeIanaEncoding(), null));
      boolean committed = true;
      try
      {
        model.startTransaction("init");

        // create the rc_canvas root element
        Document doc = model.getDocument();
        // A null namespace URI makes rc_canvas an unqualified root element.
        Element e = doc.createElementNS(null,"rc_canvas");
        doc.appendChild(e);
      }
      finally
      {
        // Commit runs even if creating the root throws. A failed commit is rolled back, and false
        // is returned.
        try
        {
          model.commitTransaction();
        }
        catch (XmlCommitException ex)
        {
          model.rollbackTransaction();
          committed = false;
        }
      }
      // True only when the commit succeeded; a commit failure is reported through this value
      // rather than thrown.
      return committed;
    }

    private Context _ctx;
  }
  
}
