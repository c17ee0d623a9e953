/*
 * Opens the Resource Palette through View > Resource Palette and checks what the dock shows. The
 * menu lookup and the click run in one event-thread task and the checks in a second task, which
 * starts only after the first has returned. The checks expect the selected dock tab to be titled
 * Resources and search its component tree for the My Catalogs and IDE Connections buttons, one
 * MenuToolButton and one SearchField.
 */
package oracle.jdevimpl.rescat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import oracle.ide.Ide;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.MenuToolButton;
import oracle.ideimpl.TestHost;
import oracle.javatools.ui.search.SearchField;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 1: View > Resource Palette opens the palette, started as the host starts the extension. */
public class ResourcePaletteTest {
    @BeforeClass
    public static void startHost() throws Exception {
        TestHost.start();
    }

    @Test
    public void viewResourcePaletteOpensThePalette() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JMenu view = (JMenu) MenuManager.getJMenu("View");
            JMenuItem item = null;
            // Items are matched on their text, and null entries, which JMenu.getItem returns for
            // separators, are skipped.
            for (int i = 0; i < view.getItemCount(); i++) {
                if (view.getItem(i) != null && "Resource Palette".equals(view.getItem(i).getText())) item = view.getItem(i);
            }
            assertNotNull("View > Resource Palette", item);
            // doClick fires the item's action the way a real click does.
            item.doClick();
        });
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("Resources", Ide.getDockArea().getTitleAt(Ide.getDockArea().getSelectedIndex()));
            Component palette = Ide.getDockArea().getSelectedComponent();
            List<String> labels = new ArrayList<>();
            for (AbstractButton b : TestHost.find(palette, AbstractButton.class)) labels.add(b.getText());
            // The labels are checked with endsWith, so any text before the section name is
            // allowed.
            assertTrue(labels.toString(), labels.stream().anyMatch(l -> l.endsWith("My Catalogs")));
            assertTrue(labels.toString(), labels.stream().anyMatch(l -> l.endsWith("IDE Connections")));
            // The palette must hold exactly one MenuToolButton and exactly one SearchField.
            assertEquals(1, TestHost.find(palette, MenuToolButton.class).size());
            assertEquals(1, TestHost.find(palette, SearchField.class).size());
        });
    }
}
