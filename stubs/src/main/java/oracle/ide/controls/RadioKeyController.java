// Stand-in for the IDE host: type oracle.ide.controls.RadioKeyController, members the project calls only.
package oracle.ide.controls;

public class RadioKeyController {
    public static void attach(javax.swing.ButtonGroup a0) {}
}
