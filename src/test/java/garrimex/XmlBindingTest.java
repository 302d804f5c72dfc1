/*
 * Checks the JAXB bindings. A GetConceptData request is written in the service namespace with
 * escaped text and reads back unchanged. An empty GetGroupConceptDataResponse keeps its element
 * name through a round trip. The i2b2 PDO concept and pid sets unmarshal with their child counts.
 */
package garrimex;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.Test;

import edu.harvard.i2b2.CA.client.datavo.pdo.ConceptSet;
import edu.harvard.i2b2.CA.client.datavo.pdo.PidSet;

public class XmlBindingTest {
    @Test
    public void ServiceRequestsAndResponsesRoundTrip() throws Exception {
        // A context built from a package name finds its classes through that package's
        // ObjectFactory or jaxb.index.
        JAXBContext context = JAXBContext.newInstance("garrimex");
        ObjectFactory factory = new ObjectFactory();
        GetConceptData request = factory.createGetConceptData();
        request.setConceptid("Glucose & more");
        request.setTime("2010/01/01 00:00:00");
        request.setType("LB");
        StringWriter xml = new StringWriter();
        // The factory's JAXBElement wrapper supplies the root element name and namespace for the
        // marshaller.
        context.createMarshaller().marshal(factory.createGetConceptData(request), xml);
        assertTrue(xml.toString().contains("xmlns:ns2=\"http://CRCDataService/\""));
        assertTrue(xml.toString().contains("<conceptid>Glucose &amp; more</conceptid>"));

        // Unmarshalling yields a JAXBElement, so the bean is taken with getValue.
        JAXBElement back = (JAXBElement) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        GetConceptData read = (GetConceptData) back.getValue();
        assertEquals("Glucose & more", read.getConceptid());
        assertEquals("2010/01/01 00:00:00", read.getTime());
        assertEquals("LB", read.getType());

        xml = new StringWriter();
        context.createMarshaller().marshal(factory.createGetGroupConceptDataResponse(factory.createGetGroupConceptDataResponse()), xml);
        back = (JAXBElement) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals("GetGroupConceptDataResponse", back.getName().getLocalPart());
        assertTrue(back.getValue() instanceof GetGroupConceptDataResponse);
    }

    @Test
    public void PdoSetsAreRead() throws Exception {
        JAXBContext context = JAXBContext.newInstance("edu.harvard.i2b2.CA.client.datavo.pdo");
        String ns = "xmlns:p=\"http://www.i2b2.org/xsd/hive/pdo/1.1/\"";
        ConceptSet concepts = (ConceptSet) context.createUnmarshaller().unmarshal(
                new StringReader("<p:concept_set " + ns + "><concept/><concept/></p:concept_set>"));
        assertEquals(2, concepts.getConcept().size());
        PidSet pids = (PidSet) context.createUnmarshaller().unmarshal(new StringReader("<p:pid_set " + ns + "><pid/></p:pid_set>"));
        assertEquals(1, pids.getPid().size());
    }
}
