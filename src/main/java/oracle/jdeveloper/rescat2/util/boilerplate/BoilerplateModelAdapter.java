package oracle.jdeveloper.rescat2.util.boilerplate;

/**
 * Interface for adapting given models to BoilerplatePanel, cause the Boilerplate 
 *   panel to be displayed or hidden when in the case when all the content is disappeared.
 * 
 * @see BoilerplatePanel
 */
public interface BoilerplateModelAdapter {
    /**
     * Starts listening to the model; setBoilerplateListener calls check() right after.
     */
    void attach();
    
    void detach();
    
    /**
     * Shows the boilerplate when the model is empty, otherwise the component.
     */
    void check();
}
