// Stand-in for the resource-catalog runtime: type oracle.adf.rc.extension.AdapterRegistry, members the project calls only.
package oracle.adf.rc.extension;

public class AdapterRegistry {
    public void register(oracle.adf.rc.extension.RCAdapter a0) {}
}
