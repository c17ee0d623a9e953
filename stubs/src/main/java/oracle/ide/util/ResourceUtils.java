// Stand-in for the IDE host: type oracle.ide.util.ResourceUtils, members the project calls only.
package oracle.ide.util;

public class ResourceUtils {
    public static void resButton(javax.swing.AbstractButton a0, String a1) {}
    public static void resLabel(javax.swing.JLabel a0, Object a1, String a2) {}
}
