package garrimex;

/**
 * Parameters and results for one run of a valid-interval method, set field by field after
 * construction.
 */
public class CalcValidIntervalMethod
{
    public CalcValidIntervalMethod(){}
    
    public CalcMethodType
    MethodType;
    
    public int
    MajorHistSize; //major histogram division size;
    
    public int
    DrillHistoSize; //minor histogram division size
    
    public int
    PeakDepth; //depth of spikes observation;
    
    public int
    PercentMax; //maximum percent;
    
    public int
    CountAround; //number of intervals that we does observe;
    
    public CalcValidIntervalItem
    CalcItem;
    
    public CalcHistogramStorageItem
    HistoItem;
}
