/*
 * Root patient_set element holding repeated patient elements typed by this package's PatientType,
 * not the dnd class of the same name.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "patient"
})
@XmlRootElement(name = "patient_set")
public class PatientSet {

    @XmlElement(required = true)
    protected List<PatientType> patient;

    // Returns the field itself, made empty on first access, so changes to the returned list are
    // what gets marshalled.
    public List<PatientType> getPatient() {
        if (patient == null) {
            patient = new ArrayList<PatientType>();
        }
        return this.patient;
    }

}
