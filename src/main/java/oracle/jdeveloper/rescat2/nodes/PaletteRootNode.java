package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * This is the root (topmost) node below which all child nodes are organized.
 */
public class PaletteRootNode extends GenericNode<GenericNode> {

  /**
   * Created lazily by getInstance and then reused for every later call.
   */
  private static PaletteRootNode INSTANCE;

  /**
   * Get the PaletteRootNode singleton instance.
   * @return The PaletteRootNode singleton instance.
   */
  public static PaletteRootNode getInstance() {
    // The rescat context is obtained before the node is built, so the rescat framework is
    // initialized before the root node exists.
    if (INSTANCE == null) {
      // Obtain a reference to the rescat context (which initializes the rescat framework)
      RescatContext rescatContext = RescatContext.getInstance();
      INSTANCE = new PaletteRootNode(rescatContext);
    }
    return INSTANCE;
  }

  /**
   * Construct a new root node.  Only called internally via
   * getInstance().
   * @param rescatContext
   */
  protected PaletteRootNode(RescatContext rescatContext) {
    super(rescatContext, null);
  }

  /**
   * Construct and return list of child nodes.  For the root node,
   * these are instances of MyCatalogsNode and RepositoriesRootNode.
   * @return List of the root node's children.
   */
  @Override
  public List<GenericNode> getChildrenImpl() {
    GenericNode catRoot = MyCatalogsNode.getInstance();
    GenericNode reposRoot = RepositoriesRootNode.getInstance();
    ArrayList<GenericNode> ret = new ArrayList<GenericNode>();
    ret.add(catRoot);
    ret.add(reposRoot);
    // ELEMENT_COMPARATOR sets the display order, so the order of the two add calls does not
    // matter.
    Collections.sort(ret, ELEMENT_COMPARATOR);
    return ret;
  }

  /**
   * Return the 'short label' for this root node.
   * @return The (short) label.
   */
  @Override
  public String getShortLabel() {
    return ResCat.getString(ResCat.PALETTE_NODE_SHORT_LABEL);
  }
}
