/*
 * Pairs a count with an index; both start at zero.
 */
package garrimex;

class CountIndex
{
    public int
    Count;
    
    public int
    Index;
    
}
