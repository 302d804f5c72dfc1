package edu.harvard.i2b2.CA.client.datavo.pdo.query;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Timing of a query; "any" is FilterListType's default.
 */
@XmlType(name = "query_timingType")
@XmlEnum
public enum QueryTimingType {

    /**
     * The XML value is the lowercase "any"; the constant name never appears in XML.
     */
    @XmlEnumValue("any")
    ANY

}
