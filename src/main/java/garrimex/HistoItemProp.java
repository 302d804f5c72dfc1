/*
 * Plain holder of a lower bound, an upper bound and a count.
 */
package garrimex;

public class HistoItemProp {
    public double LowerRangeNum ;
    public double UpperRangeNum ;
    public int Count;
    public HistoItemProp() {
        
    }
}
