/*
 * Drives the main window as a user would. Each test opens a new ConverterForm on the event thread,
 * finds its file table and folder field, and afterwards disposes every window. Buttons are pressed
 * with Ui.click, which queues the click, so a modal dialog it opens can be answered from the test
 * thread with Ui.answer in the order the dialogs appear. Table cells are read from the table model
 * on the event thread. The tests cover adding and removing files, converting beside the input or
 * into a chosen folder, the target-directory switch, the header select-all box and the help
 * window.
 */
package config.convert.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The window's jobs, driven through the real ConverterForm under Xvfb. */
class ConverterFormTest {

    @TempDir
    Path dir;
    ConverterForm form;
    JTable table;
    JTextField folder;

    @BeforeEach
    void open() throws Exception {
        // The window is built and shown on the event thread, where Swing components must be
        // created and used.
        form = Ui.onEdt(() -> {
            ConverterForm f = new ConverterForm();
            f.setVisible(true);
            return f;
        });
        // Takes the first JTable and the first JTextField found in depth-first order through the
        // content pane.
        table = Ui.find(form.getContentPane(), JTable.class, t -> true);
        folder = Ui.find(form.getContentPane(), JTextField.class, t -> true);
    }

    @AfterEach
    void close() throws Exception {
        Ui.onEdt(() -> {
            // Disposing every window, including any dialogs or help window left open, means the
            // next test starts with none.
            for (Window w : Window.getWindows())
                w.dispose();
            return null;
        });
    }

    private File sample(String name) throws Exception {
        Path file = dir.resolve(name);
        Files.copy(Paths.get(getClass().getResource("/" + name).toURI()), file);
        return file.toFile();
    }

    /**
     * Writes only the first three lines of a config file, which is enough for Add File to read the
     * model; a bare "ModelName" line gives no model.
     */
    private File head(String name, String modelLine) throws IOException {
        Path file = dir.resolve(name);
        Files.write(file, ("[EtherDevice Server Configuration File]\n# Model Name\n" + modelLine + "\n").getBytes());
        return file.toFile();
    }

    private void add(File... files) throws Exception {
        Ui.click(Ui.button(form, "Add File"));
        Ui.choose(files);
    }

    private Object cell(int row, int column) throws Exception {
        // Reads from the table model, so row and column are model indices, not view positions.
        return Ui.onEdt(() -> table.getModel().getValueAt(row, column));
    }

    private int rows() throws Exception {
        return Ui.onEdt(() -> table.getRowCount());
    }

    /**
     * Each Convert press ends in one message dialog; this presses its OK and returns the message.
     */
    private String convert() throws Exception {
        Ui.click(Ui.button(form, "Convert"));
        return Ui.answer("OK");
    }

