/*
 * Holds one patient identifier, which JAXB reads from and writes to a required patient_id element
 * through the field; the getter and setter only pass the value through.
 */
package edu.harvard.i2b2.CA.client.datavo.dnd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "patientType", propOrder = {
    "patientId"
})
public class PatientType {

    @XmlElement(name = "patient_id", required = true)
    protected String patientId;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String value) {
        this.patientId = value;
    }

}
