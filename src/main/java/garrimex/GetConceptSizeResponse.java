package garrimex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetConceptSizeResponse complex type, an element of the service namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetConceptSizeResponse")
public class GetConceptSizeResponse {

}
