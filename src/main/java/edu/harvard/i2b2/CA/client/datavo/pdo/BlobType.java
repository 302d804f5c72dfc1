package edu.harvard.i2b2.CA.client.datavo.pdo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type blobType of the pdo namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "blobType")
public class BlobType {

}
