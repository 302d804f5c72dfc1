/**
 * Puts the message types and root elements of this package in the namespace given.
 */
@XmlSchema(namespace = "http://www.i2b2.org/xsd/hive/msg/1.1/")
package edu.harvard.i2b2.CA.client.datavo.i2b2message;

import javax.xml.bind.annotation.XmlSchema;
