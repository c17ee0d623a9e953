// Stand-in for the resource-catalog runtime: oracle.adf.rc.config.ConfigHelper, makes instances over a directory.
package oracle.adf.rc.config;

import java.io.File;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.exception.CatalogException;

public class ConfigHelper {
    private final File _dir;

    /** The template (a boolean or a template set) makes no difference here. */
    public ConfigHelper(String dir, Object template) {
        _dir = new File(dir);
    }
    public RCInstance createRCInstance(String id) throws CatalogException {
        return new RCInstance(id, _dir);
    }
}
