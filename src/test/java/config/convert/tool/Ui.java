package config.convert.tool;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper that works a window as a user does: finds its parts, chooses files in the file
 * chooser and answers message dialogs.
 */
final class Ui {

    static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /** Clicks later on the event thread, so a modal dialog it opens does not block the test. */
    static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c)))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** Waits for a showing dialog that holds a component of the given type. */
    static <T extends Component> T awaitDialog(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            T found = onEdt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) {
                        T c = find(((JDialog) w).getContentPane(), type, x -> true);
                        if (c != null)
                            return c;
                    }
                return null;
            });
            if (found != null)
                return found;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with a " + type.getSimpleName());
    }

    static void choose(File... files) throws Exception {
        JFileChooser chooser = awaitDialog(JFileChooser.class);
        onEdt(() -> {
            if (chooser.isMultiSelectionEnabled())
                chooser.setSelectedFiles(files);
            else
                chooser.setSelectedFile(files[0]);
            chooser.approveSelection();
            return null;
        });
    }

    /** Presses the named button of the next message dialog and returns its message. */
    static String answer(String buttonText) throws Exception {
        JOptionPane pane = awaitDialog(JOptionPane.class);
        return onEdt(() -> {
            String message = String.valueOf(pane.getMessage());
            button(pane, buttonText).doClick();
            return message;
        });
    }
}
