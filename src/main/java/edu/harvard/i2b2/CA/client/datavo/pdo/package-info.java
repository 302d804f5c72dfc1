/**
 * Assigns this package's bound XML types and root elements the namespace given.
 */
@XmlSchema(namespace = "http://www.i2b2.org/xsd/hive/pdo/1.1/")
package edu.harvard.i2b2.CA.client.datavo.pdo;

import javax.xml.bind.annotation.XmlSchema;
