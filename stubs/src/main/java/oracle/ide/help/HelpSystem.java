// Stand-in for the IDE host: oracle.ide.help.HelpSystem; this host has no help, so its calls do nothing.
package oracle.ide.help;

import javax.swing.JPanel;

public class HelpSystem {
    private static final HelpSystem INSTANCE = new HelpSystem();

    public static HelpSystem getHelpSystem() { return INSTANCE; }
    public void goTo(String topicId) { }
    public void registerTopic(JPanel panel, String topicId) { }
}
