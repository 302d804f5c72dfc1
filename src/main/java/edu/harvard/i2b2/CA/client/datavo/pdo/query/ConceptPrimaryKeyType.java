/*
 * Identifies a concept by one required concept_path string bound through the field; the accessors
 * pass it through unchecked, so the path's format is not enforced here.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "concept_primary_key_Type", propOrder = {
    "conceptPath"
})
public class ConceptPrimaryKeyType {

    @XmlElement(name = "concept_path", required = true)
    protected String conceptPath;

    public String getConceptPath() {
        return conceptPath;
    }

    public void setConceptPath(String value) {
        this.conceptPath = value;
    }

}
