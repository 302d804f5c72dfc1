/*
 * Holds one histogram bin: its bin number, its lower and upper interval bounds and the count that
 * falls in it.
 */
package garrimex;

public class BinInfo
{
    public int binNum;
    
    public double
    UpperInterval;
    
    public double
    LowerInterval;
    
    public int
    Count;
    
    public BinInfo(int bNum,double lowerInt,double upperInt,int cnt)
    {
        binNum = bNum; UpperInterval = upperInt;
        LowerInterval=lowerInt; Count = cnt;
    }
    
    
}
