// Stand-in for the resource-catalog runtime: type oracle.adf.rc.config.ConfigTemplateSet, members the project calls only.
package oracle.adf.rc.config;

public class ConfigTemplateSet {
    public static Object jaznTemplateSet() { throw new UnsupportedOperationException(); }
    public static Object jpsTemplateSet() { throw new UnsupportedOperationException(); }
}
