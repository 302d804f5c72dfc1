/*
 * Computes a MIC score and a Pearson coefficient for every unordered pair of concepts in
 * UserSession.ListConcepts, and stores one PairRowObject per pair in the session list that
 * TypeCalculation selects. GeneratePairResults runs the nested pair loop and the progress bar, and
 * hands each pair to one of two calculators. Pairs of expression concepts, or every pair when
 * GlobalVars.IsCorrelationOnly is set, use each concept's precomputed correlation vector. Other
 * pairs load both concepts' timed rows, merge them patient by patient into overlap vectors, and
 * then score those vectors. GlobalVars.toStopCalc is polled throughout so that a run can be
 * abandoned.
 */
package garrimex;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

public class PairCorrelationGenerator {

	/**
	 * Selects both the session list that GeneratePairResults replaces and fills, and which
	 * Overlaps routine builds the vectors for data-backed pairs.
	 */
	public CalcType TypeCalculation = CalcType.Normal;
	/**
	 * Passed unchanged as the bin count to MIC.CalcMICandPearsonSimple on both calculation paths.
	 */
	public int Nbins;
	/**
	 * When true, any concept whose FullPathKey contains "Diagnoses" gets the fixed chronic
	 * interval, which replaces whatever interval was chosen before.
	 */
	public boolean AllDgnChornic = false;
	/**
	 * Copied into each data-backed concept's ActiveTypeForCalc, which decides whose CalcItem
	 * supplies the validity interval when no manual interval is set.
	 */
	public CalcMethodType calcMethodType = CalcMethodType.Normal;
	/**
	 * Must be assigned before GeneratePairResults runs, because its first calls there are outside
	 * any exception handler.
	 */
	public JProgressBar ProgressBar;

	// Control Vector for generate 0 0 vectors for first call.
	public boolean GenerateEmptyPairs = false;

	/**
	 * Replaces the target session list before filling it; on a stop request or a pair whose data
	 * cannot be loaded the list is cleared, so callers see either every pair or none. A pair whose
	 * calculation throws, as constant correlation vectors do, is kept with NaN values.
	 */
	public void GeneratePairResults() {
		try {
			ArrayList<ConceptTypeObject> listCto = UserSession.ListConcepts;
			ArrayList<PairRowObject> listPr = null;
			if (TypeCalculation == CalcType.Normal) {
				UserSession.ListPairsNormal = new ArrayList<PairRowObject>();
				listPr = UserSession.ListPairsNormal;
			} else if (TypeCalculation == CalcType.Area) {
				UserSession.ListPairsArea = new ArrayList<PairRowObject>();
				listPr = UserSession.ListPairsArea;
			} else if (TypeCalculation == CalcType.Areaonly) {
				UserSession.ListPairsAreaOnly = new ArrayList<PairRowObject>();
				listPr = UserSession.ListPairsAreaOnly;
			}

			int pairID = 0;

			// Equals the number of passes of the inner loop, n(n-1)/2; for example, 5 concepts
			// give 10 pairs, and pairID ends at that value.
			int totalPairs = (listCto.size() * (listCto.size() - 1)) / 2;
			// preapare progress
			ProgressBar.setStringPainted(true);
			ProgressBar.setMinimum(1);
			ProgressBar.setMaximum(totalPairs);
			ProgressBar.setValue(0);
			ProgressBar.setString("");
			ProgressBar.updateUI();

			for (int i = 0; i < listCto.size(); i++) {
				for (int j = i + 1; j < listCto.size(); j++) {
					pairID++;
					try {
						// percentage completion changed
						double l = ((double) pairID - 1) / totalPairs;
						int pp = (int) (l * 100);
						ProgressBar.setString(String.valueOf(pp) + "%");
						ProgressBar.setValue(pairID);
						ProgressBar.updateUI();
					} catch (Exception ex_progress) {
					}

					ConceptTypeObject cto1 = listCto.get(i);
					ConceptTypeObject cto2 = listCto.get(j);
					PairRowObject prO = new PairRowObject();
					prO.typeOne = cto1;
					prO.typeTwo = cto2;
					prO.pairID = pairID;
					// These NaN defaults also remain when the vectors are too short or constant,
					// and during the empty-pairs pass.
					prO.Mic = Double.NaN;
					prO.Pearson = Double.NaN;
					if (GlobalVars.toStopCalc == true) {
						listPr.clear();
						return;
					}
					// calculate Mic and pearson
					try {
						// Either flag sends the pair to the precomputed-vector path; only pairs
						// with at least one non-expression concept under a cleared flag load data
						// rows.
						boolean areBothExpression = prO.typeOne.isExpressionType && prO.typeTwo.isExpressionType;
						if (GlobalVars.IsCorrelationOnly || areBothExpression) {
							// just calculate MIC and PEARSON with precalculated correlation
							if (!CalcMicAndPearsonCORRONLY(prO)) {
								listPr.clear();
								return;
							}
						} else {
							// calculate with datarange
							if (!CalcMicAndPearson(prO, AllDgnChornic)) {
								listPr.clear();
								return;
							}
						}
					} catch (Exception ex_calc) {
					}
					listPr.add(prO);
				}
			}
		} finally {
			// Runs on every exit, including a stop or a failed load, so the bar always returns to
			// READY at 0.
			try {
				// resset progress
				ProgressBar.setString("READY");
				ProgressBar.setValue(0);
				ProgressBar.updateUI();
			} catch (Exception ex_p) {
			}
		}

	}

