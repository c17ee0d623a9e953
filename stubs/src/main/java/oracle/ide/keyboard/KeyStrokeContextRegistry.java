// Stand-in for the IDE host: type oracle.ide.keyboard.KeyStrokeContextRegistry, members the project calls only.
package oracle.ide.keyboard;

public class KeyStrokeContextRegistry {
    public void addAcceleratorDefinitionFile(ClassLoader a0, String a1) {}
}
