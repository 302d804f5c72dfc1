/*
 * Pairs one patient's two result tables, one per concept, for overlap calculation.
 */
package garrimex;

public class PatientResults {

    public  String patient_num;
    public  LabResultTable labTypeOneResult;
    public  LabResultTable labTypeTwoResults;
    
    public PatientResults(String patient)
    {
    	patient_num=patient;
    }
}
