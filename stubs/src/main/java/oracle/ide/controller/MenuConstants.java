// Stand-in for the IDE host: oracle.ide.controller.MenuConstants, names of menu sections.
package oracle.ide.controller;

public class MenuConstants {
    public static final String SECTION_VIEW_ALPHABETIZED_VIEWS = "view-alphabetized-views";
}
