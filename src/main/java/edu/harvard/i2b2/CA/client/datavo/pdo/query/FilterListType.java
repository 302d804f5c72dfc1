/*
 * Describes a filtered query as a name, description, timing, a from and to date, and a list of
 * panels, which JAXB writes as child elements in that order.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo.query;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "filter_listType", propOrder = {
    "queryName",
    "queryDescription",
    "queryTiming",
    "queryDateFrom",
    "queryDateTo",
    "panel"
})
public class FilterListType {

    @XmlElement(name = "query_name", required = true)
    protected String queryName;
    @XmlElement(name = "query_description", required = true)
    protected String queryDescription;
    // The "any" default is declared on the element in the binding but is not assigned to the
    // field, so a fresh instance returns null from getQueryTiming.
    @XmlElement(name = "query_timing", required = true, defaultValue = "any")
    protected QueryTimingType queryTiming;
    // The from and to dates are independent calendars; nothing here checks that from precedes to
    // or that both are set.
    @XmlElement(name = "query_date_from", required = true)
    protected XMLGregorianCalendar queryDateFrom;
    @XmlElement(name = "query_date_to", required = true)
    protected XMLGregorianCalendar queryDateTo;
    // Repeated panel elements; unlike the single-valued fields, this list has only a getter.
    @XmlElement(required = true)
    protected List<PanelType> panel;

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String value) {
        this.queryName = value;
    }

    public String getQueryDescription() {
        return queryDescription;
    }

    public void setQueryDescription(String value) {
        this.queryDescription = value;
    }

    public QueryTimingType getQueryTiming() {
        return queryTiming;
    }

    public void setQueryTiming(QueryTimingType value) {
        this.queryTiming = value;
    }

    public XMLGregorianCalendar getQueryDateFrom() {
        return queryDateFrom;
    }

    public void setQueryDateFrom(XMLGregorianCalendar value) {
        this.queryDateFrom = value;
    }

    public XMLGregorianCalendar getQueryDateTo() {
        return queryDateTo;
    }

    public void setQueryDateTo(XMLGregorianCalendar value) {
        this.queryDateTo = value;
    }

    // Returns the live backing list, creating it empty on first access so callers never get null;
    // add panels to it in the order they should be written.
    public List<PanelType> getPanel() {
        if (panel == null) {
            panel = new ArrayList<PanelType>();
        }
        return this.panel;
    }

}
