/*
 * Keeps a list of CalcHistogramStorageItem records in memory and moves it to and from a
 * tab-separated text file, one record per line. LoadStorageFromFile builds a new storage from a
 * file, and SerializeStorage overwrites a file with the current list. Both use the same column
 * order, so a saved file loads back into the same records. Errors in either direction are shown in
 * a Swing dialog instead of being thrown.
 */
package garrimex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class CalcHistogramStorage
{
    public ArrayList
    CalcItems = new ArrayList();

    public CalcHistogramStorage()
    {
    }

    public void AddCalcItem(CalcHistogramStorageItem item)
    {
        CalcItems.add(item);
    }

    public void ClearItems()
    {
        CalcItems.clear();
    }


    /**
     * Reads each non-empty line as five tab-separated columns: type, min interval, max interval,
     * total count and histogram data. On any failure, such as a missing file, a short line or a
     * bad number, a dialog is shown. The storage then holds the items parsed before the failure,
     * so the result is never null.
     */
    public static CalcHistogramStorage LoadStorageFromFile(String filePath)
    {
        CalcHistogramStorage
        storage = new CalcHistogramStorage();

        try
        {
            BufferedReader
            sr = new BufferedReader(new FileReader(filePath));
            try
            {
            String line = null;
            while ((line = sr.readLine()) != null)
            {
                // Blank lines, such as one left by a trailing line break, are skipped before the
                // columns are split and parsed.
                if (line.equals(""))
                {
                    continue;
                }

                String[]
                lnArr = line.split("\t");

                String
                type = lnArr[0];

                double
                minInterval = Double.parseDouble(lnArr[1]);
                double
                maxInterval = Double.parseDouble(lnArr[2]);

                int
                intrCount = Integer.parseInt(lnArr[3]);

                String
                histoData = lnArr[4];

                CalcHistogramStorageItem
                itm = new CalcHistogramStorageItem(type,minInterval,maxInterval,intrCount,histoData);

               storage.AddCalcItem(itm);

            }

            }
            finally
            {
                // Closing in finally releases the file even when a row fails to parse partway
                // through.
                sr.close();
            }
            return storage;
        }

        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null,ex.toString());
        }
        return storage;
    }

    /**
     * Opens the file with append set to false, so its old contents are replaced by one line per
     * item in list order.
     */
    public void SerializeStorage(String path)
    {
        try
        {
            BufferedWriter
            sr = new BufferedWriter(new FileWriter(path,false));
            try
            {
                for(int i=0;i<CalcItems.size();i++)
                {
                    CalcHistogramStorageItem
                    itm = (CalcHistogramStorageItem)CalcItems.get(i);

                    // Columns are written in the order LoadStorageFromFile reads them. The line
                    // ends with CRLF, which readLine also accepts. Because Type is a String, each
                    // '\t' char is joined as text and not added as a number.
                    sr.write(itm.Type + '\t' + String.valueOf(itm.MinInterval) + '\t' + itm.MaxInterval + '\t' + itm.TotalCount + '\t' + itm.HistoData + "\r\n");

                }

            }
            finally
            {
                sr.close();
            }
        }

        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null,ex.toString());
        }


    }

}
