// Stand-in for the IDE host: type oracle.javatools.icons.OracleIcons, members the project calls only.
package oracle.javatools.icons;

public class OracleIcons {
    public static javax.swing.Icon getIcon(String a0) { throw new UnsupportedOperationException(); }
    public static Object toImage(javax.swing.Icon a0) { throw new UnsupportedOperationException(); }
}
