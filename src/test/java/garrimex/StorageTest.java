/*
 * Round-trips the histogram and valid-interval storages through files in a JUnit temporary folder.
 * It also checks how loading handles blank and malformed lines, with the error messages collected
 * by Dialogs.Dismiss.
 */
package garrimex;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StorageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void HistogramStorageRoundTrips() throws Exception {
        CalcHistogramStorage storage = new CalcHistogramStorage();
        // The item fields are, in order: type, min interval, max interval, total count and
        // histogram text, as the checks below read them back.
        storage.AddCalcItem(new CalcHistogramStorageItem("Glucose", 0.5, 90, 12, "1,2,3"));
        storage.AddCalcItem(new CalcHistogramStorageItem("Sodium", 10, 20, 3, "4"));
        String path = folder.newFile().getPath();
        storage.SerializeStorage(path);
        CalcHistogramStorage loaded = CalcHistogramStorage.LoadStorageFromFile(path);
        assertEquals(2, loaded.CalcItems.size());
        CalcHistogramStorageItem first = (CalcHistogramStorageItem) loaded.CalcItems.get(0);
        assertEquals("Glucose", first.Type);
        assertEquals(0.5, first.MinInterval, 0);
        assertEquals(90, first.MaxInterval, 0);
        assertEquals(12, first.TotalCount);
        assertEquals("1,2,3", first.HistoData);
        assertEquals("Sodium", ((CalcHistogramStorageItem) loaded.CalcItems.get(1)).Type);
    }

    @Test
    public void ValIntervalStorageRoundTrips() throws Exception {
        CalcValIntervalStorage storage = new CalcValIntervalStorage();
        storage.AddCalcItem(new CalcValidIntervalItem("Glucose", 60, 7, 3, "1,2"));
        String path = folder.newFile().getPath();
        storage.SerializeStorage(path);
        CalcValidIntervalItem item = (CalcValidIntervalItem) CalcValIntervalStorage.LoadStorageFromFile(path).CalcItems.get(0);
        assertEquals("Glucose", item.Type);
        assertEquals(60, item.ValidInterval);
        assertEquals(7, item.IntervalCount);
        assertEquals(3, item.BinNumber);
        assertEquals("1,2", item.HistoData);
    }

    @Test
    public void BlankLinesAreSkippedAndABadLineKeepsTheItemsBeforeIt() throws Exception {
        File hist = folder.newFile();
        // Five tab-separated fields per line with CRLF endings. b loads after the blank line; c
        // fails on "one" as a number and loading stops there, so d is not read and two items
        // remain.
        Files.write(hist.toPath(), "a\t1\t2\t3\tx\r\n\r\nb\t1\t2\t3\ty\r\nc\tone\t2\t3\tz\r\nd\t1\t2\t3\tw\r\n".getBytes());
        File val = folder.newFile();
        // The c line has only three fields, so reading the fourth throws
        // ArrayIndexOutOfBoundsException, and a and b remain.
        Files.write(val.toPath(), "a\t1\t2\t3\tx\r\n\r\nb\t1\t2\t3\ty\r\nc\t1\t2\n".getBytes());
        CalcHistogramStorage[] h = new CalcHistogramStorage[1];
        CalcValIntervalStorage[] v = new CalcValIntervalStorage[1];
        // The one-element arrays let the lambda hand the storages out, since locals it captures
        // must be effectively final.
        List<String> shown = Dialogs.Dismiss(() -> {
            h[0] = CalcHistogramStorage.LoadStorageFromFile(hist.getPath());
            v[0] = CalcValIntervalStorage.LoadStorageFromFile(val.getPath());
        });
        assertEquals(2, h[0].CalcItems.size());
        assertEquals(2, v[0].CalcItems.size());
        assertEquals("java.lang.NumberFormatException: For input string: \"one\"", shown.get(0));
        // The message text comes from the JVM, so this check depends on the runtime's wording.
        assertEquals("java.lang.ArrayIndexOutOfBoundsException: Index 3 out of bounds for length 3", shown.get(1));
    }
}
