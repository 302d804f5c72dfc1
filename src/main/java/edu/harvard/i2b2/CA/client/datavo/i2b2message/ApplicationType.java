/*
 * Carries an application's name and version as two required child elements, which JAXB reads and
 * writes straight through the fields rather than through the accessors.
 */
package edu.harvard.i2b2.CA.client.datavo.i2b2message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder writes name before version, and it must list every element field or JAXB rejects
 * the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applicationType", propOrder = {
    "applicationName",
    "applicationVersion"
})
public class ApplicationType {

    @XmlElement(name = "application_name", required = true)
    protected String applicationName;
    @XmlElement(name = "application_version", required = true)
    protected String applicationVersion;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String value) {
        this.applicationName = value;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String value) {
        this.applicationVersion = value;
    }

}
