/*
 * Keeps a list of CalcValidIntervalItem records and saves or loads it as a tab-separated text
 * file, one record per line. Load and save follow CalcHistogramStorage, but the columns here are
 * type, valid interval, interval count, bin number and histogram data, with the three middle ones
 * as integers. Failures are reported in a Swing dialog and are not rethrown.
 */
package garrimex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class CalcValIntervalStorage
{
    public ArrayList
    CalcItems = new ArrayList();

    public CalcValIntervalStorage(){}

    public void AddCalcItem(CalcValidIntervalItem itm)
    {
        CalcItems.add(itm);
    }

    public void ClearItems()
    {
        CalcItems.clear();
    }

    /**
     * Builds a new storage from the file. Blank lines are skipped, and every other line needs five
     * tab-separated columns. If reading or parsing fails, a dialog is shown and the items parsed
     * so far are returned, never null.
     */
    public static CalcValIntervalStorage LoadStorageFromFile(String filePath)
    {
        CalcValIntervalStorage
        storage = new CalcValIntervalStorage();

        try
        {
            BufferedReader
            sr = new BufferedReader(new FileReader(filePath));
            try
            {
            String line = null;
            while ((line = sr.readLine()) != null)
            {
                if (line.equals(""))
                {
                    continue;
                }

                String[]
                lnArr = line.split("\t");

                String
                type = lnArr[0];

                // Integer.parseInt rejects decimals, so a value such as 12.5 in this column ends
                // the load through the catch.
                int
                valInterval = Integer.parseInt(lnArr[1]);

                int
                intrCount = Integer.parseInt(lnArr[2]);

                int
                binNum = Integer.parseInt(lnArr[3]);

                String
                histoData = lnArr[4];

                // IsApprovedByAlg is not stored in the file, so every loaded item starts with it
                // false.
                CalcValidIntervalItem
                itm = new CalcValidIntervalItem(type,valInterval,intrCount,binNum,histoData);

               storage.AddCalcItem(itm);

            }

            }
            finally
            {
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
     * Replaces the file contents, since append is false, with every item in list order;
     * IsApprovedByAlg is not written.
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
                    CalcValidIntervalItem
                    itm = (CalcValidIntervalItem)CalcItems.get(i);

                    // Columns are written in the order LoadStorageFromFile reads them, ending with
                    // CRLF, which readLine treats as a line end.
                    sr.write(itm.Type + '\t' + itm.ValidInterval + '\t' + itm.IntervalCount + '\t' + itm.BinNumber + '\t' + itm.HistoData + "\r\n");

                }
            }
            finally
            {
                sr.close();
            }
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null,ex.toString());
        }


    }


}
