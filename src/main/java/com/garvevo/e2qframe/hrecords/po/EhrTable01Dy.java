package com.garvevo.e2qframe.hrecords.po;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes these fields without calling the getters or
 * setters below; logic added to an accessor is skipped during marshal and unmarshal. propOrder
 * lists Java field names, not XML element names, and fixes the order of child elements on output.
 * Every mapped field must appear here exactly once; adding, removing or renaming a field without
 * updating this list makes JAXBContext creation fail with an IllegalAnnotationsException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ehrTable01Dy", propOrder = {
    "batchid",
    "cjqk",
    "de010000900S001",
    "de020100300S011",
    "de020100501S004",
    "de020101000S008",
    "de020101000S010",
    "de020101800S017",
    "de020103000S006",
    "de020103100S005",
    "de020103900S002",
    "de020103900S009",
    "de020104000S003",
    "de020104100S015",
    "de020105200S016",
    "de021002100S022",
    "de021002300S019",
    "de021002400S034",
    "de021002600S035",
    "de021006100S025",
    "de021006200S024",
    "de021006700S029",
    "de021006800S028",
    "de021006900S027",
    "de021009550S033",
    "de030000600S038",
    "de030002100S021",
    "de030004900S042",
    "de030005000S039",
    "de030008200S040",
    "de030008200S041",
    "de030009900S037",
    "de045000100S012",
    "de045000100S013",
    "de045001000S014",
    "de050102200S020",
    "de050103500S023",
    "de051000600S036",
    "de060009500S026",
    "de060010500S032",
    "de060010600S030",
    "de060010700S031",
    "de070000700S018",
    "de081000700S007",
    "de121002100S022",
    "de121006100S025",
    "de121006800S028",
    "de121009550S033",
    "de151000600S036",
    "de160010700S031",
    "de170000700S018",
    "extcol1",
    "extcol2",
    "extcol3",
    "extcol4",
    "extcol5",
    "extcol6",
    "gm",
    "healthFileId",
    "idcardno",
    "jkjgStr",
    "jwbs",
    "jzxjb",
    "operator",
    "optime",
    "suinquyu",
    "serialno",
    "ss",
    "statecode",
    "sx",
    "ws",
    "zffs"
})
public class EhrTable01Dy {

