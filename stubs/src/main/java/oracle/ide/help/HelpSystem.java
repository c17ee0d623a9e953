// Stand-in for the IDE host: type oracle.ide.help.HelpSystem, members the project calls only.
package oracle.ide.help;

public class HelpSystem {
    public static oracle.ide.help.HelpSystem getHelpSystem() { throw new UnsupportedOperationException(); }
    public void goTo(String a0) {}
    public void registerTopic(javax.swing.JPanel a0, String a1) {}
}
