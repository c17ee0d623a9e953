// Stand-in for an outside library of the IDE: type oracle.jdeveloper.jps.JpsSystemProperty, members the project calls only.
package oracle.jdeveloper.jps;

public class JpsSystemProperty {
    public static void initializeJpsConfigProperty() {}
}
