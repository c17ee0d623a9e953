// Stand-in for the IDE host: type oracle.ide.controller.ContextMenuListenersHook, members the project calls only.
package oracle.ide.controller;

public class ContextMenuListenersHook {
    public static final Object ELEMENT = new Object();
    public oracle.ide.controller.ContextMenuListener getListener(String a0) { throw new UnsupportedOperationException(); }
}
