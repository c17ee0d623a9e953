package oracle.jdeveloper.rescat2;

import java.util.Iterator;
import java.util.LinkedList;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.rescat2.search.SearchParameters;

/**
 * Controller responsible for integrating menu items into
 * the IDE.
 *
 * The command IDs are used in jpr resources to associate UI elements with
 * functions implemented on this <code>ResCatController</code>.
 */
public abstract class ResCatController implements Controller {
    /**
     * Command IDs are created once, at class load, from these string names. jpr resources refer to
     * the same names to bind UI elements to this controller.
     */
    protected static final int VIEW_RES_CAT_ID = Ide.createCmdID("RC2.viewResCat");

    /**
     * Remove from Catalog.
     */
    public static final int REMOVE_ID = Ide.createCmdID("RC2.remove");

    /**
     * New Connection.
     */
    public static final int NEW_CONNECTION_ID =
        Ide.createCmdID("RC2.newConnection");

    /**
     * Open with default editor.
     */
    public static final int OPEN_RESOURCE_ID =
        Ide.createCmdID("RC2.openResource");

    /**
     * Filter in resource catalog.
     */
    public static final int FILTER_ID = Ide.createCmdID("RC2.filter");

    /**
     * Launch the advanced search wizard.
     */
    public static final int ADVANCED_SEARCH_ID =
        Ide.createCmdID("RC2.advancedSearch");

    /**
     * Edit catalog configuration.
     */
    public static final int EDIT_CATALOG = 56;

    /**
     * add a new folder
     */
    public static final int NEW_FOLDER_ID = Ide.createCmdID("RC2.newFolder");

    /**
     * add a new dynamic folder
     */
    public static final int NEW_DYNAMIC_FOLDER_ID =
        Ide.createCmdID("RC2.newDynamicFolder");

    /**
     * Add a repository resource to a catalog
     */
    public static final int ADD_TO_CATALOG_ID =
        Ide.createCmdID("RC2.addToCatalog");

    /**
     * Import catalog
     */
    public static final int IMPORT_ID = Ide.createCmdID("RC2.import");

    /**
     * Export catalog
     */
    public static final int EXPORT_ID = Ide.createCmdID("RC2.export");

    /**
     * Rename Catalog
     */
    public static final int RENAME_ID = Ide.createCmdID("RC2.rename");

    /**
     * New Catalog
     */
    public static final int NEW_CATALOG_ID = Ide.createCmdID("RC2.newCatalog");

    /**
     * New Repository Connection from Repositories view.
     */
    public static final int NEW_REPOS_CONN_ID =
        Ide.createCmdID("RC2.newRepositoryConnection");


    /**
     * New button id
     */
    public static final int NEW_ACTION_ID = Ide.createCmdID("RC2.topNewButton");

    /**
     * Search button id
     */
    public static final int SEARCH_ACTION_ID =
        Ide.createCmdID("RC2.topSearchButton");

    /**
     * Search Name button id
     */
    public static final int SEARCH_NAME_ID =
        Ide.createCmdID("RC2.topSearchName");

    /**
     * Search Type button id
     */
    public static final int SEARCH_TYPE_ID =
        Ide.createCmdID("RC2.topSearchType");

    /**
     * Search Description button id
     */
    public static final int SEARCH_DESCR_ID =
        Ide.createCmdID("RC2.topSearchDescr");

    /**
     * Search History button id
     */
    public static final int SEARCH_HISTORY_ID =
        Ide.createCmdID("RC2.topSearchHistory");

    /**
     * Search Go button id
     */
    public static final int SEARCH_GO_ID =
        Ide.createCmdID("RC2.topSearchGoButton");

    /**
     * Search Stop button id
     */
    public static final int SEARCH_STOP_ID =
        Ide.createCmdID("RC2.topSearchStopButton");

    /**
     * Command for Refine Search of Find dialog.
     */
    public static final int REFINE_SEARCH_ID =
        Ide.createCmdID("RC2.refineSearch"); //$NON-NLS-1$

    /**
     * Command for New Search related action in Find dialog...
     */
    public static final int NEW_SEARCH_ID = Ide.createCmdID("RC2.newSearch");

