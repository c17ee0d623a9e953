// Stand-in for the IDE host: type oracle.bali.ewt.dialog.DialogHeader, members the project calls only.
package oracle.bali.ewt.dialog;

public class DialogHeader {
    public DialogHeader(String a0, Object a1) {
    }
}
