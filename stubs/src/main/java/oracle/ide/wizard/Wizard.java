// Stand-in for the IDE host: type oracle.ide.wizard.Wizard, members the project calls only.
package oracle.ide.wizard;

public class Wizard {
    public Wizard() {
    }
    public boolean invoke(oracle.ide.Context a0) { throw new UnsupportedOperationException(); }
}
