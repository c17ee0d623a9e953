// Stand-in for the IDE's security configuration: oracle.jdeveloper.jps.JpsSystemProperty; this host keeps no security
// store, so there is no configuration property to set.
package oracle.jdeveloper.jps;

public class JpsSystemProperty {
    public static void initializeJpsConfigProperty() {
    }
}
