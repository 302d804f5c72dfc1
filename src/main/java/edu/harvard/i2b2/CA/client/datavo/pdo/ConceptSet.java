/*
 * Root concept_set element holding a repeated list of concept elements, which its getter builds
 * lazily.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "concept"
})
@XmlRootElement(name = "concept_set")
public class ConceptSet {

    @XmlElement(required = true)
    protected List<ConceptType> concept;

    // There is no setter, so callers add to the returned live list; the getter creates it empty on
    // the first call if unmarshalling left it null.
    public List<ConceptType> getConcept() {
        if (concept == null) {
            concept = new ArrayList<ConceptType>();
        }
        return this.concept;
    }

}
