/*
 * Holds one valid-interval result: a type label, the interval, its count, a bin number, histogram
 * data as text, and an approval flag that starts false.
 */
package garrimex;

public class CalcValidIntervalItem
{   
    public CalcValidIntervalItem(String tp,int valIntr,int intrCnt,int binNum,String histData)
    {
        Type = tp;
        ValidInterval = valIntr;
        IntervalCount = intrCnt;
        BinNumber = binNum;
        HistoData = histData;
    }
    
    public String
    Type;
    
    public int
    ValidInterval;
    
    public int
    IntervalCount;
    
    public int
    BinNumber;
    
    public String
    HistoData;
    
    public boolean
    IsApprovedByAlg = false;
}