	/**
	 * Scores the two concepts' stored corrVector lists directly, with no data loading and no
	 * interval handling; it has no failure return of its own.
	 */
	private boolean CalcMicAndPearsonCORRONLY(PairRowObject pr) {
		if (GenerateEmptyPairs) {// for first call
			return true;
		}
		// After these assignments pr.vector1 and pr.vector2 refer to the concepts' own lists, so
		// anything that later changes one is seen through the other.
		pr.vector1 = pr.typeOne.corrVector;
		pr.vector2 = pr.typeTwo.corrVector;
		float[] vec1 = new float[pr.typeOne.corrVector.size()];
		float[] vec2 = new float[pr.typeTwo.corrVector.size()];
		for (int i = 0; i < pr.typeOne.corrVector.size(); i++) {
			vec1[i] = pr.typeOne.corrVector.get(i);
		}
		for (int i = 0; i < pr.typeTwo.corrVector.size(); i++) {
			vec2[i] = pr.typeTwo.corrVector.get(i);
		}

		// The first element of the result is itself a list whose items 0 and 1 are strings, parsed
		// here as MIC and Pearson.
		ArrayList result = MIC.CalcMICandPearsonSimple(vec1, vec2, Nbins, 0);

		ArrayList MIC_P = (ArrayList) result.get(0);
		pr.Mic = Double.valueOf((String) MIC_P.get(0));
		pr.Pearson = Double.valueOf((String) MIC_P.get(1));

		pr.IsMicAndPearsonCalc = true;
		return true;
	}

