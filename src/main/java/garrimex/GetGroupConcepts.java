package garrimex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetGroupConcepts complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetGroupConcepts">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetGroupConcepts", propOrder = {
    "key",
    "cType"
})
public class GetGroupConcepts {

    // Both are optional (minOccurs 0); cType is plain text here rather than the ConceptType enum
    // the JDBC layer takes.
    protected String key;
    protected String cType;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the cType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCType() {
        // Returns null when the cType element was absent.
        return cType;
    }

    /**
     * Sets the value of the cType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCType(String value) {
        // Stores any string without checking it against ConceptType values.
        this.cType = value;
    }

}
