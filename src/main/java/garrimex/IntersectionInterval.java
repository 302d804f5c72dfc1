/*
 * Gives the whole minutes between a start and an end date, never negative.
 */
package garrimex;

import java.util.Date;

public class IntersectionInterval {
    public Date StartTime;
    public Date EndTime;
 
   public int LenghtOfTime() {
      // The same Date object on both sides, or either date null, yields 0; each time is shifted by
      // its own zone offset before subtracting.
      if (this.StartTime != this.EndTime && StartTime != null && EndTime != null )  {
              long dateDiff = Math.abs(this.EndTime.getTime() - this.EndTime.getTimezoneOffset() * 60 * 1000 - (this.StartTime.getTime() - this.StartTime.getTimezoneOffset() * 60 * 1000));
              return (int)(((dateDiff/1000)/60));
            }
            else 
                return 0;
   }
    
}
