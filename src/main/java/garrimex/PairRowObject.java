package garrimex;

import java.util.ArrayList;

/**
 * One result row for a concept pair, holding the paired vectors and their correlation scores.
 */
public class PairRowObject {

	public ConceptTypeObject typeOne;
	public ConceptTypeObject typeTwo;
	public double Mic;
	public double Pearson;
	public int VectCount;
	// here is vectors cache
	public ArrayList<Float> vector1 = new ArrayList<Float>();
	public ArrayList<Float> vector2 = new ArrayList<Float>();

	public int pairID;

	public boolean IsMicAndPearsonCalc = false;// if mic is calculated or not

	/**
	 * Text showing where the interval came from and its value, for example "Manual, 60".
	 */
	public String validIntervalInfo = "";
	public String validIntervalInfo2 = "";
}
