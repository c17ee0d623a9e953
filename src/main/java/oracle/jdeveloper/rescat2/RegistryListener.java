package oracle.jdeveloper.rescat2;

import java.util.EventListener;

/**
 * Allows for notification of changes in the rescatcontextregistry.
 *
 */
public interface RegistryListener extends EventListener {
    /**
     * Called for actions taken by the <code>RescatContextRegistry</code>
     * when a RescatContext is added to the RescatContextRegistry.
     *
     * @param event Gives information about the new RescatContext that
     * was added.
     */
    public void rescatContextRegistered(RegistryEvent event);

    /**
     * Called for actions taken by the <code>RescatContextRegistry</code>
     * when a RescatContext is removed from the RescatContextRegistry.
     *
     * @param event Gives information about the RescatContext that was
     * removed.
     */
    public void rescatContextUnregistered(RegistryEvent event);
}
