/*
 * Describes one concept: its name, description, type, path key and results, with optional group
 * members and settings for each calculation method. A non-null GroupElements list marks a grouped
 * concept, and ConceptDataProvider then merges its members' ArrResults.
 */
package garrimex;

import java.util.ArrayList;

public class ConceptTypeObject
{
    public String
    TypeName;
    
    public String
    Description;
    
    public int
    ValidInterval;
    
    public ConceptType
    Type = ConceptType.LAB;

    public boolean
    isExpressionType = false;

    public int
    DataLength = 0;

    public String
    FullPathKey;
    
    public String
    ConceptXml;

    /**
     * Null for a single concept; ConceptDataProvider then reads this object's own ArrResults
     * instead of the members' lists.
     */
    public ArrayList<ConceptTypeObject>
    GroupElements = null;

    /**
     * The list is untyped, but ConceptDataProvider casts every entry to ConceptTypeDataRow.
     */
    public ArrayList
    ArrResults = new ArrayList();

    public ArrayList<Float>
    corrVector = new ArrayList<Float>();

    //all kind of ZAK methods
    public CalcValidIntervalMethod
    NormalMt = null;

    public CalcValidIntervalMethod
    ZAKMt = null;

    public CalcValidIntervalMethod
    ZAK1Mt = null;

    //decides which algorithm better calculates optimum interval
    public CalcMethodType
    ActiveTypeForCalc = CalcMethodType.Normal;

    
    public ConceptTypeObject(String Name)
    {
	TypeName = Name;
    }
    
    public ConceptTypeObject(String name,String desc)
    {
	TypeName = name; Description = desc;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a size that is not an integer, such as
     * 12.0.
     */
    public ConceptTypeObject(String name,String desc,String size)
    {
        TypeName = name; Description = desc;
        DataLength = Integer.parseInt(size);
    }
}
