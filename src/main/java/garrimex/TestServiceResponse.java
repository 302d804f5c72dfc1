package garrimex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TestServiceResponse complex type, an element of the service namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TestServiceResponse")
public class TestServiceResponse {

}
