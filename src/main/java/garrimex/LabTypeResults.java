/*
 * Gathers result items, in insertion order, under the lab type name given at construction.
 */
package garrimex;

import java.util.ArrayList;

public class LabTypeResults 
{   
    public ArrayList ArrRes = new ArrayList();
    public String Labtype;

    public LabTypeResults(String lbType)
    {
        Labtype = lbType;
    }
      public void AddNewItem(ResultsInTimeItem item)
      {
      	ArrRes.add(item); 
      }
}
