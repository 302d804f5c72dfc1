/**
 * Places this package's bound XML types and root elements in the namespace given.
 */
@XmlSchema(namespace = "http://www.i2b2.org/xsd/hive/plugin/")
package edu.harvard.i2b2.CA.client.datavo.dnd;

import javax.xml.bind.annotation.XmlSchema;