    @Test
    void startShowsTheWindow() throws Exception {
        assertEquals("Acme ICS/IKS Configuration Migration Tool", form.getTitle());
        String[] columns = {"", "Input Config", "Convert Model", "Output Config", "Status"};
        for (int i = 0; i < columns.length; i++)
            assertEquals(columns[i], table.getColumnName(i));
        for (String text : new String[] {"Add File", "Remove", "Convert"})
            assertNotNull(Ui.button(form, text), text);
        // The default output folder is the parent of the location the classes were loaded from.
        File classes = new File(ConverterForm.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        assertEquals(classes.getParent(), folder.getText());
    }

    @Test
    void addFileJudgesEachFileOnItsOwn() throws Exception {
        File noModel = head("none.ini", "ModelName");
        File good = head("good.ini", "ModelName\tIKS-G6524");
        File unknown = head("unknown.ini", "ModelName\tXYZ-1");
        File missing = dir.resolve("missing.ini").toFile();
        Ui.click(Ui.button(form, "Add File"));
        // Four files are chosen at once, and each bad one raises its own dialog, answered below in
        // order: no model, unknown model, unreadable file.
        Ui.choose(noModel, good, unknown, missing);
        assertTrue(Ui.answer("OK").endsWith("The configuration file is not convertible!"));
        assertTrue(Ui.answer("OK").startsWith(unknown.getAbsolutePath()));
        assertTrue(Ui.answer("OK").startsWith("Can't open the selected configuration file!"));
        // Counts the displayable main and help windows; two are expected after the error dialogs
        // are answered.
        assertEquals(2L, (long) Ui.onEdt(() -> java.util.Arrays.stream(Window.getWindows())
                .filter(w -> w.isDisplayable() && (w instanceof ConverterForm || w instanceof HelpForm)).count()));
        assertEquals(1, rows());
        assertEquals(true, cell(0, 0));
        assertEquals(good.getAbsoluteFile().toString(), cell(0, 1).toString());
        assertEquals("IKS-G6524 > IKS-G6524A", cell(0, 2));
        // The default output name is the input name with _A added before the extension.
        assertEquals("good_A.ini", cell(0, 3));
        assertEquals("-", cell(0, 4));
    }

    @Test
    void removeTakesCheckedRowsAndWarnsOnEmptyTable() throws Exception {
        Ui.click(Ui.button(form, "Remove"));
        assertEquals("Please add configuration files!", Ui.answer("OK"));
        add(head("a.ini", "ModelName\tICS-G7852"), head("b.ini", "ModelName\tIKS-6728-8PoE"));
        Ui.onEdt(() -> {
            // Unchecks the second row and presses Remove in one event-thread block, so only the
            // checked first row is removed and the second file remains.
            table.getModel().setValueAt(false, 1, 0);
            Ui.button(form, "Remove").doClick();
            return null;
        });
        assertEquals(1, rows());
        assertEquals("IKS-6728-8PoE > IKS-6728A-8PoE", cell(0, 2));
    }

    @Test
    void convertBesideInputNeverOverwritesAndReportsErrors() throws Exception {
        File input = sample("ICS-G7528.ini");
        // An existing file with the default output name must stay untouched, so the new output
        // gets a " (1)" suffix.
        Files.write(dir.resolve("ICS-G7528_A.ini"), "old".getBytes());
        Path broken = dir.resolve("broken.ini");
        // Renaming the GARP timer title makes that file fail; its Status shows the section and
        // line as HTML, and no output file is left for it.
        Files.write(broken, new String(Files.readAllBytes(input.toPath())).replace("# GARP Timer", "# GARQ Timer").getBytes());
        add(input, broken.toFile());
        assertEquals("Convert Finish!! ", convert());
        assertEquals("Success", cell(0, 4));
        assertEquals("old", new String(Files.readAllBytes(dir.resolve("ICS-G7528_A.ini"))));
        assertTrue(new String(Files.readAllBytes(dir.resolve("ICS-G7528_A (1).ini"))).contains("ModelName=\t\tICS-G7528A"));
        assertTrue(cell(1, 4).toString().matches("<html><center>Error: GARP timer<br>\\(Line: \\d+\\)</center></html>"), cell(1, 4).toString());
        assertFalse(dir.resolve("broken_A.ini").toFile().exists());
    }

    @Test
    void convertToChosenFolderUsesTheEditedName() throws Exception {
        Path out = Files.createDirectory(dir.resolve("out"));
        add(sample("IKS-6728-8PoE.ini"));
        Ui.onEdt(() -> {
            // Switching the target to a chosen folder makes the folder field usable; the edited
            // output name is then used exactly as typed.
            Ui.button(form, "Store all output files to").doClick();
            folder.setText(out.toString());
            table.getModel().setValueAt("edge.ini", 0, 3);
            return null;
        });
        assertEquals("Convert Finish!! ", convert());
        assertEquals("Success", cell(0, 4));
        assertTrue(new String(Files.readAllBytes(out.resolve("edge.ini"))).contains("ModelName=\t\tIKS-6728A-8PoE"));

        Ui.onEdt(() -> {
            folder.setText(dir.resolve("gone").toString());
            return null;
        });
        // A folder that does not exist stops the conversion with a message before any file is
        // written.
        assertEquals("The output folder is not found!", convert());
        Ui.onEdt(() -> {
            table.getModel().setValueAt(true, 0, 0);
            Ui.button(form, "Remove").doClick();
            return null;
        });
        // Once the only row is removed, Convert asks for files instead.
        assertEquals("Please add configuration files!", convert());
    }

    @Test
    void targetDirectoryLocksFieldAndBrowseChoosesFolder() throws Exception {
        // Same-directory mode is the start state: the folder field is read-only and the browse
        // button is disabled.
        assertFalse(folder.isEditable());
        assertFalse(Ui.button(form, "...").isEnabled());
        Ui.onEdt(() -> {
            Ui.button(form, "Store all output files to").doClick();
            return null;
        });
        assertTrue(folder.isEditable());
        Ui.click(Ui.button(form, "..."));
        JFileChooser chooser = Ui.awaitDialog(JFileChooser.class);
        assertEquals(JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
        Ui.choose(dir.toFile());
        // An empty task on the event thread waits until the events from approveSelection have run,
        // so the field already holds the chosen folder.
        Ui.onEdt(() -> null);
        assertEquals(dir.toFile().getAbsolutePath(), folder.getText());
        Ui.onEdt(() -> {
            // The radio button is found by its label text, so the text here must match the form's
            // label exactly.
            Ui.button(form, "Same directory as indiviual input file").doClick();
            return null;
        });
        assertFalse(folder.isEditable());
        assertFalse(Ui.button(form, "...").isEnabled());
    }

    /** What the visible header checkbox shows. */
    private boolean header() throws Exception {
        return Ui.onEdt(() -> {
            Object renderer = table.getColumnModel().getColumn(0).getHeaderRenderer();
            // The header checkbox's state is kept only in the renderer's private check field, so
            // it is read through reflection.
            Field check = renderer.getClass().getDeclaredField("check");
            check.setAccessible(true);
            return ((JCheckBox) check.get(renderer)).isSelected();
        });
    }

    private void clickHeader() throws Exception {
        Ui.onEdt(() -> {
            // A click at (5, 5) lands near the header's left edge, inside the first column, where
            // the select-all box is.
            table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 5, 5, 1, false));
            return null;
        });
    }

