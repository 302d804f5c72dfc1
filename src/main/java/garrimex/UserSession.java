package garrimex;

import java.util.ArrayList;

/**
 * The concepts of the current session and the pair results of each calculation type.
 */
public class UserSession
{
    public static ArrayList<ConceptTypeObject>
    ListConcepts = new ArrayList<ConceptTypeObject>();

    /**
     * One list per calculation type; Main prints the list that matches the chosen mode.
     */
    public static ArrayList<PairRowObject>
    ListPairsNormal = new ArrayList<PairRowObject>();

    public static ArrayList<PairRowObject>
    ListPairsArea = new ArrayList<PairRowObject>();

    public static ArrayList<PairRowObject>
    ListPairsAreaOnly = new ArrayList<PairRowObject>();
}
