package oracle.jdeveloper.rescat2.util;

import java.util.Iterator;

import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;

/**
 * Utility class related to nodes.
 */
public final class NodesUtil
{
    /**
     * Get the repository root node corresponding to the given node.
     * @param element node
     * @return corresponding repository root node, or null if the given node does not
     * correspond to a repository
     */
    public static RepositoryRootNode getRepositoryRootNode(Element element)
    {
        RepositoryRootNode rootNode = null;

        // Any element that is not a GenericNode gives null.
        if (element instanceof GenericNode)
        {
            // Find the GenericNode of interest
            GenericNode node = (GenericNode) element;

            // Walks up parents until a RepositoryRootNode. Each ancestor on the way is cast to
            // GenericNode, and reaching a null parent gives null.
            while ((node != null) && !(node instanceof RepositoryRootNode))
                node = (GenericNode) node.getParent();

            if (node instanceof RepositoryRootNode)
                rootNode = (RepositoryRootNode) node;
        }

        return rootNode;
    }

    /**
     * Returns node path.
     * @param node node
     * @return node path
     */
    public static String getPath(GenericNode node)
    {
        // Path relative to the repository root: the root gives "", its child "a" gives "/a", and a
        // grandchild "b" gives "/a/b". Null when a parent that is not a GenericNode is met before
        // the root.
        if (node instanceof RepositoryRootNode)
            return "";

        Element parent = node.getParent();
        String nodeShortLabel = node.getShortLabel();

        if (parent instanceof RepositoryRootNode)
        {
            return "/" + nodeShortLabel; // NOI18N
        }
        else
        {
            if (parent instanceof GenericNode)
            {
                GenericNode genericParent = (GenericNode) parent;
                String parentPath = getPath(genericParent);

                if (parentPath != null)
                    return parentPath + "/" + nodeShortLabel; // NOI18N
            }
        }

        // Let's just return null
        return null;
    }

    /**
     * Get the node corresponding to the given repository identifier and repository path.
     * @param repositoryId repository identifier
     * @param repositoryPath path within the repository (relative to the repository root)
     * @return node corresponding to the given repository identifier and repository path,
     * or null if no such node can be found
     */
    public static Element getNode(String repositoryId, String repositoryPath)
    {
        // Expects the tree repositories root, then ConnectionTypeNode children, then
        // RepositoryRootNode children; other node kinds there fail the casts. The first repository
        // whose short label equals repositoryId decides the result, even when the path lookup
        // gives null.
        RepositoriesRootNode repositoriesRootNode = RepositoriesRootNode.getInstance();
        Iterator<Element> children = repositoriesRootNode.getChildren();

        while (children.hasNext())
        {
            ConnectionTypeNode connectionTypeNode = (ConnectionTypeNode) children.next();
            Iterator<Element> connectionTypeNodeIt = connectionTypeNode.getChildren();

            while (connectionTypeNodeIt.hasNext())
            {
                RepositoryRootNode repositoryNode = (RepositoryRootNode) connectionTypeNodeIt.next();
                String repositoryLabel = repositoryNode.getShortLabel();
                if (repositoryId.equals(repositoryLabel))
                {
                    // We have found the corresponding repository,
                    // let's find the child corresponding to the given path
                    return getChild(repositoryNode, repositoryPath); // Walk down the repository tree
                }
            }
        }

        return null;
    }

    private static Element getChild(Element parent, String path)
    {
        // An empty path means the repository node itself.
        if (path.length() == 0)
            return parent;

        // Descends one level per segment, matching exact short labels, and stops with null as soon
        // as a segment has no match. A leading "/", as getPath gives, starts no segment.
        String[] parts = path.substring(path.startsWith("/") ? 1 : 0).split("/");
        int i = 0;

        while (parent != null && i < parts.length)
        {
            String part = parts[i];
            parent = getChildByName(parent, part);
            i++;
        }

        return parent;
    }

    private static Element getChildByName(Element parent, String name)
    {
        // Returns the first child whose short label equals name, or null.
        Iterator children = parent.getChildren();

        while (children.hasNext())
        {
            Element child = (Element) children.next();
            String shortLabel = child.getShortLabel();

            if (name.equals(shortLabel))
                return child;
        }

        return null;
    }
}
