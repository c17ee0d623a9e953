// Stand-in for the IDE host: type oracle.bali.ewt.text.MultiLineLabel, members the project calls only.
package oracle.bali.ewt.text;

public class MultiLineLabel extends javax.swing.JComponent {
    public MultiLineLabel(String a0) {
    }
    public void setText(String a0) {}
}