	/**
	 * Builds overlap vectors from both concepts' timed data rows, then scores them. It returns
	 * false only when data loading fails or a stop is requested, and true otherwise, even if
	 * nothing was scored.
	 */
	private boolean CalcMicAndPearson(PairRowObject pr, boolean AllDgnChronic_val) {
		ConceptTypeObject cto1 = pr.typeOne;
		ConceptTypeObject cto2 = pr.typeTwo;

		// This writes to the shared concept objects, so the method type persists on them after the
		// pair is done.
		cto1.ActiveTypeForCalc = calcMethodType;
		cto2.ActiveTypeForCalc = calcMethodType;

		ArrayList<ConceptTypeDataRow> dt1 = null;
		ArrayList<ConceptTypeDataRow> dt2 = null;

		// In the empty-pairs pass dt1 and dt2 stay null, so the method must return at the
		// GenerateEmptyPairs check before the scan that reads them.
		if (GenerateEmptyPairs == false) {
			dt1 = ConceptDataProvider.GetConceptTypeData(cto1);
			dt2 = ConceptDataProvider.GetConceptTypeData(cto2);
			// The dialog appears only when no stop was requested; in either case false makes the
			// caller clear its whole list.
			if (dt1 == null || dt2 == null) {
				if (GlobalVars.toStopCalc == false) {
					JOptionPane.showMessageDialog(null, "Error getting data!");
				}
				return false;
			}
		}

		 String type1=cto1.TypeName;
		 String type2=cto2.TypeName;

		int valInt1 = 0;
		int valInt2 = 0;
		// if interval is set manualy - it overrides all intervals
		if (cto1.ValidInterval != 0) {
			valInt1 = cto1.ValidInterval;
			pr.validIntervalInfo = "Manual, " + String.valueOf(valInt1);
		} else {
			switch (cto1.ActiveTypeForCalc) {
			case Normal:
				if (cto1.NormalMt != null && cto1.NormalMt.CalcItem != null) {
					valInt1 = cto1.NormalMt.CalcItem.ValidInterval;
					pr.validIntervalInfo = "Normal, " + String.valueOf(valInt1);
				}
				break;
			case ZAK:
				if (cto1.ZAKMt != null && cto1.ZAKMt.CalcItem != null) {
					valInt1 = cto1.ZAKMt.CalcItem.ValidInterval;
					pr.validIntervalInfo = "LPF, " + String.valueOf(valInt1);
				}
				break;
			case ZAK1:
				if (cto1.ZAK1Mt != null && cto1.ZAK1Mt.CalcItem != null) {
					valInt1 = cto1.ZAK1Mt.CalcItem.ValidInterval;
					pr.validIntervalInfo = "LPFTot, " + String.valueOf(valInt1);
				}
				break;
			default:
				break;
			}
		}
		if (cto2.ValidInterval != 0) {
			valInt2 = cto2.ValidInterval;
			pr.validIntervalInfo2 = "Manual, " + String.valueOf(valInt2);
		} else {
			switch (cto2.ActiveTypeForCalc) {
			case Normal:
				if (cto2.NormalMt != null && cto2.NormalMt.CalcItem != null) {
					valInt2 = cto2.NormalMt.CalcItem.ValidInterval;
					pr.validIntervalInfo2 = "Normal, " + String.valueOf(valInt2);
				}
				break;
			case ZAK:
				if (cto2.ZAKMt != null && cto2.ZAKMt.CalcItem != null) {
					valInt2 = cto2.ZAKMt.CalcItem.ValidInterval;
					pr.validIntervalInfo2 = "LPF, " + String.valueOf(valInt2);
				}
				break;
			case ZAK1:
				if (cto2.ZAK1Mt != null && cto2.ZAK1Mt.CalcItem != null) {
					valInt2 = cto2.ZAK1Mt.CalcItem.ValidInterval;
					pr.validIntervalInfo2 = "LPFTot, " + String.valueOf(valInt2);
				}
				break;
			default:
				break;
			}
		}
		// This check runs last, so for a diagnosis concept it replaces even a manual interval, and
		// validIntervalInfo reports it as Chronic.
		if (AllDgnChronic_val) {
			if (cto1.FullPathKey.indexOf("Diagnoses") != -1) {
				valInt1 = 20999999;
				pr.validIntervalInfo = "Chronic, " + String.valueOf(valInt1);
			}
			if (cto2.FullPathKey.indexOf("Diagnoses") != -1) {
				valInt2 = 20999999;
				pr.validIntervalInfo2 = "Chronic, " + String.valueOf(valInt2);
			}
		}

		// Interval labels are already set at this point, so pairs from the empty-pairs pass still
		// carry them.
		if (GenerateEmptyPairs) {// for first call generate empty vectors 0 0 -> no data
									// range needed.
			return true;
		}

		int i, smI;
		String currPat = null;
		Overlaps ovr = new Overlaps();
		PatientResults patRes = null;
		ResultsInTimeItem rsItm;
		String secondPat;
		ResultsInTimeItem rsItmSc;
		int secondMatchIndex = 0;
		// Walks dt1 in order and gathers rows into patRes while the patient stays the same. On a
		// change of patient it first pulls that patient's rows from dt2, which is only scanned
		// forward from secondMatchIndex, so matches depend on both lists being grouped by patient
		// in the same order.
		for (i = 0; i < dt1.size(); i++) {
			if (GlobalVars.toStopCalc == true) {
				return false;
			}
			String thePat = dt1.get(i).Patient;
			if (currPat == null) {
				currPat = thePat;
				patRes = new PatientResults(currPat);
			} // do all vectorization for currentpatient
			if (!currPat.equals(thePat)) {
				// вливаем всех
				for (smI = secondMatchIndex; smI < dt2.size(); smI++) {
					if (GlobalVars.toStopCalc == true) {
						return false;
					}
					secondPat = dt2.get(smI).Patient;
					if (currPat.equals(secondPat)) {
						rsItmSc = new ResultsInTimeItem();
						rsItmSc.patient_num = secondPat;
						rsItmSc.ResValue = dt2.get(smI).Result;
						rsItmSc.StartDate = dt2.get(smI).Time;

						rsItmSc.EndDate = AddMinutes(dt2.get(smI).Time, valInt2);
						if (patRes.labTypeTwoResults == null) {
							patRes.labTypeTwoResults = new LabResultTable(type2, 1);
						}
						patRes.labTypeTwoResults.AddLabItem(rsItmSc);
						secondMatchIndex++;
					} else {
						// Once this patient has dt2 rows, the first foreign row ends its block,
						// and the scan resumes from that row for the next patient.
						if (patRes.labTypeTwoResults != null) {
							// этот таки надо взять
							secondMatchIndex = smI;
							break;
						}

						// A dt2 patient that sorts after the current one, ignoring case, means the
						// current patient has no dt2 rows. A dt2 patient that sorts before it is
						// skipped.
						if (currPat.compareToIgnoreCase(secondPat) < 0) {
							secondMatchIndex = smI;
							break;
						}
					}

				}
				// начинаем вычисление потихоньку
				if (patRes.labTypeTwoResults != null && patRes.labTypeOneResult != null) {
					ArrayList<String> patList = new ArrayList<String>();
					if (TypeCalculation == CalcType.Normal)
						ovr.CalculateOverlaping(patRes, pr.vector1, pr.vector2, patList, currPat);
					else if (TypeCalculation == CalcType.Area)
						ovr.CalculateOverlapingWithFace(patRes, pr.vector1, pr.vector2, patList, currPat, false, false);
					else if (TypeCalculation == CalcType.Areaonly)
						ovr.CalculateOverlapingWithFace(patRes, pr.vector1, pr.vector2, patList, currPat, true, false);
				}
				patRes = new PatientResults(currPat);
				currPat = thePat;
			}
			rsItm = new ResultsInTimeItem();
			rsItm.patient_num = currPat;

			rsItm.ResValue = dt1.get(i).Result;
			rsItm.StartDate = dt1.get(i).Time;

			// Each row is valid from its time until valInt1 minutes later; with an interval of 60,
			// a 10:00 row ends at 11:00.
			rsItm.EndDate = AddMinutes(rsItm.StartDate, valInt1);

			if (patRes.labTypeOneResult == null) {
				patRes.labTypeOneResult = new LabResultTable(type1, valInt1);
			}
			patRes.labTypeOneResult.AddLabItem(rsItm);
		}
		// впихиваем остатки типа второго
		for (smI = secondMatchIndex; currPat != null && smI < dt2.size(); smI++) {
			secondPat = dt2.get(smI).Patient;
			if (currPat.equals(secondPat)) {
				rsItmSc = new ResultsInTimeItem();
				rsItmSc.patient_num = secondPat;
				rsItmSc.ResValue = dt2.get(smI).Result;
				rsItmSc.StartDate = dt2.get(smI).Time;

				rsItmSc.EndDate = AddMinutes(rsItmSc.StartDate, valInt2);

				if (patRes.labTypeTwoResults == null) {
					patRes.labTypeTwoResults = new LabResultTable(type2, 1);
				}
				patRes.labTypeTwoResults.AddLabItem(rsItmSc);
				secondMatchIndex++;
			} else {
				if (currPat.compareToIgnoreCase(secondPat) < 0) {
					break; //next patient exists
				}
			}
		}
		// начинаем вычисление потихоньку
		if (patRes != null && patRes.labTypeTwoResults != null && patRes.labTypeOneResult != null) {
			ArrayList<String> patList = new ArrayList<String>();
			if (TypeCalculation == CalcType.Normal)
				ovr.CalculateOverlaping(patRes, pr.vector1, pr.vector2, patList, currPat);
			else if (TypeCalculation == CalcType.Area)
				ovr.CalculateOverlapingWithFace(patRes, pr.vector1, pr.vector2, patList, currPat, false, false);
			else if (TypeCalculation == CalcType.Areaonly)
				ovr.CalculateOverlapingWithFace(patRes, pr.vector1, pr.vector2, patList, currPat, true, false);
		}
		// When the vectors are rejected, true is still returned so the pair is kept, with NaN
		// scores and IsMicAndPearsonCalc false.
		if (IsArraysValid(pr) == false)
			return true; // has same values
		float[] vect1 = new float[pr.vector1.size()];
		for (i = 0; i < vect1.length; i++) {
			vect1[i] = pr.vector1.get(i);
		}
		float[] vect2 = new float[pr.vector2.size()];
		for (i = 0; i < vect2.length; i++) {
			vect2[i] = pr.vector2.get(i);
		}

		// mic for 2 vecors
		ArrayList result = MIC.CalcMICandPearsonSimple(vect1, vect2, Nbins, 0);
		ArrayList MIC_P = (ArrayList) result.get(0);

		pr.Mic = Double.valueOf((String) MIC_P.get(0));
		pr.Pearson = Double.valueOf((String) MIC_P.get(1));

		pr.IsMicAndPearsonCalc = true;

		return true;
	}

