/*
 * Holds one result row (patient, numeric result, time) and provides a sort that groups rows by
 * patient. Sort counts the rows for each patient and sorts the patient keys. It then gathers each
 * patient's rows, sorts them by date and appends them to the output.
 */
package garrimex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

public class ConceptTypeDataRow
{
    public String
    Patient;

    public float
    Result;

    public Date
    Time;

    /**
     * Returns a new list ordered by patient ID in string order and, within each patient, by
     * ascending time. For example, rows B@t2, A@t3, B@t1 come out as A@t3, B@t1, B@t2. The input
     * list is left unchanged. Each patient's scan walks the whole input, so the work grows with
     * patients times rows.
     */
    public static ArrayList<ConceptTypeDataRow> Sort(ArrayList<ConceptTypeDataRow> input)
    {
	ArrayList<ConceptTypeDataRow>
	result = new ArrayList<ConceptTypeDataRow>();
	Hashtable
	allPats = new Hashtable();

	int
	i=0;
	for(i=0;i<input.size();i++)
	{
	    if(allPats.containsKey(input.get(i).Patient)==false)
	    {
		allPats.put(input.get(i).Patient,1);
	    }
	    else
	    {
		allPats.put(input.get(i).Patient,((Integer)allPats.get(input.get(i).Patient)).intValue()+1);
	    }
	}

	String[]
	tempKeys = new String[allPats.size()];
	Iterator
	itr = allPats.keySet().iterator();
	i=0;
	while(itr.hasNext())
	{
	    String
	    thekey = (String)itr.next();

	    tempKeys[i]=thekey;
	    i++;
	}

	Arrays.sort(tempKeys);

	for(i=0;i<tempKeys.length;i++)
	{
	    // Each array is sized from the count kept in allPats, which matches the rows found below
	    // because both use the same Patient strings.
	    ConceptTypeDataRow[]
	    tempRows=new ConceptTypeDataRow[((Integer)allPats.get(tempKeys[i])).intValue()];

	    int
	    k=0;
	    for(int j=0;j<input.size();j++)
	    {
		if( input.get(j).Patient.equals(tempKeys[i]))
		{
		    tempRows[k]=input.get(j);
		    k++;
		}
	    }

	    // Arrays.sort on objects is stable, so rows with equal times keep their input order.
	    java.util.Arrays.sort(tempRows,new CompareByDate());

	    for(int l=0;l<tempRows.length;l++)
	    {
		result.add(tempRows[l]);
	    }
	}
	return result;
    }

    /**
     * Orders rows by Time, earliest first, and returns 0 for equal instants.
     */
    private static class CompareByDate implements Comparator
    {
	public final int compare(Object o1, Object o2)
	{
	    Date
	    v1 = ((ConceptTypeDataRow)o1).Time;

	    Date
	    v2 = ((ConceptTypeDataRow)o2).Time;

	    Calendar
	    cal1 = Calendar.getInstance();

	    Calendar
	    cal2 = Calendar.getInstance();

	    cal1.setTime(v1);
	    cal2.setTime(v2);

	    if(cal1.after(cal2))
	    {
		return 1;
	    }

	    if(cal2.after(cal1))
	    {
		return -1;
	    }

	    return 0;
	}
    }


}
