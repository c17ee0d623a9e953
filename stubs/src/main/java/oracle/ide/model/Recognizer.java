// Stand-in for the IDE host: type oracle.ide.model.Recognizer, members the project calls only.
package oracle.ide.model;

public class Recognizer {
    public static void mapExtensionToClass(String a0, Class a1) {}
}
