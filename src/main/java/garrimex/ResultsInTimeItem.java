/*
 * One patient result value, with the time span from StartDate to EndDate.
 */
package garrimex;

import java.util.Date;

public class ResultsInTimeItem {
    public  String patient_num;
    public  Date StartDate;
    public  Date EndDate;
    public  float ResValue;
    public  boolean IsVectorized = false;
}