    private void clickRow(int row) throws Exception {
        Ui.onEdt(() -> {
            Rectangle r = table.getCellRect(row, 0, false);
            // Sends press, release and click at the cell's centre, with the left-button mask on
            // press and release, so the table handles it as a real click on the checkbox cell.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_CLICKED ? 0 : MouseEvent.BUTTON1_DOWN_MASK,
                        r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    @Test
    void selectAllFollowsTheRows() throws Exception {
        add(head("a.ini", "ModelName\tICS-G7528"), head("b.ini", "ModelName\tICS-G7828"));
        assertTrue(header());
        clickHeader();
        assertFalse(header());
        assertEquals(false, cell(0, 0));
        assertEquals(false, cell(1, 0));
        clickHeader();
        assertEquals(true, cell(0, 0));
        assertEquals(true, cell(1, 0));
        clickRow(1);
        assertEquals(false, cell(1, 0));
        assertFalse(header());
        // The newly added row arrives checked, but row 1 is still unchecked, so the header stays
        // off until row 1 is checked again.
        add(head("c.ini", "ModelName\tICS-G7752"));
        assertFalse(header());
        clickRow(1);
        assertTrue(header());
    }

    @Test
    void helpOpensAndClosesWithoutEndingTheProgram() throws Exception {
        // The help icon is taken as the first label that has a mouse listener.
        JLabel help = Ui.find(form.getContentPane(), JLabel.class, l -> l.getMouseListeners().length > 0);
        Ui.onEdt(() -> {
            help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false));
            return null;
        });
        assertTrue(form.help_form.isShowing());
        Ui.onEdt(() -> {
            // Sends the same close event the title bar's close button would; the help window must
            // hide while the main window keeps showing.
            form.help_form.dispatchEvent(new WindowEvent(form.help_form, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        assertFalse(form.help_form.isShowing());
        assertTrue(form.isShowing());
    }
}
