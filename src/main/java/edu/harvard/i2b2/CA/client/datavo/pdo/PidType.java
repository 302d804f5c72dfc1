package edu.harvard.i2b2.CA.client.datavo.pdo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type pidType of the pdo namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pidType")
public class PidType {

    // Anonymous nested type, so nested classes of one simple name do not clash as XML types.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PatientMapId {

    }

}
