/*
 * Wraps a single facility name, bound to the required facility_name element through field access;
 * the accessors pass the value through with no checks, so a null can be stored.
 */
package edu.harvard.i2b2.CA.client.datavo.i2b2message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "facilityType", propOrder = {
    "facilityName"
})
public class FacilityType {

    @XmlElement(name = "facility_name", required = true)
    protected String facilityName;

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String value) {
        this.facilityName = value;
    }

}
