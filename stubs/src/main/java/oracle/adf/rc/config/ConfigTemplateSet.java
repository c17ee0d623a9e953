// Stand-in for the resource-catalog runtime: oracle.adf.rc.config.ConfigTemplateSet, names of configuration templates.
package oracle.adf.rc.config;

public class ConfigTemplateSet {
    public static String jaznTemplateSet() { return "jazn"; }
    public static String jpsTemplateSet() { return "jps"; }
}
