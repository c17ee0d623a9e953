package oracle.jdevimpl.rescat2.editor;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;
import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.editor.Editor;
import oracle.ide.layout.ViewId;
import oracle.ide.log.DefaultLogPage;
import oracle.ide.log.LogPage;
import oracle.ide.model.UpdateMessage;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.connection.ConnectionsHelper;
import oracle.jdeveloper.rescat2.dnd.DropUtils;

/**
 * Editor panel that accepts dragged catalog resources and offers Reference or Copy from a popup at
 * the drop point.
 */
public class SampleEditor
    extends Editor
{
  // implement the Observer interface
  public void update(Object o,UpdateMessage um)
  {
  }
  
  /**
   * The panel, drop target and listener are built on the first call only. Later calls return the
   * same panel.
   */
  public Component getGUI()
  {
    if(_gui==null)
    {
      _gui = new JPanel();
      _dtl = new L();
      _dt = new DropTarget(_gui,SUPPORTED_DND_OPERATIONS,_dtl);
      initLog();
    }
    return _gui;
  }
  
  public void open()
  {
  }
  
  /**
   * Called only for accepted drops. The drop is not finished when this returns but when the popup
   * closes.
   */
  private void processDrop(DropTargetDropEvent dtde)
  {
    final Transferable trans = dtde.getTransferable();
    
    try
    {
      // we will build a popup and set its parent to the panel, _gui.
      final JPopupMenu menu = new JPopupMenu();
      
      //
      // Action #1 - Reference
      //
      menu.add(new RefAction(trans));

      //
      // Action #2 - Copy
      //
      menu.add(new CopyAction(trans));
      
      // the drop is completed when the popup menu closes (closure is
      // indicated by becoming invisible) or is canceled.
      menu.addPopupMenuListener(new PopupMenuListener()
      {
        // A cancel is followed by the menu becoming invisible; the drop is completed once.
        private boolean _completed = false;
        
        public void popupMenuWillBecomeVisible(PopupMenuEvent event)
        {
        }
        
        public void popupMenuWillBecomeInvisible(PopupMenuEvent event)
        {
          // Hiding the menu reports success, including when a menu item was chosen.
          if (!_completed)
            dtde.dropComplete(true);
          _completed = true;
        }
        
        public void popupMenuCanceled(PopupMenuEvent event)
        {
          dtde.dropComplete(false);
          _completed = true;
        }
      });

      // set the menu and show it.
      final Point loc = dtde.getLocation();
      // getLocation is relative to the drop target's component, which is _gui, so the menu appears
      // where the drop happened.
      menu.show(_gui,loc.x,loc.y);
    }
    catch (Exception ex)
    {
      ExceptionDialog.showExceptionDialog(_gui,ex);
    }
  }

  
  /**
   * Holds the Transferable from a single drop. Each popup gets its own action instances.
   */
  private class RefAction extends AbstractAction
  {
    // _trans is our dragged Transferable
    private Transferable _trans;
    
    RefAction(Transferable trans)
    {
      super("Reference");
      _trans = trans;
    }

    public void actionPerformed(ActionEvent event)
    {
      // The returned connection name is not used here.
      addConnection(_trans);
    }
    
  }
  
  private class CopyAction extends AbstractAction
  {
    // _trans is our dragged Transferable
    private Transferable _trans;

    CopyAction(final Transferable trans)
    {
      super("Copy");
      _trans = trans;
    }

    /**
     * Copies the dropped resource's content into the workspace folder under the resource's name.
     */
    public void actionPerformed(final ActionEvent event)
    {
      try
      {
        final URL url = DropUtils.getResourceURL(_trans);
        final File folder = new File(_context.getWorkspace().getURL().toURI());
        final File copy = new File(folder, new File(url.getPath()).getName());
        final InputStream in = url.openStream();
        try
        {
          Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        finally
        {
          in.close();
        }
        _log.log("Copied " + url + " to " + copy);
      }
      catch (Exception ex)
      {
        ExceptionDialog.showExceptionDialog(_gui,ex);
      }
    }
  }
  
  
  /**
   * Adds a connection to the project.  Returns the name of the connection.
   */
  private String addConnection(final Transferable trans)
  {
    // Stays null when the connection context or the add fails with a NamingException. The error is
    // shown in a dialog instead.
    String connName = null;
    try
    {
      // grab the connection context.
      AdfJndiContext connCtx = ConnectionsHelper.getConnectionsContext(
        _context);
      connName = DropUtils.addConnection(trans,connCtx);
    }
    catch (NamingException ne)
    {
      ExceptionDialog.showExceptionDialog(_gui,ne);
    }
    return connName;
  }

  // initialize the logger for the panel
  private static void initLog()
  {
    // _log is static, so the first panel creates the log page and every later SampleEditor reuses
    // it.
    if (_log==null)
    {
      _log = new Log();
    }
  }

  /**
   * Log the Transferable.
   */
  private static void logTransferable(final DropTargetDropEvent dtde)
  {
    dtde.getDropTargetContext().getComponent();
    final Transferable trans = dtde.getTransferable();
    
    // Writes one log entry per data flavor the drop offers.
    final List l = dtde.getCurrentDataFlavorsAsList();
    final Iterator iter = l.iterator();
    while (iter.hasNext())
    {
      final DataFlavor flav = (DataFlavor)iter.next();
      _log.log(generateLogMsg(trans,flav));
    }
  }

  /**
   * Generate the log message.
   */
  private static String generateLogMsg(final Transferable trans,
    final DataFlavor flav)
  {
    final FastStringBuffer buf = new FastStringBuffer();

    buf.append("Found data flavor:\n");
    buf.append("  Flavor name:").append(flav.getHumanPresentableName()).append(
        '\n');
    buf.append("  MIME type: ").append(flav.getMimeType()).append('\n');
    final Class cls = flav.getRepresentationClass();
    buf.append("  type: ").append(cls).append('\n');
    // True when the representation class is URL or a supertype of it. For example, a flavor of
    // java.lang.Object also has its data fetched and logged.
    if(cls.isAssignableFrom(URL.class))
    {
      buf.append("value: ");
      try
      {
        buf.append(trans.getTransferData(flav));
      }
      catch (Exception ex)
      {
        // If the data cannot be read, the exception message is logged in place of the value.
        buf.append(ex.getMessage());
      }
      buf.append('\n');
    }
    return buf.toString();
  }

  /**
   * The logger class.
   */
  private static class Log extends DefaultLogPage
  {
    Log()
    {
      // The ViewId name "rcSampleLog" identifies this log page.
      super(new ViewId("rcSampleLog"),null,true);
    }
  }
  
  /**
   * Drop listener for the panel. Every drag event goes through the same acceptance check.
   */
  private class L implements DropTargetListener
  {
    public void dragEnter(DropTargetDragEvent dtde)
    {
      // The context is the same object for every drag, so each drag is checked anew.
      _lastContext = null;
      checkDragForAcceptance(dtde);
      
    }
    
    public void dragOver(DropTargetDragEvent dtde)
    {
      checkDragForAcceptance(dtde);
      
    }
    
    public void dropActionChanged(DropTargetDragEvent dtde)
    {
      checkDragForAcceptance(dtde);
      
    }
    
    public void dragExit(DropTargetEvent dte)
    {
    }

    public void drop(DropTargetDropEvent dtde)
    {
      // now we do what we want with the trans
      int action = DropUtils.acceptDrop(dtde,SUPPORTED_DND_OPERATIONS);
      
      // only process the drop if it was accepted
      if(action!=DnDConstants.ACTION_NONE)
      {
        // Flavors are logged before the popup opens, so they are recorded whatever the user picks.
        logTransferable(dtde);
        processDrop(dtde);
      }
    }

    /**
     * Accepts the drag if it carries a resource, which indicates that we are
     * interested in the drag.  Otherwise, we reject the drag.
     */
    private void checkDragForAcceptance(DropTargetDragEvent dtde)
    {
      DropTargetContext ctx = dtde.getDropTargetContext();
      
      // this test will ensure that we don't repeatedly go through this during
      // the same drag.
      if(ctx!=_lastContext)
      {
        _lastContext = ctx;
      
        // Resource drags are accepted with the supported operations. Anything else is rejected.
        if(DropUtils.isResource(dtde))
        {
          DropUtils.acceptDrag(dtde,SUPPORTED_DND_OPERATIONS);
        }
        else
        {
          dtde.rejectDrag();
        }
      }
    }

    // our last drop target context.
    private DropTargetContext _lastContext;
  }
  
  /**
   * Link, copy or move. Bitwise, 0x40000000 | 0x3 = 0x40000003.
   */
  private static final int SUPPORTED_DND_OPERATIONS = 
   DnDConstants.ACTION_LINK | DnDConstants.ACTION_COPY_OR_MOVE;
  
  private Component _gui;
  private DropTarget _dt;
  private L _dtl;

  /**
   * One log page shared by all SampleEditor instances.
   */
  private static LogPage _log;
}
