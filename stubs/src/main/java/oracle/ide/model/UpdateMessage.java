// Stand-in for the IDE host: type oracle.ide.model.UpdateMessage, members the project calls only.
package oracle.ide.model;

public class UpdateMessage {
    public static void fireStructureChanged(Object a0) {}
}
