package oracle.jdevimpl.connection.file;

import oracle.ide.Addin;

/**
 * Add-in entry point for the file connection provider.
 */
public final class FileProviderAddin implements Addin {

    /**
     * Creates a FileProviderAddin object.
     */
    public FileProviderAddin() {
        super();
    }

    /**
     * Does nothing at startup; no registration happens here.
     */
    public void initialize() {        
    }
}
