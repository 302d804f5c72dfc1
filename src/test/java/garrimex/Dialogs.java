package garrimex;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Runs code that may show JOptionPane dialogs, dismisses each one and returns their messages.
 */
public class Dialogs {
    public interface Action { void run() throws Exception; }

    public static List<String> Dismiss(Action action) throws Exception {
        List<String> messages = new ArrayList<String>();
        // A dialog is closed only on the tick after it was first seen showing: closing it before
        // its modal loop has started would leave that loop waiting for good.
        Set<Window> seen = new HashSet<Window>();
        // The timer fires on the event thread, which still runs while the action waits on a modal
        // dialog.
        Timer timer = new Timer(50, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && !seen.add(w)) {
                    // Assumes every showing dialog is a JOptionPane dialog whose pane is content
                    // component 0.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    messages.add(String.valueOf(pane.getMessage()));
                    w.dispose();
                }
            }
        });
        timer.start();
        try {
            action.run();
        } finally {
            // Stopped even when the action throws, so dialogs shown later are not closed by it.
            timer.stop();
        }
        // Messages in the order the dialogs were closed.
        return messages;
    }
}
