// Stand-in for the resource-catalog runtime: type oracle.adf.rc.config.ConfigHelper, members the project calls only.
package oracle.adf.rc.config;

public class ConfigHelper {
    public ConfigHelper(String a0, Object a1) {
    }
    public oracle.adf.rc.core.RCInstance createRCInstance(String a0) throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
}
