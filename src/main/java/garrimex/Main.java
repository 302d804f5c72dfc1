/*
 * Reads the settings, then for each concept name from the fourth argument on builds a LAB concept
 * with the given valid interval, caches its data locally and reads the rows back into
 * UserSession.ListConcepts. Once every concept is loaded, the pair generator runs with the chosen
 * calculation type and bin count, and each pair in the UserSession list for that type is printed
 * as one tab-separated line.
 */
package garrimex;

import java.util.ArrayList;

import javax.swing.JProgressBar;

/**
 * Runs one analysis: reads the settings, caches and loads each named concept's data from the
 * database, correlates every pair and prints one line per pair.
 */
public class Main {

	public static void main(String[] args) {
		// Five arguments is the least: a mode, a bin count, an interval and two concept names, so
		// at least one pair can be formed.
		if (args.length < 5) {
			System.out.println("Usage: garrimex.Main <Normal|Area|Areaonly> <bins> <valid interval in minutes> <concept name> <concept name> [...]");
			return;
		}
		GlobalVars.GetProperties();
		for (int i = 3; i < args.length; i++) {
			ConceptTypeObject cto = new ConceptTypeObject(args[i], args[i]);
			cto.Type = ConceptType.LAB;
			cto.ValidInterval = Integer.parseInt(args[2]);
			// The cache must be written before the read on the next line, which reads from it.
			ConceptDataProvider.CopyDataLocally(cto);
			ArrayList<ConceptTypeDataRow> rows = ConceptDataProvider.GetConceptTypeData_OBS(cto);
			// A null read stops the whole run before any pair is computed, so nothing is printed.
			if (rows == null) {
				return;
			}
			cto.ArrResults = rows;
			UserSession.ListConcepts.add(cto);
		}
		PairCorrelationGenerator gen = new PairCorrelationGenerator();
		// valueOf matches the constant name exactly, so "area" throws IllegalArgumentException
		// where "Area" works.
		gen.TypeCalculation = CalcType.valueOf(args[0]);
		gen.Nbins = Integer.parseInt(args[1]);
		gen.ProgressBar = new JProgressBar();
		gen.GeneratePairResults();

		// Normal's list is the default; only Area and Areaonly choose another list.
		ArrayList<PairRowObject> pairs = UserSession.ListPairsNormal;
		if (gen.TypeCalculation == CalcType.Area) {
			pairs = UserSession.ListPairsArea;
		} else if (gen.TypeCalculation == CalcType.Areaonly) {
			pairs = UserSession.ListPairsAreaOnly;
		}
		for (PairRowObject pr : pairs) {
			System.out.println(pr.typeOne.TypeName + "\t" + pr.typeTwo.TypeName + "\t" + pr.Mic + "\t" + pr.Pearson + "\t" + pr.vector1.size());
		}
	}
}
