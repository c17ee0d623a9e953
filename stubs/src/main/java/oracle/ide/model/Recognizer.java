// Stand-in for the IDE host: oracle.ide.model.Recognizer, which node class a URL's file extension makes.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Recognizer {
    private static final Map<String, Class> BY_EXTENSION = new HashMap<>();

    public static void mapExtensionToClass(String extension, Class nodeClass) {
        BY_EXTENSION.put(extension.toLowerCase(), nodeClass);
    }
    /** The node class mapped to the URL's extension, else Node. */
    public static Class recognize(URL url) {
        String path = url.getPath().toLowerCase();
        for (Map.Entry<String, Class> e : BY_EXTENSION.entrySet()) {
            if (path.endsWith(e.getKey())) return e.getValue();
        }
        return Node.class;
    }
}
