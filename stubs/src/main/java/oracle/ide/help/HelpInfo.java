// Stand-in for the IDE host: type oracle.ide.help.HelpInfo, members the project calls only.
package oracle.ide.help;

public class HelpInfo {
    public HelpInfo(String a0) {
    }
    public String getHelpTopicID() { throw new UnsupportedOperationException(); }
}