    // A field without @XmlElement maps to an element with exactly the field's name, so renaming
    // the field also renames the XML element. Every field is a plain String: a null value is left
    // out of the output, an empty string is written as an empty element, and no format or length
    // check happens here.
    protected String batchid;
    protected String cjqk;
    // The XML name uses a lowercase "s" where the field uses "S". Element matching is
    // case-sensitive, so the name attribute must stay as written. The field itself can be renamed
    // if its propOrder entry changes with it. The same holds for every de... field below.
    @XmlElement(name = "de010000900s001")
    protected String de010000900S001;
    @XmlElement(name = "de020100300s011")
    protected String de020100300S011;
    @XmlElement(name = "de020100501s004")
    protected String de020100501S004;
    @XmlElement(name = "de020101000s008")
    protected String de020101000S008;
    @XmlElement(name = "de020101000s010")
    protected String de020101000S010;
    @XmlElement(name = "de020101800s017")
    protected String de020101800S017;
    @XmlElement(name = "de020103000s006")
    protected String de020103000S006;
    @XmlElement(name = "de020103100s005")
    protected String de020103100S005;
    // de020103900S002 and de020103900S009 differ only in the suffix and are separate elements. The
    // same is true of de020101000S008/S010, de030008200S040/S041 and de045000100S012/S013;
    // swapping one for the other moves data into the wrong element.
    @XmlElement(name = "de020103900s002")
    protected String de020103900S002;
    @XmlElement(name = "de020103900s009")
    protected String de020103900S009;
    @XmlElement(name = "de020104000s003")
    protected String de020104000S003;
    @XmlElement(name = "de020104100s015")
    protected String de020104100S015;
    @XmlElement(name = "de020105200s016")
    protected String de020105200S016;
    // de021002100S022 and de121002100S022 share a suffix but are independent fields; setting one
    // never changes the other.
    @XmlElement(name = "de021002100s022")
    protected String de021002100S022;
    @XmlElement(name = "de021002300s019")
    protected String de021002300S019;
    @XmlElement(name = "de021002400s034")
    protected String de021002400S034;
    @XmlElement(name = "de021002600s035")
    protected String de021002600S035;
    @XmlElement(name = "de021006100s025")
    protected String de021006100S025;
    @XmlElement(name = "de021006200s024")
    protected String de021006200S024;
    @XmlElement(name = "de021006700s029")
    protected String de021006700S029;
    @XmlElement(name = "de021006800s028")
    protected String de021006800S028;
    @XmlElement(name = "de021006900s027")
    protected String de021006900S027;
    @XmlElement(name = "de021009550s033")
    protected String de021009550S033;
    @XmlElement(name = "de030000600s038")
    protected String de030000600S038;
    @XmlElement(name = "de030002100s021")
    protected String de030002100S021;
    @XmlElement(name = "de030004900s042")
    protected String de030004900S042;
    @XmlElement(name = "de030005000s039")
    protected String de030005000S039;
    @XmlElement(name = "de030008200s040")
    protected String de030008200S040;
    @XmlElement(name = "de030008200s041")
    protected String de030008200S041;
    @XmlElement(name = "de030009900s037")
    protected String de030009900S037;
    @XmlElement(name = "de045000100s012")
    protected String de045000100S012;
    @XmlElement(name = "de045000100s013")
    protected String de045000100S013;
    @XmlElement(name = "de045001000s014")
    protected String de045001000S014;
    @XmlElement(name = "de050102200s020")
    protected String de050102200S020;
    @XmlElement(name = "de050103500s023")
    protected String de050103500S023;
    @XmlElement(name = "de051000600s036")
    protected String de051000600S036;
    @XmlElement(name = "de060009500s026")
    protected String de060009500S026;
    @XmlElement(name = "de060010500s032")
    protected String de060010500S032;
    @XmlElement(name = "de060010600s030")
    protected String de060010600S030;
    @XmlElement(name = "de060010700s031")
    protected String de060010700S031;
    @XmlElement(name = "de070000700s018")
    protected String de070000700S018;
    @XmlElement(name = "de081000700s007")
    protected String de081000700S007;
    // This field and the ones down to de170000700S018 each share a suffix with an earlier de0...
    // field, for example de121006800S028 and de021006800S028. Each is bound and stored on its own.
    @XmlElement(name = "de121002100s022")
    protected String de121002100S022;
    @XmlElement(name = "de121006100s025")
    protected String de121006100S025;
    @XmlElement(name = "de121006800s028")
    protected String de121006800S028;
    @XmlElement(name = "de121009550s033")
    protected String de121009550S033;
    @XmlElement(name = "de151000600s036")
    protected String de151000600S036;
    @XmlElement(name = "de160010700s031")
    protected String de160010700S031;
    @XmlElement(name = "de170000700s018")
    protected String de170000700S018;
    // extcol1 to extcol6 have no fixed use in this class. Each binds to an element of the same
    // name and is carried through unchanged.
    protected String extcol1;
    protected String extcol2;
    protected String extcol3;
    protected String extcol4;
    protected String extcol5;
    protected String extcol6;
    protected String gm;
    // healthFileId keeps its camel-case spelling as the element name because it has no override.
    // Incoming XML must match that case exactly.
    protected String healthFileId;
    // Kept as text with no numeric conversion, so leading zeros and non-digit characters survive a
    // round trip unchanged.
    protected String idcardno;
    protected String jkjgStr;
    protected String jwbs;
    protected String jzxjb;
    protected String operator;
    // optime is stored as text. Nothing here parses it or checks its format, so producer and
    // consumer must agree on the representation.
    protected String optime;
    // The element name is upper case while the field is lower case. Incoming XML must use SUINQUYU
    // exactly, or the field stays null.
    @XmlElement(name = "SUINQUYU")
    protected String suinquyu;
    // serialno follows suinquyu in propOrder, so output writes SUINQUYU before serialno even
    // though the rest of the list runs alphabetically. Reordering the list changes the element
    // order on the wire.
    protected String serialno;
    protected String ss;
    protected String statecode;
    protected String sx;
    protected String ws;
    protected String zffs;