    /**
     * Command for Save Search action related to the Find dialog...
     */
    public static final int SAVE_SEARCH_ID = Ide.createCmdID("RC2.saveSearch");

    /**
     * Command for Discard Search Results action related to the Find dialog...
     */
    public static final int DISCARD_SEARCH_RESULTS_ID =
        Ide.createCmdID("RC2.discardSearchResults");

    /**
     * Add a repository to a workspace 
     */
    public static final int ADD_TO_APPLICATION_ID =
        Ide.createCmdID("RC2.addToApplication");


    /**
     * Launch the advanced search for the given element tree.
     * 
     * @param et the element tree to search from
     */
    public abstract void whenAdvancedSearch(ElementTree et);

    /**
     * Launch the advanced search for the given element.
     * 
     * @param c the element to search from
     */
    public abstract void whenAdvancedSearch(Element c);

    /**
     * Initiate search results dialog for search and results refinement.
     * 
     * @param params
     */
    public abstract void whenRefineSearch(SearchParameters params);

    /**
     * Create a new empty catalog that can be populated by searching for resources to add to the catalog.
     * @param pContext
     * @param ctx
     * @param pFromPalette
     */
    public abstract boolean whenNewCatalog(Context pContext,
                                           RescatContext ctx,
                                           boolean pFromPalette);

    /**
     * Finds the first DirContextNode in the tree under the given element, searching depth-first.
     * @param element
     * @return the DirContextNode found, or null if there is none
     */
    protected static DirContextNode getDirContextNode(Element element) {
        // The list works as a stack: elements pushed at the front are popped first, which gives a
        // depth-first order.
        LinkedList<Element> elements = new LinkedList<Element>();
        elements.addFirst(element);
        // This ends only if getChildren forms a tree. An element reachable by two paths is visited
        // twice, and a cycle would never end.
        while (!elements.isEmpty()) {
            Element first = elements.removeFirst();
            // The element passed in is tested first, so it is returned if it is itself a
            // DirContextNode. A match is returned without looking at its children.
            if (first instanceof DirContextNode) {
                return (DirContextNode)first;
            } else {
                // Each child is pushed to the front, which reverses sibling order. For example,
                // children A, B, C are explored as C, B, A, each subtree fully before the next.
                for (Iterator children = first.getChildren();
                     children.hasNext(); ) {
                    elements.addFirst((Element)children.next());
                }
            }
        }
        // This is reached only when nothing in the subtree, including the starting element, is a
        // DirContextNode.
        return null;
    }

    /**
     * Rename a catalog
     * @param pContext
     * @param pFromPalette
     */
    public abstract boolean whenRenameCatalog(Context pContext,
                                              boolean pFromPalette);

    /**
     * Create a new dynamic folder that can be saved a catalog.
     */
    public abstract boolean whenNewDynamicFolder(Context pContext,
                                                 RescatContext ctx,
                                                 boolean pFromPalette);

    public abstract boolean whenNewFolder(Context pContext,
                                          boolean pFromPalette);

    public abstract boolean whenExport(Context pContext, boolean pFromPalette);

    /**
     * Register the ResCatController as an ApplicationListener <br>
     * 
     */
    public abstract void registerAppListener();


    /**
     * 
     * @param cmd the action
     * @param ideCtx the IDE context 
     * @param ctx the Resources Catalog context
     * @return boolean
     */
    public abstract boolean callConnectionHelper(IdeAction cmd,
                                                 Context ideCtx,
                                                 RepositoryRootNode ctx);

    /**
     * Returns the toggleActions list associated to the argument
     * element type, respectively for editors and elements.
     * 
     * @param ele
     * @param forFiltering
     * @return list of actions
     */
    public abstract ToggleAction[] getDefaultActions(Class<? extends Element> ele,
                                                     boolean forFiltering);

    /**
     * @param cmd
     * @param context
     * @return boolean
     * @see oracle.ide.controller.Controller#handleEvent(IdeAction, Context)
     */
    public abstract boolean handleEvent(IdeAction cmd, Context context);

    /**
     * @param cmd
     * @param ctx
     * @return boolean
     * @see oracle.ide.controller.Controller#update(IdeAction, Context)
     */
    public abstract boolean update(IdeAction cmd, Context ctx);

}
