/*
 * Docking factory for the resource catalog drawer window and the views inside it. The drawer and
 * each view are static singletons, created on the first call to their accessor and never reset.
 * install removes and re-adds the My Catalogs and Repositories drawers, then docks the window
 * tabbed with the component palette if one is found. getDockable and lookupView map view ids back
 * to those singletons. Building the drawer calls resCatView twice, once directly and once through
 * drawerWindowConfig for its top component, so that view always exists before the drawer.
 */
package oracle.jdevimpl.rescat2.dockable;

import oracle.ide.docking.BaseDockableFactory;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableEvent;
import oracle.ide.docking.DockableListener;
import oracle.ide.docking.DockingParam;
import oracle.ide.docking.DrawerConfig;
import oracle.ide.docking.DrawerWindow;
import oracle.ide.docking.DrawerWindowConfig;
import oracle.ide.layout.ViewId;
import oracle.ide.palette2.PaletteWindow;
import oracle.ide.view.View;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.Settings;

public class CatFactory  implements BaseDockableFactory {

    /**
     * Shared prefix of every view id string here: the prefix, a dot, then the view's own name.
     */
    public static final String VIEW_TYPE = "RESCAT2";
    public static final String DRAWER_VIEW_ID = "RESCAT_DRAWER";
 
    /**
     * Each field is filled on the first call to its accessor and is not cleared anywhere in this
     * class.
     */
    private static DrawerWindow drawerWindow;
    private static ResCatView resCatView;
    private static RepositoriesView repositoriesView;
    private static MyCatView myCatView;
    private static SearchView searchView;
    
    public static ViewId drawerWindowViewId() {
        return new ViewId(VIEW_TYPE, DRAWER_VIEW_ID);
    }
    
    public void install() {
        final DrawerWindow drawerWindow = drawerWindow();
        final MyCatView catView = myCatView();
        final RepositoriesView repositoriesView = repositoriesView();
        // remove if already there.
        drawerWindow.removeIfPresent(catView);
        drawerWindow.removeIfPresent(repositoriesView);
        // add drawers (order is determined by call to addDrawer)
        drawerWindow.addDrawer(catView, myCatalogsDrawerConfig());
        drawerWindow.addDrawer(repositoriesView, repositoriesDrawerConfig());
        // dock next to the component palette if present
        DockStation.getDockStation().dock(drawerWindow, drawerDockingParam());
    }
    
    private DrawerConfig myCatalogsDrawerConfig() {
        return new DrawerConfig(ResCat.getString(ResCat.ACCORDION_MY_CATALOGS));
    }
    
    private DrawerConfig repositoriesDrawerConfig() {
        return new DrawerConfig(ResCat.getString(ResCat.ACCORDION_REPOSITORIES));
    }
    
    private DockingParam drawerDockingParam() {
        DockingParam dockingParam = new DockingParam();
        // A null result means no palette is docked, and the drawer then falls back to a fixed
        // position instead of a tab.
        Dockable componentPalette = componentPalette();
        if (componentPalette != null) {
            dockingParam.setTabbedWith(componentPalette);
        } else {
            dockingParam.setPosition(1);
        }
        return dockingParam;
    }
    
    private Dockable componentPalette() {
        return DockStation.getDockStation().findDockable(new ViewId(PaletteWindow.viewId()));
    }
    
    
    /**
     * Creates the drawer GUI and toggles its panels without animation.
     */
    public static void ensureGUICreated() {
        DrawerWindow drawerWindow = drawerWindow();
        // getGUI is called only for its side effect of building the drawer's components, and the
        // returned component is discarded.
        drawerWindow.getGUI();
        drawerWindow.togglePanelsWithoutAnimation(repositoriesView(), myCatView());
    }

    public Dockable getDockable(ViewId viewId) {
        Dockable result = null;
        // Only the drawer id is recognised. Any other id gives null, and the views are resolved
        // through lookupView instead.
        if( isDrawerWindowViewId(viewId)) {
            result = drawerWindow();
        }
        return result;
    }

    /**
     * Tries each view's own matchesViewId in turn, and the first match wins. An unknown id gives
     * null, and the drawer window itself is never returned here.
     */
    public View lookupView(ViewId viewId) {
        View result = null;
        if(MyCatView.matchesViewId(viewId)) {
            result = myCatView();
        } else if(RepositoriesView.matchesViewId(viewId)) {
            result = repositoriesView();
        } else if(SearchView.matchesViewId(viewId)) {
            result = searchView();
        }
        return result;
    }

    private static boolean isDrawerWindowViewId(ViewId viewId) {
        // Compares only the name part of the id, not its type.
        return DRAWER_VIEW_ID.equals(viewId.getName() );
    }

    public static DrawerWindow drawerWindow() {
        if(drawerWindow == null) {
            // The id string here is "RESCAT2.RESCAT_DRAWER".
            drawerWindow = 
                    new DrawerWindow(VIEW_TYPE + '.' + DRAWER_VIEW_ID, resCatView(), drawerWindowConfig());
            DockStation ds = DockStation.getDockStation();
            // The listener is registered once, when the drawer is first created. Each time the
            // drawer is hidden, the Settings palette-visible flag is set to false, while showing
            // it changes nothing.
            ds.addDockableListener( new DockableListener() {
                public void dockableShown( DockableEvent e ) {
                }

                public void dockableHidden( DockableEvent e ) { 
                    Settings settings = Settings.getSettings();
                    settings.setPaletteVisible( false ); 
                }
            }, drawerWindow );
        }
        return drawerWindow;
    }

    private static DrawerWindowConfig drawerWindowConfig() {
        DrawerWindowConfig config = new DrawerWindowConfig();
        config.icon( OracleIcons.getIcon( "resourcepalette.png" ) );
        config.tabName(ResCat.getString(ResCat.VIEW_TAB_NAME));
        config.titleName(ResCat.getString(ResCat.VIEW_TITLE));
        config.topComponent( resCatView().topComponent() );
        return config;
    }

    public static ResCatView resCatView() {
        if(resCatView == null) {
            resCatView = new ResCatView();
        }
        return resCatView;
    }

    public static MyCatView myCatView() {
        if(myCatView == null) {
            myCatView = new MyCatView();
        }
        return myCatView;
    }

    public static RepositoriesView repositoriesView() {
        if(repositoriesView == null) {
            repositoriesView = new RepositoriesView();
        }
        return repositoriesView;
    }

    public static SearchView searchView() {
        if(searchView == null) {
            searchView = new SearchView();
        }
        return searchView;
    }

}
