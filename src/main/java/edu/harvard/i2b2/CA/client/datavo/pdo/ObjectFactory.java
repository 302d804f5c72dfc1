/*
 * Registry that JAXB scans to learn the pdo classes, with one no-argument factory method for each
 * bound class and nested class, each returning a fresh, unpopulated instance. Only patient_data
 * has an element declaration in this factory, so PatientDataType values are wrapped in a
 * JAXBElement to be written as that top-level element.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name shared by every patient_data wrapper; it must match the namespace and name in
     * the declaration on createPatientData.
     */
    private final static QName _PatientData_QNAME = new QName("http://www.i2b2.org/xsd/hive/pdo/1.1/", "patient_data");

    /**
     * JAXB needs a public no-argument constructor to instantiate the registry.
     */
    public ObjectFactory() {
    }

    /**
     * Nested classes such as PidType.PatientMapId get their own factory methods, named by joining
     * the outer and inner class names.
     */
    public PidType.PatientMapId createPidTypePatientMapId() {
        return new PidType.PatientMapId();
    }

    public ObservationType.NvalNum createObservationTypeNvalNum() {
        return new ObservationType.NvalNum();
    }

    public PidType createPidType() {
        return new PidType();
    }

    public ObservationType.ObserverCd createObservationTypeObserverCd() {
        return new ObservationType.ObserverCd();
    }

    public PidSet createPidSet() {
        return new PidSet();
    }

    public ConceptSet createConceptSet() {
        return new ConceptSet();
    }

    public ObserverType createObserverType() {
        return new ObserverType();
    }

    public EventType.EventId createEventTypeEventId() {
        return new EventType.EventId();
    }

    public EventSet createEventSet() {
        return new EventSet();
    }

    public ObservationType.ModifierCd createObservationTypeModifierCd() {
        return new ObservationType.ModifierCd();
    }

    public ObservationType createObservationType() {
        return new ObservationType();
    }

    public EventType createEventType() {
        return new EventType();
    }

    public PatientDataType createPatientDataType() {
        return new PatientDataType();
    }

    public ObservationType.LocationCd createObservationTypeLocationCd() {
        return new ObservationType.LocationCd();
    }

    public ObservationSet createObservationSet() {
        return new ObservationSet();
    }

    public ObservationType.ConceptCd createObservationTypeConceptCd() {
        return new ObservationType.ConceptCd();
    }

    public BlobType createBlobType() {
        return new BlobType();
    }

    public ParamType createParamType() {
        return new ParamType();
    }

    public PatientSet createPatientSet() {
        return new PatientSet();
    }

    public PatientType createPatientType() {
        return new PatientType();
    }

    public ConceptType createConceptType() {
        return new ConceptType();
    }

    public ObservationType.ValueflagCd createObservationTypeValueflagCd() {
        return new ObservationType.ValueflagCd();
    }

    public ObservationType.EventId createObservationTypeEventId() {
        return new ObservationType.EventId();
    }

    public ObserverSet createObserverSet() {
        return new ObserverSet();
    }

    /**
     * Wraps the given value so it can be marshalled as a top-level patient_data element of
     * declared type PatientDataType. The null scope makes this a global declaration rather than
     * one local to another class, and the value is placed in the wrapper as passed.
     */
    @XmlElementDecl(namespace = "http://www.i2b2.org/xsd/hive/pdo/1.1/", name = "patient_data")
    public JAXBElement<PatientDataType> createPatientData(PatientDataType value) {
        return new JAXBElement<PatientDataType>(_PatientData_QNAME, PatientDataType.class, null, value);
    }

}
