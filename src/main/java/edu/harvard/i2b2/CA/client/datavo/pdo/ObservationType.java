package edu.harvard.i2b2.CA.client.datavo.pdo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type observationType of the pdo namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "observationType")
public class ObservationType {

    // Anonymous nested type, so nested classes of one simple name do not clash as XML types.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class NvalNum {

    }

    /**
     * Kept anonymous like NvalNum; a named nested type becomes a global XML type and could clash
     * with another class's nested type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ObserverCd {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ModifierCd {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LocationCd {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ConceptCd {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ValueflagCd {

    }

    /**
     * EventType also nests an EventId; both stay anonymous so the two never collide.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class EventId {

    }

}
