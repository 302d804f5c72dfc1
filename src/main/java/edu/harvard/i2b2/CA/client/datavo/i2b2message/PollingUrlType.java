/*
 * Maps an element whose text content is kept in value and whose required interval_ms attribute
 * holds an int, read and written through the fields.
 */
package edu.harvard.i2b2.CA.client.datavo.i2b2message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "polling_urlType", propOrder = {
    "value"
})
public class PollingUrlType {

    @XmlValue
    protected String value;
    // The field is a primitive int, so it never holds null; a new instance reports 0 until it is
    // set or unmarshalled.
    @XmlAttribute(name = "interval_ms", required = true)
    protected int intervalMs;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIntervalMs() {
        return intervalMs;
    }

    public void setIntervalMs(int value) {
        this.intervalMs = value;
    }

}
