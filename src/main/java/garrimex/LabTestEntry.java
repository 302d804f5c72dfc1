/*
 * Plain holder pairing a test date with its measured value.
 */
package garrimex;

import java.util.Date;

public class LabTestEntry {
    
    public Date TestDate;
    public float LabValue;
     
}
