/*
 * Holds one reference entry parsed from a tab-separated line: an ID, a description and a vector of
 * floats.
 */
package garrimex;

import java.util.ArrayList;

public class CorrOnlyDataSource
{
    public String
    ref_ID;

    public String
    Description;

    public ArrayList<Float>
    vector = new ArrayList<Float>();

    public String LoadFileLine(String line)
    {
     //parsing tab-separated file line: ID, description, comma-separated vector
     String[]
     lnElms = line.split("\t");
     ref_ID = lnElms[0];
     Description = lnElms[1];
     String[]
     vects = lnElms[2].split(",");

     // Values are appended, so for example the text 1,2.5 adds 1.0 and 2.5; loading a second line
     // into the same object extends the vector.
     for(int i=0;i<vects.length;i++)
     {
       vector.add(Float.valueOf(vects[i]));
     }
     return ref_ID;
    }
    

}
