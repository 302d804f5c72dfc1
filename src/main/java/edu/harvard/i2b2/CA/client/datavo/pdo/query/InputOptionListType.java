/*
 * Groups two optional inputs, a patient list and an event list, written patient first when both
 * are set.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "input_option_listType", propOrder = {
    "patientList",
    "eventList"
})
public class InputOptionListType {

    // Neither element is required, so either field may be null after unmarshalling, and a null
    // field is left out when marshalling.
    @XmlElement(name = "patient_list")
    protected PatientListType patientList;
    @XmlElement(name = "event_list")
    protected EventListType eventList;

    public PatientListType getPatientList() {
        return patientList;
    }

    public void setPatientList(PatientListType value) {
        this.patientList = value;
    }

    public EventListType getEventList() {
        return eventList;
    }

    public void setEventList(EventListType value) {
        this.eventList = value;
    }

}
