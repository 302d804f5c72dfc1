/*
 * Shows a HistoFrame with three bins, checks its bin table, looks for its bars on screen and
 * closes it, which requires a real display for Robot's screen capture. Its parts are found by
 * walking the component tree: the table, the button and the first plain JPanel, which is taken as
 * the chart.
 */
package garrimex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HistoFrameTest {
    /**
     * Walks depth-first with each parent added before its children, so "first found" means first
     * in tree order.
     */
    static void Collect(Container c, List<Component> out) {
        for (Component child : c.getComponents()) {
            out.add(child);
            if (child instanceof Container) {
                Collect((Container) child, out);
            }
        }
    }

    @Test
    public void ShowsTheBarsAndTheBinTableAndCloseHidesIt() throws Exception {
        // With 30 and 0 as the last two arguments, the tested ranges are i*30 to (i+1)*30; the
        // third bin gives 2*30=60 to 90.
        HistoFrame frame = new HistoFrame(new String[] { "1", "2", "3" }, new double[][] { { 4, 1, 2 } },
                new String[] { "4", "1", "2" }, 30, 0);
        List<Component> parts = new ArrayList<Component>();
        Collect(frame.getContentPane(), parts);
        JTable table = null;
        JButton close = null;
        JPanel chart = null;
        for (Component c : parts) {
            if (c instanceof JTable) table = (JTable) c;
            if (c instanceof JButton) close = (JButton) c;
            // getClass() equality skips JPanel subclasses, so the chart is the first panel of
            // exactly that class.
            if (c.getClass() == JPanel.class && chart == null) chart = (JPanel) c;
        }
        SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
        // Polls for up to 100 times 50 ms, 5 s, until the table holds its three rows.
        for (int i = 0; i < 100 && table.getRowCount() < 3; i++) {
            Thread.sleep(50);
        }
        assertEquals(3, table.getRowCount());
        assertEquals("Bin No.", table.getColumnName(0));
        assertEquals("Time range in minutes", table.getColumnName(1));
        assertEquals("Number of intervals", table.getColumnName(2));
        assertEquals("1", table.getValueAt(0, 0));
        assertEquals("0 - 30", table.getValueAt(0, 1));
        assertEquals("4", table.getValueAt(0, 2));
        assertEquals("60 - 90", table.getValueAt(2, 1));

        // The bars are drawn in dark blue on the chart panel.
        boolean bars = false;
        // Up to 40 rounds of 100 ms: repaint, capture the chart's screen rectangle and compare
        // only the low 24 bits, so alpha does not matter.
        for (int i = 0; i < 40 && !bars; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(frame::repaint);
            Point at = chart.getLocationOnScreen();
            BufferedImage shot = new Robot().createScreenCapture(new Rectangle(at.x, at.y, chart.getWidth(), chart.getHeight()));
            for (int x = 0; x < shot.getWidth() && !bars; x++) {
                for (int y = 0; y < shot.getHeight() && !bars; y++) {
                    bars = (shot.getRGB(x, y) & 0xffffff) == (Color.blue.darker().getRGB() & 0xffffff);
                }
            }
        }
        assertTrue(bars);

        JButton button = close;
        // Close only hides the frame, so the test disposes of it afterwards.
        SwingUtilities.invokeAndWait(button::doClick);
        assertFalse(frame.isVisible());
        frame.dispose();
    }
}
