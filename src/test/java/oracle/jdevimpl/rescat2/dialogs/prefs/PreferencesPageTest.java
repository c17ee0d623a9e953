/*
 * Checks that the three text fields on the "Resource Palette" preferences page are committed and
 * shown again. The test finds the page by its label, fills its fields in the order they are found,
 * and commits. It then opens a second PreferencesDialog on the same page and expects the same
 * values there, and finally saves all client settings and looks for one value in the settings
 * file. Fields are gathered by a depth-first walk of the page's components, so their order follows
 * the containers' child order.
 */
package oracle.jdevimpl.rescat2.dialogs.prefs;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.panels.Traversable;
import oracle.ideimpl.PreferencesDialog;
import oracle.ideimpl.TestHost;

/** Job 20: the "Resource Palette" page of Tools > Preferences keeps its three fields and shows them again. */
public class PreferencesPageTest {
    @BeforeClass
    public static void setUp() throws Exception {
        TestHost.start();
    }

    @Test
    public void fieldsAreSavedAndShownAgain() throws Exception {
        PreferencesDialog prefs = new PreferencesDialog(null);
        int page = -1;
        for (int i = 0; i < prefs.getPages().size(); i++) {
            // There is no break, so a later page with the same label would win; page stays -1 when
            // no page matches.
            if ("Resource Palette".equals(prefs.getPages().get(i).getLabel())) page = i;
        }
        assertTrue("Resource Palette page registered", page >= 0);
        // The walk collects every JTextField under the page, nested ones included, so the count of
        // 3 covers the whole page.
        List<JTextField> fields = fields(prefs.enter(page));
        assertEquals(3, fields.size());
        fields.get(0).setText("instance1");
        fields.get(1).setText("/oracle/rc");
        fields.get(2).setText("admin");
        prefs.commit();
        // Because getBoolean defaults to false, a missing askExit key fails this check just as a
        // false value would.
        assertTrue(IdeSettings.getSettings().getProperties().getBoolean("askExit", false));

        // A fresh dialog is used, so these values must come from the stored settings and not from
        // the fields edited above.
        List<JTextField> again = fields(new PreferencesDialog(null).enter(page));
        assertEquals("instance1", again.get(0).getText());
        assertEquals("/oracle/rc", again.get(1).getText());
        assertEquals("admin", again.get(2).getText());
        ClientSetting.saveAll();
        // The file's bytes are decoded with the platform charset, and the plain value instance1
        // must appear in them after saveAll.
        assertTrue(new String(Files.readAllBytes(ClientSetting.getFile().toPath())).contains("instance1"));
    }

    private static List<JTextField> fields(Traversable page) {
        List<JTextField> found = new ArrayList<>();
        collect(page.getComponent(), found);
        return found;
    }
    /**
     * Visits a component before its children; a JTextField is itself a Container, so its own
     * children are walked too.
     */
    private static void collect(Component c, List<JTextField> found) {
        if (c instanceof JTextField) found.add((JTextField) c);
        if (c instanceof Container) for (Component child : ((Container) c).getComponents()) collect(child, found);
    }
}
