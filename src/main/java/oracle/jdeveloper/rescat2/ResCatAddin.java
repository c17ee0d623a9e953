package oracle.jdeveloper.rescat2;

import oracle.ide.Addin;

/**
 * Add-in to setup the RC2 environment.
 */
public interface ResCatAddin extends Addin {
    /**
     * Extension ID.
     */
    public static final String EXTENSION_ID =
        "oracle.jdevimpl.rescat2"; //$NON-NLS-1$

    /**
     * Get the controller service.
     * 
     * @return the controller.
     */
    public ResCatController getController();
}
