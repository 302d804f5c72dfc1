/*
 * Holds a global flag for individual versus group mode; at any time exactly one of IsIndividual
 * and IsGroup returns true.
 */
package garrimex;

class CurrentContextMode
{
    public static boolean
    Individual = false;
    
    public static boolean IsIndividual()
    {
	return (CurrentContextMode.Individual == true) ? true : false;
    }
    
    public static boolean IsGroup()
    {
	return (CurrentContextMode.Individual == false) ? true : false;
    }
}
