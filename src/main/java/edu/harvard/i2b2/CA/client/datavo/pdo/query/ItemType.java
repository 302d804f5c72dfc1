/*
 * Describes one query item: display data (name, key, icon, tooltip, class), optional modifier
 * constraints, optional start and end date ranges, the dimension lookup strings, a fact table
 * column and a value constraint. JAXB writes these as child elements in propOrder sequence and
 * reads them straight into the fields. Four static nested classes model the anonymous content of
 * child elements; the two date classes share the same four fields but differ in how their dates
 * are bound. Only the modifier list is built lazily, and every other field stays null until it is
 * set or unmarshalled.
 */
package edu.harvard.i2b2.CA.client.datavo.pdo.query;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder must name every element field, including clazz and constraintByValue; if a field is
 * added but left out here, JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "itemType", propOrder = {
    "itemName",
    "itemKey",
    "itemIcon",
    "itemTooltip",
    "clazz",
    "constrainByModifier",
    "startDate",
    "endDate",
    "dimTablename",
    "dimColumnname",
    "dimDimcode",
    "dimColumndatatype",
    "dimOperator",
    "facttablecolumn",
    "constraintByValue"
})
public class ItemType {

    // These four strings are required in the binding but are passed through unchanged, and none is
    // trimmed or validated.
    @XmlElement(name = "item_name", required = true)
    protected String itemName;
    @XmlElement(name = "item_key", required = true)
    protected String itemKey;
    @XmlElement(name = "item_icon", required = true)
    protected String itemIcon;
    @XmlElement(name = "item_tooltip", required = true)
    protected String itemTooltip;
    // Java forbids a field named class, so the field is called clazz and the element name restores
    // class.
    @XmlElement(name = "class", required = true)
    protected String clazz;
    // The only repeated child: zero or more constrain_by_modifier elements, kept in document
    // order.
    @XmlElement(name = "constrain_by_modifier")
    protected List<ItemType.ConstrainByModifier> constrainByModifier;
    // The start and end date blocks are optional, so these fields are null when their elements are
    // absent, and null fields are skipped when marshalling.
    @XmlElement(name = "start_date")
    protected ItemType.StartDate startDate;
    @XmlElement(name = "end_date")
    protected ItemType.EndDate endDate;
    // The five dim_ strings are stored as given; nothing here checks that the table, column, code,
    // data type and operator agree with each other.
    @XmlElement(name = "dim_tablename", required = true)
    protected String dimTablename;
    @XmlElement(name = "dim_columnname", required = true)
    protected String dimColumnname;
    @XmlElement(name = "dim_dimcode", required = true)
    protected String dimDimcode;
    @XmlElement(name = "dim_columndatatype", required = true)
    protected String dimColumndatatype;
    @XmlElement(name = "dim_operator", required = true)
    protected String dimOperator;
    // No element name is given, so this maps to an element spelled facttablecolumn, the same as
    // the field.
    @XmlElement(required = true)
    protected String facttablecolumn;
    // It is required in the binding, yet like the other single fields it starts null and its
    // setter does no check.
    @XmlElement(name = "constraint_by_value", required = true)
    protected ItemType.ConstraintByValue constraintByValue;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String value) {
        this.itemName = value;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String value) {
        this.itemKey = value;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String value) {
        this.itemIcon = value;
    }

    public String getItemTooltip() {
        return itemTooltip;
    }

    public void setItemTooltip(String value) {
        this.itemTooltip = value;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String value) {
        this.clazz = value;
    }

    // Returns the live list itself, made empty on first use; there is no setter, so add or remove
    // modifiers on the returned list.
    public List<ItemType.ConstrainByModifier> getConstrainByModifier() {
        if (constrainByModifier == null) {
            constrainByModifier = new ArrayList<ItemType.ConstrainByModifier>();
        }
        return this.constrainByModifier;
    }

    public ItemType.StartDate getStartDate() {
        return startDate;
    }

    public void setStartDate(ItemType.StartDate value) {
        this.startDate = value;
    }

    public ItemType.EndDate getEndDate() {
        return endDate;
    }

    public void setEndDate(ItemType.EndDate value) {
        this.endDate = value;
    }

    public String getDimTablename() {
        return dimTablename;
    }

    public void setDimTablename(String value) {
        this.dimTablename = value;
    }

    public String getDimColumnname() {
        return dimColumnname;
    }

    public void setDimColumnname(String value) {
        this.dimColumnname = value;
    }

    public String getDimDimcode() {
        return dimDimcode;
    }

    public void setDimDimcode(String value) {
        this.dimDimcode = value;
    }

    public String getDimColumndatatype() {
        return dimColumndatatype;
    }

    public void setDimColumndatatype(String value) {
        this.dimColumndatatype = value;
    }

    public String getDimOperator() {
        return dimOperator;
    }

    public void setDimOperator(String value) {
        this.dimOperator = value;
    }

    public String getFacttablecolumn() {
        return facttablecolumn;
    }

    public void setFacttablecolumn(String value) {
        this.facttablecolumn = value;
    }

    public ItemType.ConstraintByValue getConstraintByValue() {
        return constraintByValue;
    }

    public void setConstraintByValue(ItemType.ConstraintByValue value) {
        this.constraintByValue = value;
    }

    // Names one modifier and its key; both elements are required and are written name first.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "modifierName",
        "modifierKey"
    })
    public static class ConstrainByModifier {

        @XmlElement(name = "modifier_name", required = true)
        protected String modifierName;
        @XmlElement(name = "modifier_key", required = true)
        protected String modifierKey;

        public String getModifierName() {
            return modifierName;
        }

        public void setModifierName(String value) {
            this.modifierName = value;
        }

        public String getModifierKey() {
            return modifierKey;
        }

        public void setModifierKey(String value) {
            this.modifierKey = value;
        }

    }


    // Holds a value constraint as four strings: type, operator, unit of measure and the constraint
    // text. All four are kept as text, and nothing here parses them into numbers or checks them
    // against a fixed set.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "valueType",
        "valueOperator",
        "valueUnitOfMeasure",
        "valueConstraint"
    })
    public static class ConstraintByValue {

        @XmlElement(name = "value_type", required = true)
        protected String valueType;
        @XmlElement(name = "value_operator", required = true)
        protected String valueOperator;
        @XmlElement(name = "value_unit_of_measure", required = true)
        protected String valueUnitOfMeasure;
        @XmlElement(name = "value_constraint", required = true)
        protected String valueConstraint;

        public String getValueType() {
            return valueType;
        }

        public void setValueType(String value) {
            this.valueType = value;
        }

        public String getValueOperator() {
            return valueOperator;
        }

        public void setValueOperator(String value) {
            this.valueOperator = value;
        }

        public String getValueUnitOfMeasure() {
            return valueUnitOfMeasure;
        }

        public void setValueUnitOfMeasure(String value) {
            this.valueUnitOfMeasure = value;
        }

        public String getValueConstraint() {
            return valueConstraint;
        }

        public void setValueConstraint(String value) {
            this.valueConstraint = value;
        }

    }


    // A from and to bound, each with its own operator string. Both dates carry @XmlSchemaType
    // date, so they are bound as xs:date, unlike the same fields in StartDate.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "fromDate",
        "fromOperator",
        "toDate",
        "toOperator"
    })
    public static class EndDate {

        // The setter stores the calendar as given, without clearing any time fields it may carry.
        @XmlElement(name = "from_date", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar fromDate;
        @XmlElement(name = "from_operator", required = true)
        protected String fromOperator;
        @XmlElement(name = "to_date", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar toDate;
        @XmlElement(name = "to_operator", required = true)
        protected String toOperator;

        public XMLGregorianCalendar getFromDate() {
            return fromDate;
        }

        public void setFromDate(XMLGregorianCalendar value) {
            this.fromDate = value;
        }

        public String getFromOperator() {
            return fromOperator;
        }

        public void setFromOperator(String value) {
            this.fromOperator = value;
        }

        public XMLGregorianCalendar getToDate() {
            return toDate;
        }

        public void setToDate(XMLGregorianCalendar value) {
            this.toDate = value;
        }

        public String getToOperator() {
            return toOperator;
        }

        public void setToOperator(String value) {
            this.toOperator = value;
        }

    }


    // Has the same four elements as EndDate, but its dates have no @XmlSchemaType, so they use
    // JAXB's default binding for XMLGregorianCalendar instead of xs:date.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "fromDate",
        "fromOperator",
        "toDate",
        "toOperator"
    })
    public static class StartDate {

        // Each date is stored as given, and its operator is a separate field, so a date and its
        // operator are set and read independently.
        @XmlElement(name = "from_date", required = true)
        protected XMLGregorianCalendar fromDate;
        @XmlElement(name = "from_operator", required = true)
        protected String fromOperator;
        @XmlElement(name = "to_date", required = true)
        protected XMLGregorianCalendar toDate;
        @XmlElement(name = "to_operator", required = true)
        protected String toOperator;

        public XMLGregorianCalendar getFromDate() {
            return fromDate;
        }

        public void setFromDate(XMLGregorianCalendar value) {
            this.fromDate = value;
        }

        public String getFromOperator() {
            return fromOperator;
        }

        public void setFromOperator(String value) {
            this.fromOperator = value;
        }

        public XMLGregorianCalendar getToDate() {
            return toDate;
        }

        public void setToDate(XMLGregorianCalendar value) {
            this.toDate = value;
        }

        public String getToOperator() {
            return toOperator;
        }

        public void setToOperator(String value) {
            this.toOperator = value;
        }

    }

}
