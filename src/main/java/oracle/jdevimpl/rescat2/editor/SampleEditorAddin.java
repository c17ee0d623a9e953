/*
 * Hooks the RC sample editor into the IDE: initialize registers this addin as a dynamic editor and
 * maps the .rc extension to SampleNode, so such files become SampleNode elements, which
 * getEditorWeight then claims with weight 1.
 */
package oracle.jdevimpl.rescat2.editor;

import java.awt.event.KeyEvent;

import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Recognizer;
import oracle.ide.util.MenuSpec;

public class SampleEditorAddin
    extends EditorAddin
{
  public Class getEditorClass()
  {
    return SampleEditor.class;
  }
  
  public oracle.ide.util.MenuSpec getMenuSpecification()
  {
    // The menu item is labelled RC Canvas with R as its mnemonic key.
    return new MenuSpec("RC Canvas", new Integer(KeyEvent.VK_R),null);
  }
  
  public boolean restoreAtStartup()
  {
    return false;
  }
  
  public void initialize()
  {
    // register this Editor as a _dynamic_ Editor
    EditorManager.getEditorManager().registerDynamic(this);
    Recognizer.mapExtensionToClass(SampleNode.EXT,SampleNode.class);

  }
  
  public float getEditorWeight(Element element)
  {
    // here we do extremely crude recognition of .rc files
    return element instanceof SampleNode ? 1f : Float.NaN;
  }
}
