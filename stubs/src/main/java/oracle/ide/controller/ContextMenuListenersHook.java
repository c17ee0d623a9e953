// Stand-in for the IDE host: oracle.ide.controller.ContextMenuListenersHook, context menu listeners other extensions declare;
// this host declares none, so the registry holds no such hook.
package oracle.ide.controller;

import javax.ide.extension.ElementName;
import oracle.ide.extension.HashStructureHook;

public class ContextMenuListenersHook extends HashStructureHook {
    public static final ElementName ELEMENT = new ElementName("http://xmlns.oracle.com/ide/extension", "context-menu-listeners");

    public ContextMenuListener getListener(String site) {
        String className = getHashStructure().getString(site);
        try {
            return className == null ? null : (ContextMenuListener) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