	/**
	 * Uses a GMT calendar with a zero offset, so adding minutes is plain clock arithmetic: 90
	 * minutes added to 23:00 gives 00:30 the next day.
	 */
	private Date AddMinutes(Date date, int minutes) {
		Calendar c = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
		c.setTime(date);
		c.add(Calendar.MINUTE, minutes);
		return c.getTime();
	}

	/**
	 * Returns false when vector1 has fewer than two values, or when either vector holds one
	 * repeated value; for example, [3, 3, 3] is rejected while [3, 4] passes.
	 */
	private boolean IsArraysValid(PairRowObject pr) {
		// Array check: too short or all values the same
		if (pr.vector1.size() < 2) {
			return false;
		}

		float vec1F = pr.vector1.get(0);
		boolean vec1TheSame = true;
		for (int i = 0; i < pr.vector1.size(); i++) {
			Float val1 = pr.vector1.get(i);
			// val1 is unboxed for the comparison, so values are compared, not object identity.
			if (val1 != vec1F) {
				vec1TheSame = false;
				break;
			}
		}
		if (vec1TheSame)
			return false;

		float vec2F = pr.vector2.get(0);
		boolean vec2TheSame = true;
		for (int i = 0; i < pr.vector2.size(); i++) {
			Float val2 = pr.vector2.get(i);
			if (val2 != vec2F) {
				vec2TheSame = false;
				break;
			}
		}
		if (vec2TheSame)
			return false;

		return true;
	}

}
