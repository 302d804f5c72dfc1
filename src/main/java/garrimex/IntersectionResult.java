/*
 * Plain holder of a result item, next date, flag and current index.
 */
package garrimex;

import java.util.Date;

public class IntersectionResult {
    public ResultsInTimeItem item;
    public Date nextHitDate = null;
    public boolean allDatesAreEarlier = false;
    public int CurrentIndex = 0;
    
}
