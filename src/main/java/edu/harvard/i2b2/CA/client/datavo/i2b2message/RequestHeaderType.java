/*
 * Binds a request header that holds one optional result_waittime_ms element as an int.
 */
package edu.harvard.i2b2.CA.client.datavo.i2b2message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "request_headerType", propOrder = {
    "resultWaittimeMs"
})
public class RequestHeaderType {

    // The element is not required and the field is primitive, so when the element is absent the
    // field keeps its default of 0, and that cannot be told apart from an explicit 0.
    @XmlElement(name = "result_waittime_ms")
    protected int resultWaittimeMs;

    public int getResultWaittimeMs() {
        return resultWaittimeMs;
    }

    public void setResultWaittimeMs(int value) {
        this.resultWaittimeMs = value;
    }

}
