// Stand-in for the IDE host: oracle.ide.model.NodeFactory, the one node of each URL, of the class its Recognizer maps.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NodeFactory {
    private static final Map<String, Node> NODES = new HashMap<>();

    public static synchronized Node findOrCreate(URL url) throws IllegalAccessException, InstantiationException {
        Node node = NODES.get(url.toString());
        if (node == null) {
            try {
                node = (Node) Recognizer.recognize(url).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new InstantiationException(e.toString());
            }
            node.setURL(url);
            NODES.put(url.toString(), node);
        }
        return node;
    }
}
