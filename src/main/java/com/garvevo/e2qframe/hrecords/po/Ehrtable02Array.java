package com.garvevo.e2qframe.hrecords.po;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ehrtable02Array", propOrder = {
    "item"
})
public class Ehrtable02Array {

    // nillable lets a null entry be written as an xsi:nil element and read back as null, so the
    // list may contain nulls.
    @XmlElement(nillable = true)
    protected List<Ehrtable02> item;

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
     * {@link Ehrtable02 }
     * 
     * 
     */
    public List<Ehrtable02> getItem() {
        // Created on first access, so getItem never returns null, even when no item elements were
        // read. Callers get the live list.
        if (item == null) {
            item = new ArrayList<Ehrtable02>();
        }
        return this.item;
    }

}
