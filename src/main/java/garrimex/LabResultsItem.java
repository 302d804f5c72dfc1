/*
 * Plain holder of a lab type, its interval and result rows.
 */
package garrimex;

import java.util.ArrayList;

public class LabResultsItem 
{
  public String LabType;
  public int ValidInterval;
  public ArrayList<ConceptTypeDataRow> Results;
    
}
