// Stand-in for the IDE host: type oracle.ide.controller.MenuConstants, members the project calls only.
package oracle.ide.controller;

public class MenuConstants {
    public static final Object SECTION_VIEW_ALPHABETIZED_VIEWS = new Object();
}
