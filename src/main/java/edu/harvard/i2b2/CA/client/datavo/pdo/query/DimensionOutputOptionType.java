/*
 * Adds a dimensionname attribute to the output options inherited from OutputOptionType.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dimension_output_optionType")
public class DimensionOutputOptionType
    extends OutputOptionType
{

    /**
     * With no name given, the attribute is spelled dimensionname; it is optional, so it is left
     * out when marshalling while the field is null.
     */
    @XmlAttribute
    protected String dimensionname;

    public String getDimensionname() {
        return dimensionname;
    }

    public void setDimensionname(String value) {
        this.dimensionname = value;
    }

}
