/*
 * Root pid_set element wrapping a repeated pid list that is only reachable through its getter.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pid"
})
@XmlRootElement(name = "pid_set")
public class PidSet {

    @XmlElement(required = true)
    protected List<PidType> pid;

    // Lazily creates the list so callers never get null, then returns that same list for direct
    // modification.
    public List<PidType> getPid() {
        if (pid == null) {
            pid = new ArrayList<PidType>();
        }
        return this.pid;
    }

}
