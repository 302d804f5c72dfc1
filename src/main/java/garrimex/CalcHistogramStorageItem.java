/*
 * Holds one saved histogram calculation: a type label, min and max interval, total count and the
 * histogram data as text.
 */
package garrimex;

public class CalcHistogramStorageItem
{
	public String
	Type;
	
	public double
	MinInterval;
	
	public double
	MaxInterval;
	
	public int
	TotalCount;
	
	public String
	HistoData;
	
	public CalcHistogramStorageItem(String tp,double minIntr,double maxIntr,int totalCnt,String histData)
	{
	    Type = tp ; MinInterval= minIntr; MaxInterval = maxIntr; 
		TotalCount = totalCnt; HistoData = histData;		
	}
}
