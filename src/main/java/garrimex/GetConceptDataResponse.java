package garrimex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetConceptDataResponse complex type, an element of the service namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetConceptDataResponse")
public class GetConceptDataResponse {

}
