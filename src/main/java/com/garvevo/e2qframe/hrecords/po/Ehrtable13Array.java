package com.garvevo.e2qframe.hrecords.po;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the item field directly and bypasses getItem, so the
 * field can remain null after unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ehrtable13Array", propOrder = { "item" })
public class Ehrtable13Array{

    @XmlElement(nillable = true)
    protected List<Ehrtable13> item;

    /**
     * Gets the value of the item property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the item property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Ehrtable13 }
     * 
     * 
     */
    public List<Ehrtable13> getItem() {
        // Lazy creation means callers never get null, and later calls return the same list.
        if (item == null) {
            item = new ArrayList<Ehrtable13>();
        }
        return item;
    }


}
