/*
 * Collects result items under a lab type name, taking the valid interval in minutes from the first
 * item added.
 */
package garrimex;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LabResultTable 
{
    public String labType;
    public int validInterval = 0;
    public float ScaleAVG;
    public ArrayList LabResultsForPat = new ArrayList();
    public static DateFormat myformat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    public LabResultTable(String lbType, int valInt)
    {
        labType = lbType;
    }
    
     public void AddLabItem(ResultsInTimeItem item)
      {
        // Only while the interval is still 0 is it taken from the item's end-start gap, so a first
        // item with a zero gap lets the next item set it.
        if (validInterval == 0) {
            // Set the interval from the first item added 
        int timeDiff = (int) GetMinutes(item.EndDate, item.StartDate);
            validInterval = timeDiff;
       }
      	LabResultsForPat.add(item); 
       }

    private float GetMinutes(Date endDate, Date startDate) {
        // Zone offsets are removed before the absolute difference, which long division cuts to
        // whole minutes before it becomes a float.
        long dateDiff = Math.abs(endDate.getTime() - endDate.getTimezoneOffset() * 60 * 1000 - (startDate.getTime() - startDate.getTimezoneOffset() * 60 * 1000));
        return ((dateDiff/1000)/60);
    }
    
}
