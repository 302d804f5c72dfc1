/*
 * Root observer_set element holding a repeated list of observer elements, exposed only through a
 * lazily built list.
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
    "observer"
})
@XmlRootElement(name = "observer_set")
public class ObserverSet {

    @XmlElement(required = true)
    protected List<ObserverType> observer;

    // Returns the live backing list, creating it empty when the field is null; callers add or
    // remove observers on it directly, since there is no setter.
    public List<ObserverType> getObserver() {
        if (observer == null) {
            observer = new ArrayList<ObserverType>();
        }
        return this.observer;
    }

}
