/*
 * Provides a search scope that spans every repository connection. Its children are the repository
 * root nodes found under each connection-type node of the RepositoriesRootNode singleton, gathered
 * into one flat list. It has no associated parent node and passes null to GenericNode.
 */
package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * AllConnectionsNode is used for searching all repository connections for a
 * resource.
 */
public final class AllConnectionsNode extends GenericNode<RepositoryRootNode> {
  public AllConnectionsNode(RescatContext rescatContext) {
    super(rescatContext, null);
  }

  public String getShortLabel() {
    return ResCat.getString(ResCat.ALL_CONNECTIONS_SHORT_LABEL);
  }

  /**
   * The list is rebuilt on each call, so it reflects the connections present at that moment. Its
   * order follows the connection types, then the repositories within each type.
   */
  public Iterator getChildren() {
    List<RepositoryRootNode> ret = new ArrayList<RepositoryRootNode>();

    RepositoriesRootNode repositoriesRootNode =
        RepositoriesRootNode.getInstance();

    for (Iterator connectionTypeNodes = repositoriesRootNode.getChildren();
      connectionTypeNodes.hasNext();) {
      ConnectionTypeNode connectionTypeNode =
          (ConnectionTypeNode)connectionTypeNodes.next();

      for (Iterator repositoryRootNodes = connectionTypeNode.getChildren();
        repositoryRootNodes.hasNext();) {
        RepositoryRootNode repositoryRootNode =
            (RepositoryRootNode)repositoryRootNodes.next();
        ret.add(repositoryRootNode);
      }
    }

    return ret.iterator();
  }
}
