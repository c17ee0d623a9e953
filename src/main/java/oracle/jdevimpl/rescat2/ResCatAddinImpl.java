/*
 * Sets up resource catalog support in the IDE. It installs URL handling for the catalog protocol
 * and registers the dockable views, the drag support, the catalog manager and structure support.
 * It also keeps the controller that getController hands out.
 */
package oracle.jdevimpl.rescat2;

import javax.ide.util.MetaClass;

import oracle.ide.docking.DockStation;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.dnd.DragDropManager;
import oracle.jdeveloper.rescat2.ResCatAddin;
import oracle.jdevimpl.rescat2.dialogs.prefs.MdsTraversable;
import oracle.jdevimpl.rescat2.dockable.CatFactory;
import oracle.jdevimpl.rescat2.net.RCURLFileSystemHelper;
import oracle.jdevimpl.rescat2.net.RCURLStreamHandlerFactory;
import oracle.jdevimpl.rescat2.nodes.ResourceNodeFactoryImpl;
import oracle.jdevimpl.rescat2.util.Constants;
import oracle.jdevimpl.rescat2.util.RCDragHelper;

public class ResCatAddinImpl implements ResCatAddin {

  /**
   * Null until initialize has run.
   */
  private ResCatControllerImpl _controller;

  public void initialize() {
        ResourceNodeFactoryImpl . createInstance ( ) ;
        // URL.setURLStreamHandlerFactory can be set only once per JVM and throws an Error on a
        // second call, so initialize must run only once.
        java.net.URL.setURLStreamHandlerFactory(new RCURLStreamHandlerFactory());
        URLFileSystem.registerHelper(Constants.PROTOCOL, new RCURLFileSystemHelper());
        _controller = new ResCatControllerImpl();
        DockStation.getDockStation().registerDockableFactory("RESCAT2", new CatFactory());
        registerDragAndDropHandlers();
        ResourceCatalogManagerImpl.createResourceCatalogManager();
        MdsTraversable.register();

    // The view classes are given by name, together with this class's loader, through MetaClass
    // instead of as class literals.
    ExplorerManager em = ExplorerManager.getExplorerManager();

    // register structure support for the root classes of the catalog explorers
    em.addStructureSupportForClass(new MetaClass(getClass().getClassLoader(), "oracle.jdevimpl.rescat2.dockable.RepositoriesView" )) ;
    em.addStructureSupportForClass(new MetaClass(getClass().getClassLoader(), "oracle.jdevimpl.rescat2.dockable.MyCatView" )) ;
    em.addStructureSupportForClass(new MetaClass(getClass().getClassLoader(), "oracle.jdevimpl.rescat2.dockable.SearchView" )) ;

  }

  /**
   * Returns null if initialize has not been called.
   */
  public ResCatControllerImpl getController() {
    return _controller;
  }

  /**
   * Any dragged object that is a Locatable is handed to RCDragHelper.
   */
  private void registerDragAndDropHandlers() {
    DragDropManager.getInstance().registerDragHelperForInstance(new RCDragHelper(), Locatable.class);
  }



}