    /**
     * 获取batchid属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBatchid() {
        // Returns null when the element was absent from the unmarshalled XML. Every getter in this
        // class behaves the same way, so callers must handle null.
        return batchid;
    }

    /**
     * 设置batchid属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBatchid(String value) {
        // Stores the value as given, with no trimming or checks. Passing null drops the element
        // from the next marshal. All setters here behave the same way.
        this.batchid = value;
    }

    /**
     * 获取cjqk属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCjqk() {
        return cjqk;
    }

    /**
     * 设置cjqk属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCjqk(String value) {
        this.cjqk = value;
    }

    /**
     * 获取de010000900S001属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe010000900S001() {
        return de010000900S001;
    }

    /**
     * 设置de010000900S001属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe010000900S001(String value) {
        this.de010000900S001 = value;
    }

    /**
     * 获取de020100300S011属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020100300S011() {
        return de020100300S011;
    }

    /**
     * 设置de020100300S011属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020100300S011(String value) {
        this.de020100300S011 = value;
    }

    /**
     * 获取de020100501S004属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020100501S004() {
        return de020100501S004;
    }

    /**
     * 设置de020100501S004属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020100501S004(String value) {
        this.de020100501S004 = value;
    }

    /**
     * 获取de020101000S008属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020101000S008() {
        return de020101000S008;
    }

    /**
     * 设置de020101000S008属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020101000S008(String value) {
        this.de020101000S008 = value;
    }

    /**
     * 获取de020101000S010属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020101000S010() {
        return de020101000S010;
    }

    /**
     * 设置de020101000S010属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020101000S010(String value) {
        this.de020101000S010 = value;
    }

    /**
     * 获取de020101800S017属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020101800S017() {
        return de020101800S017;
    }

    /**
     * 设置de020101800S017属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020101800S017(String value) {
        this.de020101800S017 = value;
    }

    /**
     * 获取de020103000S006属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020103000S006() {
        return de020103000S006;
    }

    /**
     * 设置de020103000S006属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020103000S006(String value) {
        this.de020103000S006 = value;
    }

    /**
     * 获取de020103100S005属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020103100S005() {
        return de020103100S005;
    }

    /**
     * 设置de020103100S005属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020103100S005(String value) {
        this.de020103100S005 = value;
    }

    /**
     * 获取de020103900S002属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020103900S002() {
        return de020103900S002;
    }

    /**
     * 设置de020103900S002属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020103900S002(String value) {
        this.de020103900S002 = value;
    }

    /**
     * 获取de020103900S009属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020103900S009() {
        return de020103900S009;
    }

    /**
     * 设置de020103900S009属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020103900S009(String value) {
        this.de020103900S009 = value;
    }

    /**
     * 获取de020104000S003属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020104000S003() {
        return de020104000S003;
    }

    /**
     * 设置de020104000S003属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020104000S003(String value) {
        this.de020104000S003 = value;
    }

    /**
     * 获取de020104100S015属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020104100S015() {
        return de020104100S015;
    }

    /**
     * 设置de020104100S015属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020104100S015(String value) {
        this.de020104100S015 = value;
    }

    /**
     * 获取de020105200S016属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe020105200S016() {
        return de020105200S016;
    }

    /**
     * 设置de020105200S016属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe020105200S016(String value) {
        this.de020105200S016 = value;
    }

    /**
     * 获取de021002100S022属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021002100S022() {
        return de021002100S022;
    }

    /**
     * 设置de021002100S022属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021002100S022(String value) {
        this.de021002100S022 = value;
    }

    /**
     * 获取de021002300S019属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021002300S019() {
        return de021002300S019;
    }

    /**
     * 设置de021002300S019属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021002300S019(String value) {
        this.de021002300S019 = value;
    }

    /**
     * 获取de021002400S034属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021002400S034() {
        return de021002400S034;
    }

    /**
     * 设置de021002400S034属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021002400S034(String value) {
        this.de021002400S034 = value;
    }

    /**
     * 获取de021002600S035属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021002600S035() {
        return de021002600S035;
    }

    /**
     * 设置de021002600S035属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021002600S035(String value) {
        this.de021002600S035 = value;
    }

    /**
     * 获取de021006100S025属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021006100S025() {
        return de021006100S025;
    }

    /**
     * 设置de021006100S025属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021006100S025(String value) {
        this.de021006100S025 = value;
    }

    /**
     * 获取de021006200S024属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021006200S024() {
        return de021006200S024;
    }

    /**
     * 设置de021006200S024属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021006200S024(String value) {
        this.de021006200S024 = value;
    }

    /**
     * 获取de021006700S029属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021006700S029() {
        return de021006700S029;
    }

    /**
     * 设置de021006700S029属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021006700S029(String value) {
        this.de021006700S029 = value;
    }

    /**
     * 获取de021006800S028属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021006800S028() {
        return de021006800S028;
    }

    /**
     * 设置de021006800S028属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021006800S028(String value) {
        this.de021006800S028 = value;
    }

    /**
     * 获取de021006900S027属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021006900S027() {
        return de021006900S027;
    }

    /**
     * 设置de021006900S027属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021006900S027(String value) {
        this.de021006900S027 = value;
    }

    /**
     * 获取de021009550S033属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe021009550S033() {
        return de021009550S033;
    }

    /**
     * 设置de021009550S033属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe021009550S033(String value) {
        this.de021009550S033 = value;
    }

    /**
     * 获取de030000600S038属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe030000600S038() {
        return de030000600S038;
    }

    /**
     * 设置de030000600S038属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe030000600S038(String value) {
        this.de030000600S038 = value;
    }

    /**
     * 获取de030002100S021属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe030002100S021() {
        return de030002100S021;
    }

    /**
     * 设置de030002100S021属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe030002100S021(String value) {
        this.de030002100S021 = value;
    }

    /**
     * 获取de030004900S042属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe030004900S042() {
        return de030004900S042;
    }

    /**
     * 设置de030004900S042属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe030004900S042(String value) {
        this.de030004900S042 = value;
    }

    /**
     * 获取de030005000S039属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe030005000S039() {
        return de030005000S039;
    }

    /**
     * 设置de030005000S039属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe030005000S039(String value) {
        this.de030005000S039 = value;
    }

    /**
     * 获取de030008200S040属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe030008200S040() {
        return de030008200S040;
    }

    /**
     * 设置de030008200S040属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe030008200S040(String value) {
        this.de030008200S040 = value;
    }

    /**
     * 获取de030008200S041属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe030008200S041() {
        return de030008200S041;
    }

    /**
     * 设置de030008200S041属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe030008200S041(String value) {
        this.de030008200S041 = value;
    }

    /**
     * 获取de030009900S037属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe030009900S037() {
        return de030009900S037;
    }

    /**
     * 设置de030009900S037属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe030009900S037(String value) {
        this.de030009900S037 = value;
    }

    /**
     * 获取de045000100S012属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe045000100S012() {
        return de045000100S012;
    }

    /**
     * 设置de045000100S012属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe045000100S012(String value) {
        this.de045000100S012 = value;
    }

    /**
     * 获取de045000100S013属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe045000100S013() {
        return de045000100S013;
    }

    /**
     * 设置de045000100S013属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe045000100S013(String value) {
        this.de045000100S013 = value;
    }

    /**
     * 获取de045001000S014属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe045001000S014() {
        return de045001000S014;
    }

    /**
     * 设置de045001000S014属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe045001000S014(String value) {
        this.de045001000S014 = value;
    }

    /**
     * 获取de050102200S020属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe050102200S020() {
        return de050102200S020;
    }

    /**
     * 设置de050102200S020属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe050102200S020(String value) {
        this.de050102200S020 = value;
    }

    /**
     * 获取de050103500S023属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe050103500S023() {
        return de050103500S023;
    }

    /**
     * 设置de050103500S023属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe050103500S023(String value) {
        this.de050103500S023 = value;
    }

    /**
     * 获取de051000600S036属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe051000600S036() {
        return de051000600S036;
    }

    /**
     * 设置de051000600S036属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe051000600S036(String value) {
        this.de051000600S036 = value;
    }

    /**
     * 获取de060009500S026属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe060009500S026() {
        return de060009500S026;
    }

    /**
     * 设置de060009500S026属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe060009500S026(String value) {
        this.de060009500S026 = value;
    }

    /**
     * 获取de060010500S032属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe060010500S032() {
        return de060010500S032;
    }

    /**
     * 设置de060010500S032属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe060010500S032(String value) {
        this.de060010500S032 = value;
    }

    /**
     * 获取de060010600S030属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe060010600S030() {
        return de060010600S030;
    }

    /**
     * 设置de060010600S030属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe060010600S030(String value) {
        this.de060010600S030 = value;
    }

    /**
     * 获取de060010700S031属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe060010700S031() {
        return de060010700S031;
    }

    /**
     * 设置de060010700S031属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe060010700S031(String value) {
        this.de060010700S031 = value;
    }

    /**
     * 获取de070000700S018属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe070000700S018() {
        return de070000700S018;
    }

    /**
     * 设置de070000700S018属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe070000700S018(String value) {
        this.de070000700S018 = value;
    }

    /**
     * 获取de081000700S007属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe081000700S007() {
        return de081000700S007;
    }

    /**
     * 设置de081000700S007属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe081000700S007(String value) {
        this.de081000700S007 = value;
    }

    /**
     * 获取de121002100S022属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe121002100S022() {
        return de121002100S022;
    }

    /**
     * 设置de121002100S022属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe121002100S022(String value) {
        this.de121002100S022 = value;
    }

    /**
     * 获取de121006100S025属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe121006100S025() {
        return de121006100S025;
    }

    /**
     * 设置de121006100S025属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe121006100S025(String value) {
        this.de121006100S025 = value;
    }

    /**
     * 获取de121006800S028属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe121006800S028() {
        return de121006800S028;
    }

    /**
     * 设置de121006800S028属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe121006800S028(String value) {
        this.de121006800S028 = value;
    }

    /**
     * 获取de121009550S033属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe121009550S033() {
        return de121009550S033;
    }

    /**
     * 设置de121009550S033属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe121009550S033(String value) {
        this.de121009550S033 = value;
    }

    /**
     * 获取de151000600S036属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe151000600S036() {
        return de151000600S036;
    }

    /**
     * 设置de151000600S036属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe151000600S036(String value) {
        this.de151000600S036 = value;
    }

    /**
     * 获取de160010700S031属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe160010700S031() {
        return de160010700S031;
    }

    /**
     * 设置de160010700S031属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe160010700S031(String value) {
        this.de160010700S031 = value;
    }

    /**
     * 获取de170000700S018属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDe170000700S018() {
        return de170000700S018;
    }

    /**
     * 设置de170000700S018属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDe170000700S018(String value) {
        this.de170000700S018 = value;
    }

    /**
     * 获取extcol1属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtcol1() {
        return extcol1;
    }

    /**
     * 设置extcol1属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtcol1(String value) {
        this.extcol1 = value;
    }

    /**
     * 获取extcol2属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtcol2() {
        return extcol2;
    }

    /**
     * 设置extcol2属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtcol2(String value) {
        this.extcol2 = value;
    }

    /**
     * 获取extcol3属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtcol3() {
        return extcol3;
    }

    /**
     * 设置extcol3属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtcol3(String value) {
        this.extcol3 = value;
    }

    /**
     * 获取extcol4属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtcol4() {
        return extcol4;
    }

    /**
     * 设置extcol4属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtcol4(String value) {
        this.extcol4 = value;
    }

    /**
     * 获取extcol5属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtcol5() {
        return extcol5;
    }

    /**
     * 设置extcol5属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtcol5(String value) {
        this.extcol5 = value;
    }

    /**
     * 获取extcol6属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtcol6() {
        return extcol6;
    }

    /**
     * 设置extcol6属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtcol6(String value) {
        this.extcol6 = value;
    }

    /**
     * 获取gm属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGm() {
        return gm;
    }

    /**
     * 设置gm属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGm(String value) {
        this.gm = value;
    }

    /**
     * 获取healthFileId属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHealthFileId() {
        return healthFileId;
    }

    /**
     * 设置healthFileId属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHealthFileId(String value) {
        this.healthFileId = value;
    }

    /**
     * 获取idcardno属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdcardno() {
        return idcardno;
    }

    /**
     * 设置idcardno属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdcardno(String value) {
        this.idcardno = value;
    }

    /**
     * 获取jkjgStr属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJkjgStr() {
        return jkjgStr;
    }

    /**
     * 设置jkjgStr属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJkjgStr(String value) {
        this.jkjgStr = value;
    }

    /**
     * 获取jwbs属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJwbs() {
        return jwbs;
    }

    /**
     * 设置jwbs属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJwbs(String value) {
        this.jwbs = value;
    }

    /**
     * 获取jzxjb属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJzxjb() {
        return jzxjb;
    }

    /**
     * 设置jzxjb属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJzxjb(String value) {
        this.jzxjb = value;
    }

    /**
     * 获取operator属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperator() {
        return operator;
    }

    /**
     * 设置operator属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperator(String value) {
        this.operator = value;
    }

    /**
     * 获取optime属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOptime() {
        return optime;
    }

    /**
     * 设置optime属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOptime(String value) {
        this.optime = value;
    }

    /**
     * 获取suinquyu属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSUINQUYU() {
        // This accessor follows the element name rather than the field name. Bean introspection
        // keeps a name that starts with two capitals unchanged, so tools that go through getters
        // see a property called SUINQUYU, not suinquyu. JAXB is unaffected because it binds the
        // field.
        return suinquyu;
    }

    /**
     * 设置suinquyu属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSUINQUYU(String value) {
        // Not called during unmarshal; JAXB writes the field directly, so nothing added here runs
        // for values read from XML.
        this.suinquyu = value;
    }

    /**
     * 获取serialno属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSerialno() {
        return serialno;
    }

    /**
     * 设置serialno属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSerialno(String value) {
        this.serialno = value;
    }

    /**
     * 获取ss属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSs() {
        return ss;
    }

    /**
     * 设置ss属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSs(String value) {
        this.ss = value;
    }

    /**
     * 获取statecode属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatecode() {
        return statecode;
    }

    /**
     * 设置statecode属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatecode(String value) {
        this.statecode = value;
    }

    /**
     * 获取sx属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSx() {
        return sx;
    }

    /**
     * 设置sx属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSx(String value) {
        this.sx = value;
    }

    /**
     * 获取ws属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWs() {
        return ws;
    }

    /**
     * 设置ws属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWs(String value) {
        this.ws = value;
    }

    /**
     * 获取zffs属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getZffs() {
        return zffs;
    }

    /**
     * 设置zffs属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setZffs(String value) {
        this.zffs = value;
    }

}
