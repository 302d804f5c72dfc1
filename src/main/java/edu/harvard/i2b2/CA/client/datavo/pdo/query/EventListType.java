package edu.harvard.i2b2.CA.client.datavo.pdo.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type event_listType of the pdo query messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "event_listType")
public class EventListType {

}
