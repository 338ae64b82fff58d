/*
 * Holds one flat record of a few hundred optional text values as a JAXB-bound bean, each kept in a
 * protected String field with a plain getter and setter pair. Field access is declared, so JAXB
 * reads and writes the fields directly by reflection, and the accessor methods play no part in XML
 * binding. The propOrder list fixes the sequence in which elements are written. @XmlElement
 * renames selected fields to upper-case element names, while the rest keep their field names. No
 * method checks, converts or links values, so every field is independent and starts as null until
 * a setter or the unmarshaller fills it.
 */
package com.garvevo.e2qframe.hrecords.po;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ehrtable02", propOrder = {
    "admissionDate1",
    "admissionDate2",
    "batchid",
    "breastMessage",
    "buildDate1",
    "buildDate2",
    "buildReason1",
    "buildReason2",
    "buildhospital1",
    "buildhospital2",
    "buildhosrecord1",
    "buildhosrecord2",
    "cognitiveMessage",
    "compliance1",
    "compliance2",
    "compliance3",
    "compliance4",
    "compliance5",
    "compliance6",
    "de010000400S146",
    "de010000400S148",
    "de010000800S002",
    "de010000900S001",
    "de020103000S170",
    "de020103900S003",
    "de020103900S004",
    "de030000700S043",
    "de030000700S044",
    "de030002400S027",
    "de030003000S036",
    "de030003100S037",
    "de030003200S033",
    "de030003600S032",
    "de030003700S038",
    "de030005300S031",
    "de030005400S035",
    "de030007300S030",
    "de030007600S034",
    "de030007800S040",
    "de030008100S029",
    "de030008300S042",
    "de030008600S028",
    "de030008700S025",
    "de030008800S026",
    "de030008900S041",
    "de030009000S045",
    "de030009400S046",
    "de030009800S039",
    "de040103600S019",
    "de040111600S006",
    "de040111800S007",
    "de041001600S048",
    "de041001700S049",
    "de041003200S064",
    "de041003200S066",
    "de041003400S063",
    "de041003400S065",
    "de041004100S093",
    "de041004200S094",
    "de041004400S073",
    "de041004500S074",
    "de041004800S071",
    "de041004900S072",
    "de041005000S079",
    "de041005100S080",
    "de041005400S075",
    "de041005500S076",
    "de041006400S083",
    "de041007000S089",
    "de041007100S090",
    "de041007200S091",
    "de041007300S092",
    "de041007500S060",
    "de041008200S010",
    "de041009800S053",
    "de041009800S054",
    "de041010600S047",
    "de041011300S061",
    "de041011600S051",
    "de041011600S052",
    "de041011800S009",
    "de041012900S059",
    "de041013800S077",
    "de041013900S078",
    "de041014200S095",
    "de041015900S084",
    "de041016700S015",
    "de041017400S011",
    "de041017400S013",
    "de041017600S012",
    "de041017600S014",
    "de041018600S008",
    "de041018700S085",
    "de041018800S016",
    "de041019000S055",
    "de041019100S062",
    "de041019800S086",
    "de041020100S081",
    "de041020500S068",
    "de041020600S067",
    "de041020900S069",
    "de041021000S070",
    "de041021400S050",
    "de041021500S058",
    "de041021800S017",
    "de041022300S087",
    "de041022400S088",
    "de041023800S082",
    "de043000200S135",
    "de043000300S134",
    "de043003000S138",
    "de043004500S133",
    "de043004600S132",
    "de045001100S131",
    "de045001300S120",
    "de045001500S097",
    "de045001900S108",
    "de045002200S111",
    "de045002500S128",
    "de045002900S136",
    "de045003000S137",
    "de045003400S122",
    "de045003700S107",
    "de045004600S104",
    "de045004900S100",
    "de045005000S099",
    "de045005700S103",
    "de045006100S101",
    "de045006200S171",
    "de045006300S102",
    "de045006400S106",
    "de045006600S105",
    "de045008300S112",
    "de045009100S096",
    "de045009200S123",
    "de045009300S125",
    "de045009400S126",
    "de045009500S124",
    "de045009700S129",
    "de045009800S130",
    "de045009900S118",
    "de045010800S098",
    "de045011000S057",
    "de045011400S114",
    "de045011500S115",
    "de045011500S116",
    "de045011600S113",
    "de045011700S117",
    "de045012500S127",
    "de045012600S121",
    "de045012700S119",
    "de050106500S139",
    "de050107300S140",
    "de051003100S164",
    "de051003200S165",
    "de051004000S023",
    "de051004100S021",
    "de051004200S022",
    "de051004300S020",
    "de051004400S024",
    "de051005300S143",
    "de051007500S018",
    "de051008000S141",
    "de051008100S109",
    "de051008200S110",
    "de051010600S056",
    "de060001600S144",
    "de060004500S151",
    "de060004600S149",
    "de060004700S150",
    "de060004800S005",
    "de060005100S166",
    "de060008100S168",
    "de060009100S142",
    "de060011400S167",
    "de060013300S154",
    "de060013400S158",
    "de060013400S159",
    "de060013500S157",
    "de060014500S162",
    "de060016400S152",
    "de081001300S145",
    "de081001300S147",
    "de085001500S163",
    "de085001600S160",
    "de085001600S169",
    "de085001700S161",
    "de085002200S153",
    "de085002300S156",
    "de085002400S155",
    "de130007800S040",
    "dangerFlag1",
    "dangerFlag2",
    "dangerFlag3",
    "dangerFlag4",
    "dangerFlag5",
    "dangerName1",
    "dangerName2",
    "dangerName3",
    "dangerName4",
    "dangerName5",
    "dangerkind1",
    "dangerkind2",
    "dangerkind3",
    "dangerkind4",
    "dischargeDate1",
    "dischargeDate2",
    "dreMessage",
    "drinker",
    "drugdose1",
    "drugdose2",
    "drugdose3",
    "drugdose4",
    "drugdose5",
    "drugdose6",
    "extcol1",
    "extcol2",
    "extcol3",
    "extcol4",
    "extcol5",
    "extcol6",
    "eatMessage",
    "emotionMessage",
    "examString",
    "frequency1",
    "frequency2",
    "frequency3",
    "frequency4",
    "frequency5",
    "frequency6",
    "healthactid",
    "healthproblemid",
    "helathinfoid",
    "healthProblem1",
    "healthProblem10",
    "healthProblem11",
    "healthProblem12",
    "healthProblem13",
    "healthProblem14",
    "healthProblem15",
    "healthProblem16",
    "healthProblem17",
    "healthProblem18",
    "healthProblem19",
    "healthProblem2",
    "healthProblem20",
    "healthProblem21",
    "healthProblem3",
    "healthProblem4",
    "healthProblem5",
    "healthProblem6",
    "healthProblem7",
    "healthProblem8",
    "healthProblem9",
    "hearingMessage",
    "heartRateMessage",
    "hospital1",
    "hospital2",
    "hosreason1",
    "hosreason2",
    "hosrecord1",
    "hosrecord2",
    "idcardno",
    "instepMessage",
    "jdjgStr",
    "lifephaseid",
    "lipsMessage",
    "liveCheckMessage",
    "lowerLimbMessage",
    "lymphMessage",
    "medication1",
    "medication2",
    "medication3",
    "medication4",
    "medication5",
    "medication6",
    "motionCode",
    "motionMessage",
    "motorMessage",
    "operator",
    "optime",
    "oldCheckMessage",
    "pharynxMessage",
    "physical1",
    "physical2",
    "physical3",
    "physical4",
    "physical5",
    "physical6",
    "physical7",
    "physical8",
    "physical9",
    "serialno",
    "statecode",
    "scleraMessage",
    "skinMessage",
    "smoking",
    "symptomCode",
    "symptomMessage",
    "toothMessage",
    "userid",
    "useage1",
    "useage2",
    "useage3",
    "useage4",
    "useage5",
    "useage6",
    "withdrawDate1",
    "withdrawDate2"
})
public class Ehrtable02 {

    // Unannotated fields such as this one map to an element spelled exactly like the field, here
    // admissionDate1. Renaming the field renames the element unless an @XmlElement name is added.
    // The matching propOrder entry must be renamed with it, because a propOrder name with no
    // property, or a property missing from propOrder, makes JAXBContext creation fail with an
    // IllegalAnnotationsException.
    protected String admissionDate1;
    // Held as plain text rather than a date type, so whatever characters the element contains are
    // stored unchanged. Nothing compares it with admissionDate1 or with the discharge dates.
    protected String admissionDate2;
    // The explicit name makes the element BATCHID in upper case while the field stays lower case,
    // and the propOrder entry uses the field name batchid, not the element name. The accessors
    // follow the element spelling. java.beans.Introspector keeps a name whose first two letters
    // are capitals as written, so bean tools report the property as BATCHID rather than batchid.
    @XmlElement(name = "BATCHID")
    protected String batchid;
    // Free text with no length or content limit applied here. An empty string is kept and
    // marshalled as an empty element, whereas null leaves the element out of the output entirely,
    // because the element is not declared nillable.
    protected String breastMessage;
    // Text only: no pattern, parsing or range check happens on set, marshal or unmarshal. A value
    // such as an out-of-range month is stored exactly as given, and any date handling belongs to
    // the code that reads it.
    protected String buildDate1;
    protected String buildDate2;
    // Numbered 1 and 2 like the other build fields. The class does not tie slot 1 of one group to
    // slot 1 of another; each field is set and read on its own.
    protected String buildReason1;
    protected String buildReason2;
    // The element name is taken verbatim from the field, so it is buildhospital1 with a lower-case
    // h, unlike the accessor getBuildhospital1. The capital B in the method name has no effect on
    // XML.
    protected String buildhospital1;
    protected String buildhospital2;
    // Separate from hosrecord1. The two differ only by the build prefix and map to different
    // elements, so values are never shared or copied between them.
    protected String buildhosrecord1;
    protected String buildhosrecord2;
    // One of a family of free-text Message fields. None is required, and an absent element simply
    // leaves the field null after unmarshalling.
    protected String cognitiveMessage;
    // First of six numbered slots, compliance1 to compliance6, the same count as the medication,
    // drugdose, frequency, useage and extcol groups. The class keeps no count of filled slots, so
    // readers must treat each index as possibly null rather than stopping at the first gap.
    protected String compliance1;
    protected String compliance2;
    protected String compliance3;
    protected String compliance4;
    protected String compliance5;
    protected String compliance6;
    // Each DE-prefixed field carries an @XmlElement name equal to the field name in upper case, so
    // the Java field starts with de and the element with DE. The accessors use the upper-case
    // form, for example getDE010000400S146. When adding one of these codes, the field name,
    // element name, accessor pair and propOrder entry all have to be kept in step.
    @XmlElement(name = "DE010000400S146")
    protected String de010000400S146;
    @XmlElement(name = "DE010000400S148")
    protected String de010000400S148;
    @XmlElement(name = "DE010000800S002")
    protected String de010000800S002;
    @XmlElement(name = "DE010000900S001")
    protected String de010000900S001;
    @XmlElement(name = "DE020103000S170")
    protected String de020103000S170;
    @XmlElement(name = "DE020103900S003")
    protected String de020103900S003;
    // Shares every digit before the S with de020103900S003, yet it is a separate element and
    // field. Only the suffix distinguishes them, so neither can be merged into the other without
    // losing one of two independent values.
    @XmlElement(name = "DE020103900S004")
    protected String de020103900S004;
    @XmlElement(name = "DE030000700S043")
    protected String de030000700S043;
    // Same leading digits as de030000700S043 with a different suffix. Both elements may appear in
    // one record, and each lands in its own field.
    @XmlElement(name = "DE030000700S044")
    protected String de030000700S044;
    @XmlElement(name = "DE030002400S027")
    protected String de030002400S027;
    @XmlElement(name = "DE030003000S036")
    protected String de030003000S036;
    @XmlElement(name = "DE030003100S037")
    protected String de030003100S037;
    @XmlElement(name = "DE030003200S033")
    protected String de030003200S033;
    @XmlElement(name = "DE030003600S032")
    protected String de030003600S032;
    @XmlElement(name = "DE030003700S038")
    protected String de030003700S038;
    @XmlElement(name = "DE030005300S031")
    protected String de030005300S031;
    @XmlElement(name = "DE030005400S035")
    protected String de030005400S035;
    @XmlElement(name = "DE030007300S030")
    protected String de030007300S030;
    @XmlElement(name = "DE030007600S034")
    protected String de030007600S034;
    // Ends in the same S040 as de130007800S040, but the leading digits differ. The two are
    // distinct elements in distinct fields, and unmarshalling one never fills the other.
    @XmlElement(name = "DE030007800S040")
    protected String de030007800S040;
    @XmlElement(name = "DE030008100S029")
    protected String de030008100S029;
    @XmlElement(name = "DE030008300S042")
    protected String de030008300S042;
    @XmlElement(name = "DE030008600S028")
    protected String de030008600S028;
    @XmlElement(name = "DE030008700S025")
    protected String de030008700S025;
    @XmlElement(name = "DE030008800S026")
    protected String de030008800S026;
    @XmlElement(name = "DE030008900S041")
    protected String de030008900S041;
    @XmlElement(name = "DE030009000S045")
    protected String de030009000S045;
    @XmlElement(name = "DE030009400S046")
    protected String de030009400S046;
    @XmlElement(name = "DE030009800S039")
    protected String de030009800S039;
    // The DE entries in propOrder, and the fields here, run in ascending order of the full digit
    // string. That is why this S019 entry follows de030009800S039 rather than sitting by its
    // suffix. A new DE code should be inserted by its leading digits to keep that pattern.
    @XmlElement(name = "DE040103600S019")
    protected String de040103600S019;
    @XmlElement(name = "DE040111600S006")
    protected String de040111600S006;
    @XmlElement(name = "DE040111800S007")
    protected String de040111800S007;
    @XmlElement(name = "DE041001600S048")
    protected String de041001600S048;
    @XmlElement(name = "DE041001700S049")
    protected String de041001700S049;
    @XmlElement(name = "DE041003200S064")
    protected String de041003200S064;
    // Paired by leading digits with de041003200S064, with de041003400S063 and S065 following. The
    // four are interleaved by prefix, not grouped by suffix parity.
    @XmlElement(name = "DE041003200S066")
    protected String de041003200S066;
    @XmlElement(name = "DE041003400S063")
    protected String de041003400S063;
    // Second of the two de041003400 codes. Its suffix S065 falls between the S064 and S066 of the
    // preceding prefix, which shows the suffix does not drive the ordering.
    @XmlElement(name = "DE041003400S065")
    protected String de041003400S065;
    @XmlElement(name = "DE041004100S093")
    protected String de041004100S093;
    @XmlElement(name = "DE041004200S094")
    protected String de041004200S094;
    @XmlElement(name = "DE041004400S073")
    protected String de041004400S073;
    @XmlElement(name = "DE041004500S074")
    protected String de041004500S074;
    @XmlElement(name = "DE041004800S071")
    protected String de041004800S071;
    @XmlElement(name = "DE041004900S072")
    protected String de041004900S072;
    @XmlElement(name = "DE041005000S079")
    protected String de041005000S079;
    @XmlElement(name = "DE041005100S080")
    protected String de041005100S080;
    @XmlElement(name = "DE041005400S075")
    protected String de041005400S075;
    @XmlElement(name = "DE041005500S076")
    protected String de041005500S076;
    @XmlElement(name = "DE041006400S083")
    protected String de041006400S083;
    @XmlElement(name = "DE041007000S089")
    protected String de041007000S089;
    @XmlElement(name = "DE041007100S090")
    protected String de041007100S090;
    @XmlElement(name = "DE041007200S091")
    protected String de041007200S091;
    @XmlElement(name = "DE041007300S092")
    protected String de041007300S092;
    @XmlElement(name = "DE041007500S060")
    protected String de041007500S060;
    @XmlElement(name = "DE041008200S010")
    protected String de041008200S010;
    @XmlElement(name = "DE041009800S053")
    protected String de041009800S053;
    // Shares its prefix with de041009800S053. A document carrying both yields two independent
    // values, and one carrying just one leaves the other null.
    @XmlElement(name = "DE041009800S054")
    protected String de041009800S054;
    @XmlElement(name = "DE041010600S047")
    protected String de041010600S047;
    @XmlElement(name = "DE041011300S061")
    protected String de041011300S061;
    @XmlElement(name = "DE041011600S051")
    protected String de041011600S051;
    // Second field under the de041011600 prefix. It follows S051 because, within one prefix,
    // entries run in suffix order.
    @XmlElement(name = "DE041011600S052")
    protected String de041011600S052;
    @XmlElement(name = "DE041011800S009")
    protected String de041011800S009;
    @XmlElement(name = "DE041012900S059")
    protected String de041012900S059;
    @XmlElement(name = "DE041013800S077")
    protected String de041013800S077;
    @XmlElement(name = "DE041013900S078")
    protected String de041013900S078;
    @XmlElement(name = "DE041014200S095")
    protected String de041014200S095;
    @XmlElement(name = "DE041015900S084")
    protected String de041015900S084;
    @XmlElement(name = "DE041016700S015")
    protected String de041016700S015;
    @XmlElement(name = "DE041017400S011")
    protected String de041017400S011;
    // One of two codes under de041017400. S011 and S013 sit together here, while S012 and S014 sit
    // under the next prefix.
    @XmlElement(name = "DE041017400S013")
    protected String de041017400S013;
    @XmlElement(name = "DE041017600S012")
    protected String de041017600S012;
    // Completes the alternating pattern with de041017600S012. A reader keyed by suffix alone would
    // have to look across two prefixes to find S011 to S014.
    @XmlElement(name = "DE041017600S014")
    protected String de041017600S014;
    @XmlElement(name = "DE041018600S008")
    protected String de041018600S008;
    @XmlElement(name = "DE041018700S085")
    protected String de041018700S085;
    @XmlElement(name = "DE041018800S016")
    protected String de041018800S016;
    @XmlElement(name = "DE041019000S055")
    protected String de041019000S055;
    @XmlElement(name = "DE041019100S062")
    protected String de041019100S062;
    @XmlElement(name = "DE041019800S086")
    protected String de041019800S086;
    @XmlElement(name = "DE041020100S081")
    protected String de041020100S081;
    @XmlElement(name = "DE041020500S068")
    protected String de041020500S068;
    @XmlElement(name = "DE041020600S067")
    protected String de041020600S067;
    @XmlElement(name = "DE041020900S069")
    protected String de041020900S069;
    @XmlElement(name = "DE041021000S070")
    protected String de041021000S070;
    @XmlElement(name = "DE041021400S050")
    protected String de041021400S050;
    @XmlElement(name = "DE041021500S058")
    protected String de041021500S058;
    @XmlElement(name = "DE041021800S017")
    protected String de041021800S017;
    @XmlElement(name = "DE041022300S087")
    protected String de041022300S087;
    @XmlElement(name = "DE041022400S088")
    protected String de041022400S088;
    @XmlElement(name = "DE041023800S082")
    protected String de041023800S082;
    @XmlElement(name = "DE043000200S135")
    protected String de043000200S135;
    @XmlElement(name = "DE043000300S134")
    protected String de043000300S134;
    @XmlElement(name = "DE043003000S138")
    protected String de043003000S138;
    @XmlElement(name = "DE043004500S133")
    protected String de043004500S133;
    @XmlElement(name = "DE043004600S132")
    protected String de043004600S132;
    @XmlElement(name = "DE045001100S131")
    protected String de045001100S131;
    @XmlElement(name = "DE045001300S120")
    protected String de045001300S120;
    @XmlElement(name = "DE045001500S097")
    protected String de045001500S097;
    @XmlElement(name = "DE045001900S108")
    protected String de045001900S108;
    @XmlElement(name = "DE045002200S111")
    protected String de045002200S111;
    @XmlElement(name = "DE045002500S128")
    protected String de045002500S128;
    @XmlElement(name = "DE045002900S136")
    protected String de045002900S136;
    @XmlElement(name = "DE045003000S137")
    protected String de045003000S137;
    @XmlElement(name = "DE045003400S122")
    protected String de045003400S122;
    @XmlElement(name = "DE045003700S107")
    protected String de045003700S107;
    @XmlElement(name = "DE045004600S104")
    protected String de045004600S104;
    @XmlElement(name = "DE045004900S100")
    protected String de045004900S100;
    @XmlElement(name = "DE045005000S099")
    protected String de045005000S099;
    @XmlElement(name = "DE045005700S103")
    protected String de045005700S103;
    @XmlElement(name = "DE045006100S101")
    protected String de045006100S101;
    // Carries the highest suffix, S171, yet sits in the middle of the de045 run. Its place in both
    // the field list and propOrder comes from its leading digits.
    @XmlElement(name = "DE045006200S171")
    protected String de045006200S171;
    @XmlElement(name = "DE045006300S102")
    protected String de045006300S102;
    @XmlElement(name = "DE045006400S106")
    protected String de045006400S106;
    @XmlElement(name = "DE045006600S105")
    protected String de045006600S105;
    @XmlElement(name = "DE045008300S112")
    protected String de045008300S112;
    @XmlElement(name = "DE045009100S096")
    protected String de045009100S096;
    @XmlElement(name = "DE045009200S123")
    protected String de045009200S123;
    @XmlElement(name = "DE045009300S125")
    protected String de045009300S125;
    @XmlElement(name = "DE045009400S126")
    protected String de045009400S126;
    @XmlElement(name = "DE045009500S124")
    protected String de045009500S124;
    @XmlElement(name = "DE045009700S129")
    protected String de045009700S129;
    @XmlElement(name = "DE045009800S130")
    protected String de045009800S130;
    @XmlElement(name = "DE045009900S118")
    protected String de045009900S118;
    @XmlElement(name = "DE045010800S098")
    protected String de045010800S098;
    @XmlElement(name = "DE045011000S057")
    protected String de045011000S057;
    @XmlElement(name = "DE045011400S114")
    protected String de045011400S114;
    @XmlElement(name = "DE045011500S115")
    protected String de045011500S115;
    // Shares de045011500 with S115. Like every same-prefix pair here, the two are bound separately
    // and do not overwrite each other.
    @XmlElement(name = "DE045011500S116")
    protected String de045011500S116;
    @XmlElement(name = "DE045011600S113")
    protected String de045011600S113;
    @XmlElement(name = "DE045011700S117")
    protected String de045011700S117;
    @XmlElement(name = "DE045012500S127")
    protected String de045012500S127;
    @XmlElement(name = "DE045012600S121")
    protected String de045012600S121;
    @XmlElement(name = "DE045012700S119")
    protected String de045012700S119;
    @XmlElement(name = "DE050106500S139")
    protected String de050106500S139;
    @XmlElement(name = "DE050107300S140")
    protected String de050107300S140;
    @XmlElement(name = "DE051003100S164")
    protected String de051003100S164;
    @XmlElement(name = "DE051003200S165")
    protected String de051003200S165;
    @XmlElement(name = "DE051004000S023")
    protected String de051004000S023;
    @XmlElement(name = "DE051004100S021")
    protected String de051004100S021;
    @XmlElement(name = "DE051004200S022")
    protected String de051004200S022;
    @XmlElement(name = "DE051004300S020")
    protected String de051004300S020;
    @XmlElement(name = "DE051004400S024")
    protected String de051004400S024;
    @XmlElement(name = "DE051005300S143")
    protected String de051005300S143;
    @XmlElement(name = "DE051007500S018")
    protected String de051007500S018;
    @XmlElement(name = "DE051008000S141")
    protected String de051008000S141;
    @XmlElement(name = "DE051008100S109")
    protected String de051008100S109;
    @XmlElement(name = "DE051008200S110")
    protected String de051008200S110;
    @XmlElement(name = "DE051010600S056")
    protected String de051010600S056;
    @XmlElement(name = "DE060001600S144")
    protected String de060001600S144;
    @XmlElement(name = "DE060004500S151")
    protected String de060004500S151;
    @XmlElement(name = "DE060004600S149")
    protected String de060004600S149;
    @XmlElement(name = "DE060004700S150")
    protected String de060004700S150;
    @XmlElement(name = "DE060004800S005")
    protected String de060004800S005;
    @XmlElement(name = "DE060005100S166")
    protected String de060005100S166;
    @XmlElement(name = "DE060008100S168")
    protected String de060008100S168;
    @XmlElement(name = "DE060009100S142")
    protected String de060009100S142;
    @XmlElement(name = "DE060011400S167")
    protected String de060011400S167;
    @XmlElement(name = "DE060013300S154")
    protected String de060013300S154;
    @XmlElement(name = "DE060013400S158")
    protected String de060013400S158;
    // Second code under de060013400, after S158. Both are optional and independent.
    @XmlElement(name = "DE060013400S159")
    protected String de060013400S159;
    @XmlElement(name = "DE060013500S157")
    protected String de060013500S157;
    @XmlElement(name = "DE060014500S162")
    protected String de060014500S162;
    @XmlElement(name = "DE060016400S152")
    protected String de060016400S152;
    @XmlElement(name = "DE081001300S145")
    protected String de081001300S145;
    // Shares its prefix with de081001300S145. Neither value is derived from the other.
    @XmlElement(name = "DE081001300S147")
    protected String de081001300S147;
    @XmlElement(name = "DE085001500S163")
    protected String de085001500S163;
    @XmlElement(name = "DE085001600S160")
    protected String de085001600S160;
    // Second field under de085001600. Between this and S160 the suffixes jump from 160 to 169
    // while the prefix stays the same.
    @XmlElement(name = "DE085001600S169")
    protected String de085001600S169;
    @XmlElement(name = "DE085001700S161")
    protected String de085001700S161;
    @XmlElement(name = "DE085002200S153")
    protected String de085002200S153;
    @XmlElement(name = "DE085002300S156")
    protected String de085002300S156;
    @XmlElement(name = "DE085002400S155")
    protected String de085002400S155;
    // The last DE entry. In propOrder it is followed directly by dangerFlag1, so it is written
    // after every other DE element and before the danger group.
    @XmlElement(name = "DE130007800S040")
    protected String de130007800S040;
    // First of five flag slots, matched by five dangerName slots. The dangerkind group stops at
    // four, so the fifth flag and name have no kind field with the same index.
    protected String dangerFlag1;
    protected String dangerFlag2;
    protected String dangerFlag3;
    protected String dangerFlag4;
    protected String dangerFlag5;
    // Names are held as free text. Nothing requires a matching dangerFlag or dangerkind value to
    // be set alongside.
    protected String dangerName1;
    protected String dangerName2;
    protected String dangerName3;
    protected String dangerName4;
    protected String dangerName5;
    // Four kind slots, dangerkind1 to dangerkind4, with a lower-case k in both the field and the
    // element name.
    protected String dangerkind1;
    protected String dangerkind2;
    protected String dangerkind3;
    protected String dangerkind4;
    // Slot 1 of the two-slot hospital-stay groups, alongside admissionDate, hospital, hosreason
    // and hosrecord. Filling one field here never fills or clears the others.
    protected String dischargeDate1;
    protected String dischargeDate2;
    // Unannotated, so the element is dreMessage, spelled as the field.
    protected String dreMessage;
    // Stored as text; no value set or default is applied, so an unset instance marshals without
    // this element.
    protected String drinker;
    // Dose is text, so units and numbers arrive exactly as written and are never parsed or
    // range-checked here.
    protected String drugdose1;
    protected String drugdose2;
    protected String drugdose3;
    protected String drugdose4;
    protected String drugdose5;
    protected String drugdose6;
    // Six generic columns renamed to EXTCOL1 to EXTCOL6 in XML. In propOrder they sit between
    // drugdose6 and eatMessage, so that is where they appear in marshalled output.
    @XmlElement(name = "EXTCOL1")
    protected String extcol1;
    @XmlElement(name = "EXTCOL2")
    protected String extcol2;
    @XmlElement(name = "EXTCOL3")
    protected String extcol3;
    @XmlElement(name = "EXTCOL4")
    protected String extcol4;
    @XmlElement(name = "EXTCOL5")
    protected String extcol5;
    @XmlElement(name = "EXTCOL6")
    protected String extcol6;
    protected String eatMessage;
    protected String emotionMessage;
    // Holds a single text value; any structure inside the string is neither parsed nor checked by
    // this class.
    protected String examString;
    // Frequency slots 1 to 6 run parallel in count to the medication and drugdose slots, but the
    // class does not link them.
    protected String frequency1;
    protected String frequency2;
    protected String frequency3;
    protected String frequency4;
    protected String frequency5;
    protected String frequency6;
    // Renamed to HEALTHACTID in XML. The accessors use the same upper-case spelling, so bean
    // introspection reports HEALTHACTID as the property.
    @XmlElement(name = "HEALTHACTID")
    protected String healthactid;
    // Element HEALTHPROBLEMID is distinct from the numbered healthProblem elements. XML names are
    // case-sensitive, so the single upper-case id never collides with healthProblem1 to
    // healthProblem21.
    @XmlElement(name = "HEALTHPROBLEMID")
    protected String healthproblemid;
    // The element name, field, getter and setter all use the letters helath as written. Changing
    // the spelling in any one place would alter the element name, break the propOrder match, or
    // stop callers that use the current method names from compiling.
    @XmlElement(name = "HELATHINFOID")
    protected String helathinfoid;
    // Slots run from 1 to 21, and propOrder lists them in character order, 1, 10 to 19, 2, 20, 21,
    // 3 to 9. Marshalled output therefore writes healthProblem10 before healthProblem2. A reader
    // expecting numeric order must not rely on element position.
    protected String healthProblem1;
    protected String healthProblem10;
    protected String healthProblem11;
    protected String healthProblem12;
    protected String healthProblem13;
    protected String healthProblem14;
    protected String healthProblem15;
    protected String healthProblem16;
    protected String healthProblem17;
    protected String healthProblem18;
    protected String healthProblem19;
    // Written after healthProblem19 and before healthProblem20 because of the character-order
    // listing. Moving it in propOrder changes only element order, not binding.
    protected String healthProblem2;
    protected String healthProblem20;
    // Highest numbered slot. A twenty-second value would need a new field, accessor pair and
    // propOrder entry.
    protected String healthProblem21;
    protected String healthProblem3;
    protected String healthProblem4;
    protected String healthProblem5;
    protected String healthProblem6;
    protected String healthProblem7;
    protected String healthProblem8;
    protected String healthProblem9;
    // Unannotated free text. The element is hearingMessage with this exact casing.
    protected String hearingMessage;
    protected String heartRateMessage;
    // Distinct from buildhospital1. The two map to separate elements and are filled independently.
    protected String hospital1;
    protected String hospital2;
    // The reason is text with no coded value set enforced.
    protected String hosreason1;
    protected String hosreason2;
    // Separate from buildhosrecord1, although the names share the hosrecord stem.
    protected String hosrecord1;
    protected String hosrecord2;
    // Renamed to IDCARDNO in XML. The value is a plain string with no format or length check, so
    // leading zeros and letters are kept exactly as received.
    @XmlElement(name = "IDCARDNO")
    protected String idcardno;
    protected String instepMessage;
    // No @XmlElement, so the element name is jdjgStr with the same mixed case, and its accessors
    // are getJdjgStr and setJdjgStr.
    protected String jdjgStr;
    // Renamed to LIFEPHASEID in XML. The upper-case accessors match that spelling rather than the
    // lower-case field.
    @XmlElement(name = "LIFEPHASEID")
    protected String lifephaseid;
    protected String lipsMessage;
    protected String liveCheckMessage;
    protected String lowerLimbMessage;
    protected String lymphMessage;
    // Six medication slots. An instance may have any subset filled, with gaps, since nothing
    // compacts or counts them.
    protected String medication1;
    protected String medication2;
    protected String medication3;
    protected String medication4;
    protected String medication5;
    protected String medication6;
    // A code and a message are kept as two separate fields. Setting one does not derive or clear
    // the other.
    protected String motionCode;
    protected String motionMessage;
    // Distinct from motionMessage. The names differ only in motor versus motion, and each binds to
    // its own element.
    protected String motorMessage;
    // Renamed to OPERATOR. The value is an opaque string that this class neither looks up nor
    // checks.
    @XmlElement(name = "OPERATOR")
    protected String operator;
    // Renamed to OPTIME. It is text rather than a temporal type, so no parsing, zone conversion or
    // formatting happens on marshal or unmarshal.
    @XmlElement(name = "OPTIME")
    protected String optime;
    // Unannotated; the element is oldCheckMessage.
    protected String oldCheckMessage;
    protected String pharynxMessage;
    // Nine slots, physical1 to physical9. They are listed in numeric order because none reaches
    // two digits, unlike the healthProblem group.
    protected String physical1;
    protected String physical2;
    protected String physical3;
    protected String physical4;
    protected String physical5;
    protected String physical6;
    protected String physical7;
    protected String physical8;
    protected String physical9;
    // Renamed to SERIALNO in XML. No uniqueness is enforced, and two instances may carry the same
    // value.
    @XmlElement(name = "SERIALNO")
    protected String serialno;
    // Renamed to STATECODE. Any value is accepted, including empty and null.
    @XmlElement(name = "STATECODE")
    protected String statecode;
    protected String scleraMessage;
    protected String skinMessage;
    // Text value with no allowed set enforced here.
    protected String smoking;
    // Kept apart from symptomMessage. Both are optional and independent.
    protected String symptomCode;
    protected String symptomMessage;
    protected String toothMessage;
    // Renamed to USERID. The accessor pair uses the upper-case spelling, like the other renamed id
    // fields.
    @XmlElement(name = "USERID")
    protected String userid;
    // Six slots spelled useage, and the element names follow that spelling exactly, as the fields
    // are unannotated.
    protected String useage1;
    protected String useage2;
    protected String useage3;
    protected String useage4;
    protected String useage5;
    protected String useage6;
    // Two-slot withdraw dates, stored as text with no ordering check against the build dates.
    protected String withdrawDate1;
    // The final entry in propOrder, so in marshalled output this element comes after every other
    // element of the type.
    protected String withdrawDate2;


    /**
     * 获取admissionDate1属性的值。
     * 
     */
    public String getAdmissionDate1() {
        // Returns the stored reference directly. The result is null when the element was absent on
        // unmarshal or the setter was never called, so callers must handle null.
        return admissionDate1;
    }

    /**
     * 设置admissionDate1属性的值。
     * 
     */
    public void setAdmissionDate1(String value) {
        // JAXB with field access assigns fields by reflection and never calls this setter. Logic
        // added here would run for application code but not for unmarshalled data. Null is
        // accepted and clears the value.
        this.admissionDate1 = value;
    }

    /**
     * 获取admissionDate2属性的值。
     * 
     */
    public String getAdmissionDate2() {
        return admissionDate2;
    }

    /**
     * 设置admissionDate2属性的值。
     * 
     */
    public void setAdmissionDate2(String value) {
        this.admissionDate2 = value;
    }

    /**
     * 获取batchid属性的值。
     * 
     */
    public String getBATCHID() {
        // Not used by JAXB. The getter name only matters to code or bean-introspection tools that
        // look up properties by method name.
        return batchid;
    }

    /**
     * 设置batchid属性的值。
     * 
     */
    public void setBATCHID(String value) {
        // Plain assignment with no synchronization or volatile field. An instance written on one
        // thread and read on another needs outside synchronization or safe publication for the
        // value to be visible.
        this.batchid = value;
    }

    /**
     * 获取breastMessage属性的值。
     * 
     */
    public String getBreastMessage() {
        // Strings are immutable, so handing out the reference does not let a caller change the
        // stored value; only the setter can replace it.
        return breastMessage;
    }

    /**
     * 设置breastMessage属性的值。
     * 
     */
    public void setBreastMessage(String value) {
        this.breastMessage = value;
    }

    /**
     * 获取buildDate1属性的值。
     * 
     */
    public String getBuildDate1() {
        return buildDate1;
    }

    /**
     * 设置buildDate1属性的值。
     * 
     */
    public void setBuildDate1(String value) {
        // No trimming or format check. A value with surrounding spaces is stored and marshalled
        // with those spaces.
        this.buildDate1 = value;
    }

    /**
     * 获取buildDate2属性的值。
     * 
     */
    public String getBuildDate2() {
        return buildDate2;
    }

    /**
     * 设置buildDate2属性的值。
     * 
     */
    public void setBuildDate2(String value) {
        this.buildDate2 = value;
    }

    /**
     * 获取buildReason1属性的值。
     * 
     */
    public String getBuildReason1() {
        return buildReason1;
    }

    /**
     * 设置buildReason1属性的值。
     * 
     */
    public void setBuildReason1(String value) {
        this.buildReason1 = value;
    }

    /**
     * 获取buildReason2属性的值。
     * 
     */
    public String getBuildReason2() {
        return buildReason2;
    }

    /**
     * 设置buildReason2属性的值。
     * 
     */
    public void setBuildReason2(String value) {
        this.buildReason2 = value;
    }

    /**
     * 获取buildhospital1属性的值。
     * 
     */
    public String getBuildhospital1() {
        return buildhospital1;
    }

    /**
     * 设置buildhospital1属性的值。
     * 
     */
    public void setBuildhospital1(String value) {
        this.buildhospital1 = value;
    }

    /**
     * 获取buildhospital2属性的值。
     * 
     */
    public String getBuildhospital2() {
        return buildhospital2;
    }

    /**
     * 设置buildhospital2属性的值。
     * 
     */
    public void setBuildhospital2(String value) {
        this.buildhospital2 = value;
    }

    /**
     * 获取buildhosrecord1属性的值。
     * 
     */
    public String getBuildhosrecord1() {
        return buildhosrecord1;
    }

    /**
     * 设置buildhosrecord1属性的值。
     * 
     */
    public void setBuildhosrecord1(String value) {
        this.buildhosrecord1 = value;
    }

    /**
     * 获取buildhosrecord2属性的值。
     * 
     */
    public String getBuildhosrecord2() {
        return buildhosrecord2;
    }

    /**
     * 设置buildhosrecord2属性的值。
     * 
     */
    public void setBuildhosrecord2(String value) {
        this.buildhosrecord2 = value;
    }

    /**
     * 获取cognitiveMessage属性的值。
     * 
     */
    public String getCognitiveMessage() {
        return cognitiveMessage;
    }

    /**
     * 设置cognitiveMessage属性的值。
     * 
     */
    public void setCognitiveMessage(String value) {
        this.cognitiveMessage = value;
    }

    /**
     * 获取compliance1属性的值。
     * 
     */
    public String getCompliance1() {
        // Returns only this slot. Reading all compliance values means calling the six getters in
        // turn and skipping nulls.
        return compliance1;
    }

    /**
     * 设置compliance1属性的值。
     * 
     */
    public void setCompliance1(String value) {
        // Setting slot 1 leaves slots 2 to 6 untouched. Clearing the group takes six calls with
        // null.
        this.compliance1 = value;
    }

    /**
     * 获取compliance2属性的值。
     * 
     */
    public String getCompliance2() {
        return compliance2;
    }

    /**
     * 设置compliance2属性的值。
     * 
     */
    public void setCompliance2(String value) {
        this.compliance2 = value;
    }

    /**
     * 获取compliance3属性的值。
     * 
     */
    public String getCompliance3() {
        return compliance3;
    }

    /**
     * 设置compliance3属性的值。
     * 
     */
    public void setCompliance3(String value) {
        this.compliance3 = value;
    }

    /**
     * 获取compliance4属性的值。
     * 
     */
    public String getCompliance4() {
        return compliance4;
    }

    /**
     * 设置compliance4属性的值。
     * 
     */
    public void setCompliance4(String value) {
        this.compliance4 = value;
    }

    /**
     * 获取compliance5属性的值。
     * 
     */
    public String getCompliance5() {
        return compliance5;
    }

    /**
     * 设置compliance5属性的值。
     * 
     */
    public void setCompliance5(String value) {
        this.compliance5 = value;
    }

    /**
     * 获取compliance6属性的值。
     * 
     */
    public String getCompliance6() {
        return compliance6;
    }

    /**
     * 设置compliance6属性的值。
     * 
     */
    public void setCompliance6(String value) {
        this.compliance6 = value;
    }

    /**
     * 获取de010000400S146属性的值。
     * 
     */
    public String getDE010000400S146() {
        // Mixed-case accessor name; the DE part is upper case to match the element name given by
        // @XmlElement, while the field itself is lower case.
        return de010000400S146;
    }

    /**
     * 设置de010000400S146属性的值。
     * 
     */
    public void setDE010000400S146(String value) {
        // Assigns only this field. Its same-prefix sibling de010000400S148 keeps its own value.
        this.de010000400S146 = value;
    }

    /**
     * 获取de010000400S148属性的值。
     * 
     */
    public String getDE010000400S148() {
        return de010000400S148;
    }

    /**
     * 设置de010000400S148属性的值。
     * 
     */
    public void setDE010000400S148(String value) {
        this.de010000400S148 = value;
    }

    /**
     * 获取de010000800S002属性的值。
     * 
     */
    public String getDE010000800S002() {
        return de010000800S002;
    }

    /**
     * 设置de010000800S002属性的值。
     * 
     */
    public void setDE010000800S002(String value) {
        this.de010000800S002 = value;
    }

    /**
     * 获取de010000900S001属性的值。
     * 
     */
    public String getDE010000900S001() {
        return de010000900S001;
    }

    /**
     * 设置de010000900S001属性的值。
     * 
     */
    public void setDE010000900S001(String value) {
        this.de010000900S001 = value;
    }

    /**
     * 获取de020103000S170属性的值。
     * 
     */
    public String getDE020103000S170() {
        return de020103000S170;
    }

    /**
     * 设置de020103000S170属性的值。
     * 
     */
    public void setDE020103000S170(String value) {
        this.de020103000S170 = value;
    }

    /**
     * 获取de020103900S003属性的值。
     * 
     */
    public String getDE020103900S003() {
        return de020103900S003;
    }

    /**
     * 设置de020103900S003属性的值。
     * 
     */
    public void setDE020103900S003(String value) {
        this.de020103900S003 = value;
    }

    /**
     * 获取de020103900S004属性的值。
     * 
     */
    public String getDE020103900S004() {
        // Returns only the S004 value, never the S003 one, although the names share every leading
        // digit.
        return de020103900S004;
    }

    /**
     * 设置de020103900S004属性的值。
     * 
     */
    public void setDE020103900S004(String value) {
        // Writing here does not touch de020103900S003.
        this.de020103900S004 = value;
    }

    /**
     * 获取de030000700S043属性的值。
     * 
     */
    public String getDE030000700S043() {
        return de030000700S043;
    }

    /**
     * 设置de030000700S043属性的值。
     * 
     */
    public void setDE030000700S043(String value) {
        this.de030000700S043 = value;
    }

    /**
     * 获取de030000700S044属性的值。
     * 
     */
    public String getDE030000700S044() {
        return de030000700S044;
    }

    /**
     * 设置de030000700S044属性的值。
     * 
     */
    public void setDE030000700S044(String value) {
        this.de030000700S044 = value;
    }

    /**
     * 获取de030002400S027属性的值。
     * 
     */
    public String getDE030002400S027() {
        return de030002400S027;
    }

    /**
     * 设置de030002400S027属性的值。
     * 
     */
    public void setDE030002400S027(String value) {
        this.de030002400S027 = value;
    }

    /**
     * 获取de030003000S036属性的值。
     * 
     */
    public String getDE030003000S036() {
        return de030003000S036;
    }

    /**
     * 设置de030003000S036属性的值。
     * 
     */
    public void setDE030003000S036(String value) {
        this.de030003000S036 = value;
    }

    /**
     * 获取de030003100S037属性的值。
     * 
     */
    public String getDE030003100S037() {
        return de030003100S037;
    }

    /**
     * 设置de030003100S037属性的值。
     * 
     */
    public void setDE030003100S037(String value) {
        this.de030003100S037 = value;
    }

    /**
     * 获取de030003200S033属性的值。
     * 
     */
    public String getDE030003200S033() {
        return de030003200S033;
    }

    /**
     * 设置de030003200S033属性的值。
     * 
     */
    public void setDE030003200S033(String value) {
        this.de030003200S033 = value;
    }

    /**
     * 获取de030003600S032属性的值。
     * 
     */
    public String getDE030003600S032() {
        return de030003600S032;
    }

    /**
     * 设置de030003600S032属性的值。
     * 
     */
    public void setDE030003600S032(String value) {
        this.de030003600S032 = value;
    }

    /**
     * 获取de030003700S038属性的值。
     * 
     */
    public String getDE030003700S038() {
        return de030003700S038;
    }

    /**
     * 设置de030003700S038属性的值。
     * 
     */
    public void setDE030003700S038(String value) {
        this.de030003700S038 = value;
    }

    /**
     * 获取de030005300S031属性的值。
     * 
     */
    public String getDE030005300S031() {
        return de030005300S031;
    }

    /**
     * 设置de030005300S031属性的值。
     * 
     */
    public void setDE030005300S031(String value) {
        this.de030005300S031 = value;
    }

    /**
     * 获取de030005400S035属性的值。
     * 
     */
    public String getDE030005400S035() {
        return de030005400S035;
    }

    /**
     * 设置de030005400S035属性的值。
     * 
     */
    public void setDE030005400S035(String value) {
        this.de030005400S035 = value;
    }

    /**
     * 获取de030007300S030属性的值。
     * 
     */
    public String getDE030007300S030() {
        return de030007300S030;
    }

    /**
     * 设置de030007300S030属性的值。
     * 
     */
    public void setDE030007300S030(String value) {
        this.de030007300S030 = value;
    }

    /**
     * 获取de030007600S034属性的值。
     * 
     */
    public String getDE030007600S034() {
        return de030007600S034;
    }

    /**
     * 设置de030007600S034属性的值。
     * 
     */
    public void setDE030007600S034(String value) {
        this.de030007600S034 = value;
    }

    /**
     * 获取de030007800S040属性的值。
     * 
     */
    public String getDE030007800S040() {
        // Returns the de03 variant; the de13 field with the same suffix has its own getter further
        // down.
        return de030007800S040;
    }

    /**
     * 设置de030007800S040属性的值。
     * 
     */
    public void setDE030007800S040(String value) {
        // Assigns only the de03 field. Code that sets one S040 value does not set the other.
        this.de030007800S040 = value;
    }

    /**
     * 获取de030008100S029属性的值。
     * 
     */
    public String getDE030008100S029() {
        return de030008100S029;
    }

    /**
     * 设置de030008100S029属性的值。
     * 
     */
    public void setDE030008100S029(String value) {
        this.de030008100S029 = value;
    }

    /**
     * 获取de030008300S042属性的值。
     * 
     */
    public String getDE030008300S042() {
        return de030008300S042;
    }

    /**
     * 设置de030008300S042属性的值。
     * 
     */
    public void setDE030008300S042(String value) {
        this.de030008300S042 = value;
    }

    /**
     * 获取de030008600S028属性的值。
     * 
     */
    public String getDE030008600S028() {
        return de030008600S028;
    }

    /**
     * 设置de030008600S028属性的值。
     * 
     */
    public void setDE030008600S028(String value) {
        this.de030008600S028 = value;
    }

    /**
     * 获取de030008700S025属性的值。
     * 
     */
    public String getDE030008700S025() {
        return de030008700S025;
    }

    /**
     * 设置de030008700S025属性的值。
     * 
     */
    public void setDE030008700S025(String value) {
        this.de030008700S025 = value;
    }

    /**
     * 获取de030008800S026属性的值。
     * 
     */
    public String getDE030008800S026() {
        return de030008800S026;
    }

    /**
     * 设置de030008800S026属性的值。
     * 
     */
    public void setDE030008800S026(String value) {
        this.de030008800S026 = value;
    }

    /**
     * 获取de030008900S041属性的值。
     * 
     */
    public String getDE030008900S041() {
        return de030008900S041;
    }

    /**
     * 设置de030008900S041属性的值。
     * 
     */
    public void setDE030008900S041(String value) {
        this.de030008900S041 = value;
    }

    /**
     * 获取de030009000S045属性的值。
     * 
     */
    public String getDE030009000S045() {
        return de030009000S045;
    }

    /**
     * 设置de030009000S045属性的值。
     * 
     */
    public void setDE030009000S045(String value) {
        this.de030009000S045 = value;
    }

    /**
     * 获取de030009400S046属性的值。
     * 
     */
    public String getDE030009400S046() {
        return de030009400S046;
    }

    /**
     * 设置de030009400S046属性的值。
     * 
     */
    public void setDE030009400S046(String value) {
        this.de030009400S046 = value;
    }

    /**
     * 获取de030009800S039属性的值。
     * 
     */
    public String getDE030009800S039() {
        return de030009800S039;
    }

    /**
     * 设置de030009800S039属性的值。
     * 
     */
    public void setDE030009800S039(String value) {
        this.de030009800S039 = value;
    }

    /**
     * 获取de040103600S019属性的值。
     * 
     */
    public String getDE040103600S019() {
        // The accessor order in the class follows the field order, so this getter is found by its
        // leading digits, not its suffix.
        return de040103600S019;
    }

    /**
     * 设置de040103600S019属性的值。
     * 
     */
    public void setDE040103600S019(String value) {
        this.de040103600S019 = value;
    }

    /**
     * 获取de040111600S006属性的值。
     * 
     */
    public String getDE040111600S006() {
        return de040111600S006;
    }

    /**
     * 设置de040111600S006属性的值。
     * 
     */
    public void setDE040111600S006(String value) {
        this.de040111600S006 = value;
    }

    /**
     * 获取de040111800S007属性的值。
     * 
     */
    public String getDE040111800S007() {
        return de040111800S007;
    }

    /**
     * 设置de040111800S007属性的值。
     * 
     */
    public void setDE040111800S007(String value) {
        this.de040111800S007 = value;
    }

    /**
     * 获取de041001600S048属性的值。
     * 
     */
    public String getDE041001600S048() {
        return de041001600S048;
    }

    /**
     * 设置de041001600S048属性的值。
     * 
     */
    public void setDE041001600S048(String value) {
        this.de041001600S048 = value;
    }

    /**
     * 获取de041001700S049属性的值。
     * 
     */
    public String getDE041001700S049() {
        return de041001700S049;
    }

    /**
     * 设置de041001700S049属性的值。
     * 
     */
    public void setDE041001700S049(String value) {
        this.de041001700S049 = value;
    }

    /**
     * 获取de041003200S064属性的值。
     * 
     */
    public String getDE041003200S064() {
        return de041003200S064;
    }

    /**
     * 设置de041003200S064属性的值。
     * 
     */
    public void setDE041003200S064(String value) {
        this.de041003200S064 = value;
    }

    /**
     * 获取de041003200S066属性的值。
     * 
     */
    public String getDE041003200S066() {
        return de041003200S066;
    }

    /**
     * 设置de041003200S066属性的值。
     * 
     */
    public void setDE041003200S066(String value) {
        this.de041003200S066 = value;
    }

    /**
     * 获取de041003400S063属性的值。
     * 
     */
    public String getDE041003400S063() {
        return de041003400S063;
    }

    /**
     * 设置de041003400S063属性的值。
     * 
     */
    public void setDE041003400S063(String value) {
        this.de041003400S063 = value;
    }

    /**
     * 获取de041003400S065属性的值。
     * 
     */
    public String getDE041003400S065() {
        return de041003400S065;
    }

    /**
     * 设置de041003400S065属性的值。
     * 
     */
    public void setDE041003400S065(String value) {
        this.de041003400S065 = value;
    }

    /**
     * 获取de041004100S093属性的值。
     * 
     */
    public String getDE041004100S093() {
        return de041004100S093;
    }

    /**
     * 设置de041004100S093属性的值。
     * 
     */
    public void setDE041004100S093(String value) {
        this.de041004100S093 = value;
    }

    /**
     * 获取de041004200S094属性的值。
     * 
     */
    public String getDE041004200S094() {
        return de041004200S094;
    }

    /**
     * 设置de041004200S094属性的值。
     * 
     */
    public void setDE041004200S094(String value) {
        this.de041004200S094 = value;
    }

    /**
     * 获取de041004400S073属性的值。
     * 
     */
    public String getDE041004400S073() {
        return de041004400S073;
    }

    /**
     * 设置de041004400S073属性的值。
     * 
     */
    public void setDE041004400S073(String value) {
        this.de041004400S073 = value;
    }

    /**
     * 获取de041004500S074属性的值。
     * 
     */
    public String getDE041004500S074() {
        return de041004500S074;
    }

    /**
     * 设置de041004500S074属性的值。
     * 
     */
    public void setDE041004500S074(String value) {
        this.de041004500S074 = value;
    }

    /**
     * 获取de041004800S071属性的值。
     * 
     */
    public String getDE041004800S071() {
        return de041004800S071;
    }

    /**
     * 设置de041004800S071属性的值。
     * 
     */
    public void setDE041004800S071(String value) {
        this.de041004800S071 = value;
    }

    /**
     * 获取de041004900S072属性的值。
     * 
     */
    public String getDE041004900S072() {
        return de041004900S072;
    }

    /**
     * 设置de041004900S072属性的值。
     * 
     */
    public void setDE041004900S072(String value) {
        this.de041004900S072 = value;
    }

    /**
     * 获取de041005000S079属性的值。
     * 
     */
    public String getDE041005000S079() {
        return de041005000S079;
    }

    /**
     * 设置de041005000S079属性的值。
     * 
     */
    public void setDE041005000S079(String value) {
        this.de041005000S079 = value;
    }

    /**
     * 获取de041005100S080属性的值。
     * 
     */
    public String getDE041005100S080() {
        return de041005100S080;
    }

    /**
     * 设置de041005100S080属性的值。
     * 
     */
    public void setDE041005100S080(String value) {
        this.de041005100S080 = value;
    }

    /**
     * 获取de041005400S075属性的值。
     * 
     */
    public String getDE041005400S075() {
        return de041005400S075;
    }

    /**
     * 设置de041005400S075属性的值。
     * 
     */
    public void setDE041005400S075(String value) {
        this.de041005400S075 = value;
    }

    /**
     * 获取de041005500S076属性的值。
     * 
     */
    public String getDE041005500S076() {
        return de041005500S076;
    }

    /**
     * 设置de041005500S076属性的值。
     * 
     */
    public void setDE041005500S076(String value) {
        this.de041005500S076 = value;
    }

    /**
     * 获取de041006400S083属性的值。
     * 
     */
    public String getDE041006400S083() {
        return de041006400S083;
    }

    /**
     * 设置de041006400S083属性的值。
     * 
     */
    public void setDE041006400S083(String value) {
        this.de041006400S083 = value;
    }

    /**
     * 获取de041007000S089属性的值。
     * 
     */
    public String getDE041007000S089() {
        return de041007000S089;
    }

    /**
     * 设置de041007000S089属性的值。
     * 
     */
    public void setDE041007000S089(String value) {
        this.de041007000S089 = value;
    }

    /**
     * 获取de041007100S090属性的值。
     * 
     */
    public String getDE041007100S090() {
        return de041007100S090;
    }

    /**
     * 设置de041007100S090属性的值。
     * 
     */
    public void setDE041007100S090(String value) {
        this.de041007100S090 = value;
    }

    /**
     * 获取de041007200S091属性的值。
     * 
     */
    public String getDE041007200S091() {
        return de041007200S091;
    }

    /**
     * 设置de041007200S091属性的值。
     * 
     */
    public void setDE041007200S091(String value) {
        this.de041007200S091 = value;
    }

    /**
     * 获取de041007300S092属性的值。
     * 
     */
    public String getDE041007300S092() {
        return de041007300S092;
    }

    /**
     * 设置de041007300S092属性的值。
     * 
     */
    public void setDE041007300S092(String value) {
        this.de041007300S092 = value;
    }

    /**
     * 获取de041007500S060属性的值。
     * 
     */
    public String getDE041007500S060() {
        return de041007500S060;
    }

    /**
     * 设置de041007500S060属性的值。
     * 
     */
    public void setDE041007500S060(String value) {
        this.de041007500S060 = value;
    }

    /**
     * 获取de041008200S010属性的值。
     * 
     */
    public String getDE041008200S010() {
        return de041008200S010;
    }

    /**
     * 设置de041008200S010属性的值。
     * 
     */
    public void setDE041008200S010(String value) {
        this.de041008200S010 = value;
    }

    /**
     * 获取de041009800S053属性的值。
     * 
     */
    public String getDE041009800S053() {
        return de041009800S053;
    }

    /**
     * 设置de041009800S053属性的值。
     * 
     */
    public void setDE041009800S053(String value) {
        this.de041009800S053 = value;
    }

    /**
     * 获取de041009800S054属性的值。
     * 
     */
    public String getDE041009800S054() {
        return de041009800S054;
    }

    /**
     * 设置de041009800S054属性的值。
     * 
     */
    public void setDE041009800S054(String value) {
        this.de041009800S054 = value;
    }

    /**
     * 获取de041010600S047属性的值。
     * 
     */
    public String getDE041010600S047() {
        return de041010600S047;
    }

    /**
     * 设置de041010600S047属性的值。
     * 
     */
    public void setDE041010600S047(String value) {
        this.de041010600S047 = value;
    }

    /**
     * 获取de041011300S061属性的值。
     * 
     */
    public String getDE041011300S061() {
        return de041011300S061;
    }

    /**
     * 设置de041011300S061属性的值。
     * 
     */
    public void setDE041011300S061(String value) {
        this.de041011300S061 = value;
    }

    /**
     * 获取de041011600S051属性的值。
     * 
     */
    public String getDE041011600S051() {
        return de041011600S051;
    }

    /**
     * 设置de041011600S051属性的值。
     * 
     */
    public void setDE041011600S051(String value) {
        this.de041011600S051 = value;
    }

    /**
     * 获取de041011600S052属性的值。
     * 
     */
    public String getDE041011600S052() {
        return de041011600S052;
    }

    /**
     * 设置de041011600S052属性的值。
     * 
     */
    public void setDE041011600S052(String value) {
        this.de041011600S052 = value;
    }

    /**
     * 获取de041011800S009属性的值。
     * 
     */
    public String getDE041011800S009() {
        return de041011800S009;
    }

    /**
     * 设置de041011800S009属性的值。
     * 
     */
    public void setDE041011800S009(String value) {
        this.de041011800S009 = value;
    }

    /**
     * 获取de041012900S059属性的值。
     * 
     */
    public String getDE041012900S059() {
        return de041012900S059;
    }

    /**
     * 设置de041012900S059属性的值。
     * 
     */
    public void setDE041012900S059(String value) {
        this.de041012900S059 = value;
    }

    /**
     * 获取de041013800S077属性的值。
     * 
     */
    public String getDE041013800S077() {
        return de041013800S077;
    }

    /**
     * 设置de041013800S077属性的值。
     * 
     */
    public void setDE041013800S077(String value) {
        this.de041013800S077 = value;
    }

    /**
     * 获取de041013900S078属性的值。
     * 
     */
    public String getDE041013900S078() {
        return de041013900S078;
    }

    /**
     * 设置de041013900S078属性的值。
     * 
     */
    public void setDE041013900S078(String value) {
        this.de041013900S078 = value;
    }

    /**
     * 获取de041014200S095属性的值。
     * 
     */
    public String getDE041014200S095() {
        return de041014200S095;
    }

    /**
     * 设置de041014200S095属性的值。
     * 
     */
    public void setDE041014200S095(String value) {
        this.de041014200S095 = value;
    }

    /**
     * 获取de041015900S084属性的值。
     * 
     */
    public String getDE041015900S084() {
        return de041015900S084;
    }

    /**
     * 设置de041015900S084属性的值。
     * 
     */
    public void setDE041015900S084(String value) {
        this.de041015900S084 = value;
    }

    /**
     * 获取de041016700S015属性的值。
     * 
     */
    public String getDE041016700S015() {
        return de041016700S015;
    }

    /**
     * 设置de041016700S015属性的值。
     * 
     */
    public void setDE041016700S015(String value) {
        this.de041016700S015 = value;
    }

    /**
     * 获取de041017400S011属性的值。
     * 
     */
    public String getDE041017400S011() {
        return de041017400S011;
    }

    /**
     * 设置de041017400S011属性的值。
     * 
     */
    public void setDE041017400S011(String value) {
        this.de041017400S011 = value;
    }

    /**
     * 获取de041017400S013属性的值。
     * 
     */
    public String getDE041017400S013() {
        return de041017400S013;
    }

    /**
     * 设置de041017400S013属性的值。
     * 
     */
    public void setDE041017400S013(String value) {
        this.de041017400S013 = value;
    }

    /**
     * 获取de041017600S012属性的值。
     * 
     */
    public String getDE041017600S012() {
        return de041017600S012;
    }

    /**
     * 设置de041017600S012属性的值。
     * 
     */
    public void setDE041017600S012(String value) {
        this.de041017600S012 = value;
    }

    /**
     * 获取de041017600S014属性的值。
     * 
     */
    public String getDE041017600S014() {
        return de041017600S014;
    }

    /**
     * 设置de041017600S014属性的值。
     * 
     */
    public void setDE041017600S014(String value) {
        this.de041017600S014 = value;
    }

    /**
     * 获取de041018600S008属性的值。
     * 
     */
    public String getDE041018600S008() {
        return de041018600S008;
    }

    /**
     * 设置de041018600S008属性的值。
     * 
     */
    public void setDE041018600S008(String value) {
        this.de041018600S008 = value;
    }

    /**
     * 获取de041018700S085属性的值。
     * 
     */
    public String getDE041018700S085() {
        return de041018700S085;
    }

    /**
     * 设置de041018700S085属性的值。
     * 
     */
    public void setDE041018700S085(String value) {
        this.de041018700S085 = value;
    }

    /**
     * 获取de041018800S016属性的值。
     * 
     */
    public String getDE041018800S016() {
        return de041018800S016;
    }

    /**
     * 设置de041018800S016属性的值。
     * 
     */
    public void setDE041018800S016(String value) {
        this.de041018800S016 = value;
    }

    /**
     * 获取de041019000S055属性的值。
     * 
     */
    public String getDE041019000S055() {
        return de041019000S055;
    }

    /**
     * 设置de041019000S055属性的值。
     * 
     */
    public void setDE041019000S055(String value) {
        this.de041019000S055 = value;
    }

    /**
     * 获取de041019100S062属性的值。
     * 
     */
    public String getDE041019100S062() {
        return de041019100S062;
    }

    /**
     * 设置de041019100S062属性的值。
     * 
     */
    public void setDE041019100S062(String value) {
        this.de041019100S062 = value;
    }

    /**
     * 获取de041019800S086属性的值。
     * 
     */
    public String getDE041019800S086() {
        return de041019800S086;
    }

    /**
     * 设置de041019800S086属性的值。
     * 
     */
    public void setDE041019800S086(String value) {
        this.de041019800S086 = value;
    }

    /**
     * 获取de041020100S081属性的值。
     * 
     */
    public String getDE041020100S081() {
        return de041020100S081;
    }

    /**
     * 设置de041020100S081属性的值。
     * 
     */
    public void setDE041020100S081(String value) {
        this.de041020100S081 = value;
    }

    /**
     * 获取de041020500S068属性的值。
     * 
     */
    public String getDE041020500S068() {
        return de041020500S068;
    }

    /**
     * 设置de041020500S068属性的值。
     * 
     */
    public void setDE041020500S068(String value) {
        this.de041020500S068 = value;
    }

    /**
     * 获取de041020600S067属性的值。
     * 
     */
    public String getDE041020600S067() {
        return de041020600S067;
    }

    /**
     * 设置de041020600S067属性的值。
     * 
     */
    public void setDE041020600S067(String value) {
        this.de041020600S067 = value;
    }

    /**
     * 获取de041020900S069属性的值。
     * 
     */
    public String getDE041020900S069() {
        return de041020900S069;
    }

    /**
     * 设置de041020900S069属性的值。
     * 
     */
    public void setDE041020900S069(String value) {
        this.de041020900S069 = value;
    }

    /**
     * 获取de041021000S070属性的值。
     * 
     */
    public String getDE041021000S070() {
        return de041021000S070;
    }

    /**
     * 设置de041021000S070属性的值。
     * 
     */
    public void setDE041021000S070(String value) {
        this.de041021000S070 = value;
    }

    /**
     * 获取de041021400S050属性的值。
     * 
     */
    public String getDE041021400S050() {
        return de041021400S050;
    }

    /**
     * 设置de041021400S050属性的值。
     * 
     */
    public void setDE041021400S050(String value) {
        this.de041021400S050 = value;
    }

    /**
     * 获取de041021500S058属性的值。
     * 
     */
    public String getDE041021500S058() {
        return de041021500S058;
    }

    /**
     * 设置de041021500S058属性的值。
     * 
     */
    public void setDE041021500S058(String value) {
        this.de041021500S058 = value;
    }

    /**
     * 获取de041021800S017属性的值。
     * 
     */
    public String getDE041021800S017() {
        return de041021800S017;
    }

    /**
     * 设置de041021800S017属性的值。
     * 
     */
    public void setDE041021800S017(String value) {
        this.de041021800S017 = value;
    }

    /**
     * 获取de041022300S087属性的值。
     * 
     */
    public String getDE041022300S087() {
        return de041022300S087;
    }

    /**
     * 设置de041022300S087属性的值。
     * 
     */
    public void setDE041022300S087(String value) {
        this.de041022300S087 = value;
    }

    /**
     * 获取de041022400S088属性的值。
     * 
     */
    public String getDE041022400S088() {
        return de041022400S088;
    }

    /**
     * 设置de041022400S088属性的值。
     * 
     */
    public void setDE041022400S088(String value) {
        this.de041022400S088 = value;
    }

    /**
     * 获取de041023800S082属性的值。
     * 
     */
    public String getDE041023800S082() {
        return de041023800S082;
    }

    /**
     * 设置de041023800S082属性的值。
     * 
     */
    public void setDE041023800S082(String value) {
        this.de041023800S082 = value;
    }

    /**
     * 获取de043000200S135属性的值。
     * 
     */
    public String getDE043000200S135() {
        return de043000200S135;
    }

    /**
     * 设置de043000200S135属性的值。
     * 
     */
    public void setDE043000200S135(String value) {
        this.de043000200S135 = value;
    }

    /**
     * 获取de043000300S134属性的值。
     * 
     */
    public String getDE043000300S134() {
        return de043000300S134;
    }

    /**
     * 设置de043000300S134属性的值。
     * 
     */
    public void setDE043000300S134(String value) {
        this.de043000300S134 = value;
    }

    /**
     * 获取de043003000S138属性的值。
     * 
     */
    public String getDE043003000S138() {
        return de043003000S138;
    }

    /**
     * 设置de043003000S138属性的值。
     * 
     */
    public void setDE043003000S138(String value) {
        this.de043003000S138 = value;
    }

    /**
     * 获取de043004500S133属性的值。
     * 
     */
    public String getDE043004500S133() {
        return de043004500S133;
    }

    /**
     * 设置de043004500S133属性的值。
     * 
     */
    public void setDE043004500S133(String value) {
        this.de043004500S133 = value;
    }

    /**
     * 获取de043004600S132属性的值。
     * 
     */
    public String getDE043004600S132() {
        return de043004600S132;
    }

    /**
     * 设置de043004600S132属性的值。
     * 
     */
    public void setDE043004600S132(String value) {
        this.de043004600S132 = value;
    }

    /**
     * 获取de045001100S131属性的值。
     * 
     */
    public String getDE045001100S131() {
        return de045001100S131;
    }

    /**
     * 设置de045001100S131属性的值。
     * 
     */
    public void setDE045001100S131(String value) {
        this.de045001100S131 = value;
    }

    /**
     * 获取de045001300S120属性的值。
     * 
     */
    public String getDE045001300S120() {
        return de045001300S120;
    }

    /**
     * 设置de045001300S120属性的值。
     * 
     */
    public void setDE045001300S120(String value) {
        this.de045001300S120 = value;
    }

    /**
     * 获取de045001500S097属性的值。
     * 
     */
    public String getDE045001500S097() {
        return de045001500S097;
    }

    /**
     * 设置de045001500S097属性的值。
     * 
     */
    public void setDE045001500S097(String value) {
        this.de045001500S097 = value;
    }

    /**
     * 获取de045001900S108属性的值。
     * 
     */
    public String getDE045001900S108() {
        return de045001900S108;
    }

    /**
     * 设置de045001900S108属性的值。
     * 
     */
    public void setDE045001900S108(String value) {
        this.de045001900S108 = value;
    }

    /**
     * 获取de045002200S111属性的值。
     * 
     */
    public String getDE045002200S111() {
        return de045002200S111;
    }

    /**
     * 设置de045002200S111属性的值。
     * 
     */
    public void setDE045002200S111(String value) {
        this.de045002200S111 = value;
    }

    /**
     * 获取de045002500S128属性的值。
     * 
     */
    public String getDE045002500S128() {
        return de045002500S128;
    }

    /**
     * 设置de045002500S128属性的值。
     * 
     */
    public void setDE045002500S128(String value) {
        this.de045002500S128 = value;
    }

    /**
     * 获取de045002900S136属性的值。
     * 
     */
    public String getDE045002900S136() {
        return de045002900S136;
    }

    /**
     * 设置de045002900S136属性的值。
     * 
     */
    public void setDE045002900S136(String value) {
        this.de045002900S136 = value;
    }

    /**
     * 获取de045003000S137属性的值。
     * 
     */
    public String getDE045003000S137() {
        return de045003000S137;
    }

    /**
     * 设置de045003000S137属性的值。
     * 
     */
    public void setDE045003000S137(String value) {
        this.de045003000S137 = value;
    }

    /**
     * 获取de045003400S122属性的值。
     * 
     */
    public String getDE045003400S122() {
        return de045003400S122;
    }

    /**
     * 设置de045003400S122属性的值。
     * 
     */
    public void setDE045003400S122(String value) {
        this.de045003400S122 = value;
    }

    /**
     * 获取de045003700S107属性的值。
     * 
     */
    public String getDE045003700S107() {
        return de045003700S107;
    }

    /**
     * 设置de045003700S107属性的值。
     * 
     */
    public void setDE045003700S107(String value) {
        this.de045003700S107 = value;
    }

    /**
     * 获取de045004600S104属性的值。
     * 
     */
    public String getDE045004600S104() {
        return de045004600S104;
    }

    /**
     * 设置de045004600S104属性的值。
     * 
     */
    public void setDE045004600S104(String value) {
        this.de045004600S104 = value;
    }

    /**
     * 获取de045004900S100属性的值。
     * 
     */
    public String getDE045004900S100() {
        return de045004900S100;
    }

    /**
     * 设置de045004900S100属性的值。
     * 
     */
    public void setDE045004900S100(String value) {
        this.de045004900S100 = value;
    }

    /**
     * 获取de045005000S099属性的值。
     * 
     */
    public String getDE045005000S099() {
        return de045005000S099;
    }

    /**
     * 设置de045005000S099属性的值。
     * 
     */
    public void setDE045005000S099(String value) {
        this.de045005000S099 = value;
    }

    /**
     * 获取de045005700S103属性的值。
     * 
     */
    public String getDE045005700S103() {
        return de045005700S103;
    }

    /**
     * 设置de045005700S103属性的值。
     * 
     */
    public void setDE045005700S103(String value) {
        this.de045005700S103 = value;
    }

    /**
     * 获取de045006100S101属性的值。
     * 
     */
    public String getDE045006100S101() {
        return de045006100S101;
    }

    /**
     * 设置de045006100S101属性的值。
     * 
     */
    public void setDE045006100S101(String value) {
        this.de045006100S101 = value;
    }

    /**
     * 获取de045006200S171属性的值。
     * 
     */
    public String getDE045006200S171() {
        // Located among the de045006 accessors despite having the largest suffix.
        return de045006200S171;
    }

    /**
     * 设置de045006200S171属性的值。
     * 
     */
    public void setDE045006200S171(String value) {
        this.de045006200S171 = value;
    }

    /**
     * 获取de045006300S102属性的值。
     * 
     */
    public String getDE045006300S102() {
        return de045006300S102;
    }

    /**
     * 设置de045006300S102属性的值。
     * 
     */
    public void setDE045006300S102(String value) {
        this.de045006300S102 = value;
    }

    /**
     * 获取de045006400S106属性的值。
     * 
     */
    public String getDE045006400S106() {
        return de045006400S106;
    }

    /**
     * 设置de045006400S106属性的值。
     * 
     */
    public void setDE045006400S106(String value) {
        this.de045006400S106 = value;
    }

    /**
     * 获取de045006600S105属性的值。
     * 
     */
    public String getDE045006600S105() {
        return de045006600S105;
    }

    /**
     * 设置de045006600S105属性的值。
     * 
     */
    public void setDE045006600S105(String value) {
        this.de045006600S105 = value;
    }

    /**
     * 获取de045008300S112属性的值。
     * 
     */
    public String getDE045008300S112() {
        return de045008300S112;
    }

    /**
     * 设置de045008300S112属性的值。
     * 
     */
    public void setDE045008300S112(String value) {
        this.de045008300S112 = value;
    }

    /**
     * 获取de045009100S096属性的值。
     * 
     */
    public String getDE045009100S096() {
        return de045009100S096;
    }

    /**
     * 设置de045009100S096属性的值。
     * 
     */
    public void setDE045009100S096(String value) {
        this.de045009100S096 = value;
    }

    /**
     * 获取de045009200S123属性的值。
     * 
     */
    public String getDE045009200S123() {
        return de045009200S123;
    }

    /**
     * 设置de045009200S123属性的值。
     * 
     */
    public void setDE045009200S123(String value) {
        this.de045009200S123 = value;
    }

    /**
     * 获取de045009300S125属性的值。
     * 
     */
    public String getDE045009300S125() {
        return de045009300S125;
    }

    /**
     * 设置de045009300S125属性的值。
     * 
     */
    public void setDE045009300S125(String value) {
        this.de045009300S125 = value;
    }

    /**
     * 获取de045009400S126属性的值。
     * 
     */
    public String getDE045009400S126() {
        return de045009400S126;
    }

    /**
     * 设置de045009400S126属性的值。
     * 
     */
    public void setDE045009400S126(String value) {
        this.de045009400S126 = value;
    }

    /**
     * 获取de045009500S124属性的值。
     * 
     */
    public String getDE045009500S124() {
        return de045009500S124;
    }

    /**
     * 设置de045009500S124属性的值。
     * 
     */
    public void setDE045009500S124(String value) {
        this.de045009500S124 = value;
    }

    /**
     * 获取de045009700S129属性的值。
     * 
     */
    public String getDE045009700S129() {
        return de045009700S129;
    }

    /**
     * 设置de045009700S129属性的值。
     * 
     */
    public void setDE045009700S129(String value) {
        this.de045009700S129 = value;
    }

    /**
     * 获取de045009800S130属性的值。
     * 
     */
    public String getDE045009800S130() {
        return de045009800S130;
    }

    /**
     * 设置de045009800S130属性的值。
     * 
     */
    public void setDE045009800S130(String value) {
        this.de045009800S130 = value;
    }

    /**
     * 获取de045009900S118属性的值。
     * 
     */
    public String getDE045009900S118() {
        return de045009900S118;
    }

    /**
     * 设置de045009900S118属性的值。
     * 
     */
    public void setDE045009900S118(String value) {
        this.de045009900S118 = value;
    }

    /**
     * 获取de045010800S098属性的值。
     * 
     */
    public String getDE045010800S098() {
        return de045010800S098;
    }

    /**
     * 设置de045010800S098属性的值。
     * 
     */
    public void setDE045010800S098(String value) {
        this.de045010800S098 = value;
    }

    /**
     * 获取de045011000S057属性的值。
     * 
     */
    public String getDE045011000S057() {
        return de045011000S057;
    }

    /**
     * 设置de045011000S057属性的值。
     * 
     */
    public void setDE045011000S057(String value) {
        this.de045011000S057 = value;
    }

    /**
     * 获取de045011400S114属性的值。
     * 
     */
    public String getDE045011400S114() {
        return de045011400S114;
    }

    /**
     * 设置de045011400S114属性的值。
     * 
     */
    public void setDE045011400S114(String value) {
        this.de045011400S114 = value;
    }

    /**
     * 获取de045011500S115属性的值。
     * 
     */
    public String getDE045011500S115() {
        return de045011500S115;
    }

    /**
     * 设置de045011500S115属性的值。
     * 
     */
    public void setDE045011500S115(String value) {
        this.de045011500S115 = value;
    }

    /**
     * 获取de045011500S116属性的值。
     * 
     */
    public String getDE045011500S116() {
        return de045011500S116;
    }

    /**
     * 设置de045011500S116属性的值。
     * 
     */
    public void setDE045011500S116(String value) {
        this.de045011500S116 = value;
    }

    /**
     * 获取de045011600S113属性的值。
     * 
     */
    public String getDE045011600S113() {
        return de045011600S113;
    }

    /**
     * 设置de045011600S113属性的值。
     * 
     */
    public void setDE045011600S113(String value) {
        this.de045011600S113 = value;
    }

    /**
     * 获取de045011700S117属性的值。
     * 
     */
    public String getDE045011700S117() {
        return de045011700S117;
    }

    /**
     * 设置de045011700S117属性的值。
     * 
     */
    public void setDE045011700S117(String value) {
        this.de045011700S117 = value;
    }

    /**
     * 获取de045012500S127属性的值。
     * 
     */
    public String getDE045012500S127() {
        return de045012500S127;
    }

    /**
     * 设置de045012500S127属性的值。
     * 
     */
    public void setDE045012500S127(String value) {
        this.de045012500S127 = value;
    }

    /**
     * 获取de045012600S121属性的值。
     * 
     */
    public String getDE045012600S121() {
        return de045012600S121;
    }

    /**
     * 设置de045012600S121属性的值。
     * 
     */
    public void setDE045012600S121(String value) {
        this.de045012600S121 = value;
    }

    /**
     * 获取de045012700S119属性的值。
     * 
     */
    public String getDE045012700S119() {
        return de045012700S119;
    }

    /**
     * 设置de045012700S119属性的值。
     * 
     */
    public void setDE045012700S119(String value) {
        this.de045012700S119 = value;
    }

    /**
     * 获取de050106500S139属性的值。
     * 
     */
    public String getDE050106500S139() {
        return de050106500S139;
    }

    /**
     * 设置de050106500S139属性的值。
     * 
     */
    public void setDE050106500S139(String value) {
        this.de050106500S139 = value;
    }

    /**
     * 获取de050107300S140属性的值。
     * 
     */
    public String getDE050107300S140() {
        return de050107300S140;
    }

    /**
     * 设置de050107300S140属性的值。
     * 
     */
    public void setDE050107300S140(String value) {
        this.de050107300S140 = value;
    }

    /**
     * 获取de051003100S164属性的值。
     * 
     */
    public String getDE051003100S164() {
        return de051003100S164;
    }

    /**
     * 设置de051003100S164属性的值。
     * 
     */
    public void setDE051003100S164(String value) {
        this.de051003100S164 = value;
    }

    /**
     * 获取de051003200S165属性的值。
     * 
     */
    public String getDE051003200S165() {
        return de051003200S165;
    }

    /**
     * 设置de051003200S165属性的值。
     * 
     */
    public void setDE051003200S165(String value) {
        this.de051003200S165 = value;
    }

    /**
     * 获取de051004000S023属性的值。
     * 
     */
    public String getDE051004000S023() {
        return de051004000S023;
    }

    /**
     * 设置de051004000S023属性的值。
     * 
     */
    public void setDE051004000S023(String value) {
        this.de051004000S023 = value;
    }

    /**
     * 获取de051004100S021属性的值。
     * 
     */
    public String getDE051004100S021() {
        return de051004100S021;
    }

    /**
     * 设置de051004100S021属性的值。
     * 
     */
    public void setDE051004100S021(String value) {
        this.de051004100S021 = value;
    }

    /**
     * 获取de051004200S022属性的值。
     * 
     */
    public String getDE051004200S022() {
        return de051004200S022;
    }

    /**
     * 设置de051004200S022属性的值。
     * 
     */
    public void setDE051004200S022(String value) {
        this.de051004200S022 = value;
    }

    /**
     * 获取de051004300S020属性的值。
     * 
     */
    public String getDE051004300S020() {
        return de051004300S020;
    }

    /**
     * 设置de051004300S020属性的值。
     * 
     */
    public void setDE051004300S020(String value) {
        this.de051004300S020 = value;
    }

    /**
     * 获取de051004400S024属性的值。
     * 
     */
    public String getDE051004400S024() {
        return de051004400S024;
    }

    /**
     * 设置de051004400S024属性的值。
     * 
     */
    public void setDE051004400S024(String value) {
        this.de051004400S024 = value;
    }

    /**
     * 获取de051005300S143属性的值。
     * 
     */
    public String getDE051005300S143() {
        return de051005300S143;
    }

    /**
     * 设置de051005300S143属性的值。
     * 
     */
    public void setDE051005300S143(String value) {
        this.de051005300S143 = value;
    }

    /**
     * 获取de051007500S018属性的值。
     * 
     */
    public String getDE051007500S018() {
        return de051007500S018;
    }

    /**
     * 设置de051007500S018属性的值。
     * 
     */
    public void setDE051007500S018(String value) {
        this.de051007500S018 = value;
    }

    /**
     * 获取de051008000S141属性的值。
     * 
     */
    public String getDE051008000S141() {
        return de051008000S141;
    }

    /**
     * 设置de051008000S141属性的值。
     * 
     */
    public void setDE051008000S141(String value) {
        this.de051008000S141 = value;
    }

    /**
     * 获取de051008100S109属性的值。
     * 
     */
    public String getDE051008100S109() {
        return de051008100S109;
    }

    /**
     * 设置de051008100S109属性的值。
     * 
     */
    public void setDE051008100S109(String value) {
        this.de051008100S109 = value;
    }

    /**
     * 获取de051008200S110属性的值。
     * 
     */
    public String getDE051008200S110() {
        return de051008200S110;
    }

    /**
     * 设置de051008200S110属性的值。
     * 
     */
    public void setDE051008200S110(String value) {
        this.de051008200S110 = value;
    }

    /**
     * 获取de051010600S056属性的值。
     * 
     */
    public String getDE051010600S056() {
        return de051010600S056;
    }

    /**
     * 设置de051010600S056属性的值。
     * 
     */
    public void setDE051010600S056(String value) {
        this.de051010600S056 = value;
    }

    /**
     * 获取de060001600S144属性的值。
     * 
     */
    public String getDE060001600S144() {
        return de060001600S144;
    }

    /**
     * 设置de060001600S144属性的值。
     * 
     */
    public void setDE060001600S144(String value) {
        this.de060001600S144 = value;
    }

    /**
     * 获取de060004500S151属性的值。
     * 
     */
    public String getDE060004500S151() {
        return de060004500S151;
    }

    /**
     * 设置de060004500S151属性的值。
     * 
     */
    public void setDE060004500S151(String value) {
        this.de060004500S151 = value;
    }

    /**
     * 获取de060004600S149属性的值。
     * 
     */
    public String getDE060004600S149() {
        return de060004600S149;
    }

    /**
     * 设置de060004600S149属性的值。
     * 
     */
    public void setDE060004600S149(String value) {
        this.de060004600S149 = value;
    }

    /**
     * 获取de060004700S150属性的值。
     * 
     */
    public String getDE060004700S150() {
        return de060004700S150;
    }

    /**
     * 设置de060004700S150属性的值。
     * 
     */
    public void setDE060004700S150(String value) {
        this.de060004700S150 = value;
    }

    /**
     * 获取de060004800S005属性的值。
     * 
     */
    public String getDE060004800S005() {
        return de060004800S005;
    }

    /**
     * 设置de060004800S005属性的值。
     * 
     */
    public void setDE060004800S005(String value) {
        this.de060004800S005 = value;
    }

    /**
     * 获取de060005100S166属性的值。
     * 
     */
    public String getDE060005100S166() {
        return de060005100S166;
    }

    /**
     * 设置de060005100S166属性的值。
     * 
     */
    public void setDE060005100S166(String value) {
        this.de060005100S166 = value;
    }

    /**
     * 获取de060008100S168属性的值。
     * 
     */
    public String getDE060008100S168() {
        return de060008100S168;
    }

    /**
     * 设置de060008100S168属性的值。
     * 
     */
    public void setDE060008100S168(String value) {
        this.de060008100S168 = value;
    }

    /**
     * 获取de060009100S142属性的值。
     * 
     */
    public String getDE060009100S142() {
        return de060009100S142;
    }

    /**
     * 设置de060009100S142属性的值。
     * 
     */
    public void setDE060009100S142(String value) {
        this.de060009100S142 = value;
    }

    /**
     * 获取de060011400S167属性的值。
     * 
     */
    public String getDE060011400S167() {
        return de060011400S167;
    }

    /**
     * 设置de060011400S167属性的值。
     * 
     */
    public void setDE060011400S167(String value) {
        this.de060011400S167 = value;
    }

    /**
     * 获取de060013300S154属性的值。
     * 
     */
    public String getDE060013300S154() {
        return de060013300S154;
    }

    /**
     * 设置de060013300S154属性的值。
     * 
     */
    public void setDE060013300S154(String value) {
        this.de060013300S154 = value;
    }

    /**
     * 获取de060013400S158属性的值。
     * 
     */
    public String getDE060013400S158() {
        return de060013400S158;
    }

    /**
     * 设置de060013400S158属性的值。
     * 
     */
    public void setDE060013400S158(String value) {
        this.de060013400S158 = value;
    }

    /**
     * 获取de060013400S159属性的值。
     * 
     */
    public String getDE060013400S159() {
        return de060013400S159;
    }

    /**
     * 设置de060013400S159属性的值。
     * 
     */
    public void setDE060013400S159(String value) {
        this.de060013400S159 = value;
    }

    /**
     * 获取de060013500S157属性的值。
     * 
     */
    public String getDE060013500S157() {
        return de060013500S157;
    }

    /**
     * 设置de060013500S157属性的值。
     * 
     */
    public void setDE060013500S157(String value) {
        this.de060013500S157 = value;
    }

    /**
     * 获取de060014500S162属性的值。
     * 
     */
    public String getDE060014500S162() {
        return de060014500S162;
    }

    /**
     * 设置de060014500S162属性的值。
     * 
     */
    public void setDE060014500S162(String value) {
        this.de060014500S162 = value;
    }

    /**
     * 获取de060016400S152属性的值。
     * 
     */
    public String getDE060016400S152() {
        return de060016400S152;
    }

    /**
     * 设置de060016400S152属性的值。
     * 
     */
    public void setDE060016400S152(String value) {
        this.de060016400S152 = value;
    }

    /**
     * 获取de081001300S145属性的值。
     * 
     */
    public String getDE081001300S145() {
        return de081001300S145;
    }

    /**
     * 设置de081001300S145属性的值。
     * 
     */
    public void setDE081001300S145(String value) {
        this.de081001300S145 = value;
    }

    /**
     * 获取de081001300S147属性的值。
     * 
     */
    public String getDE081001300S147() {
        return de081001300S147;
    }

    /**
     * 设置de081001300S147属性的值。
     * 
     */
    public void setDE081001300S147(String value) {
        this.de081001300S147 = value;
    }

    /**
     * 获取de085001500S163属性的值。
     * 
     */
    public String getDE085001500S163() {
        return de085001500S163;
    }

    /**
     * 设置de085001500S163属性的值。
     * 
     */
    public void setDE085001500S163(String value) {
        this.de085001500S163 = value;
    }

    /**
     * 获取de085001600S160属性的值。
     * 
     */
    public String getDE085001600S160() {
        return de085001600S160;
    }

    /**
     * 设置de085001600S160属性的值。
     * 
     */
    public void setDE085001600S160(String value) {
        this.de085001600S160 = value;
    }

    /**
     * 获取de085001600S169属性的值。
     * 
     */
    public String getDE085001600S169() {
        return de085001600S169;
    }

    /**
     * 设置de085001600S169属性的值。
     * 
     */
    public void setDE085001600S169(String value) {
        this.de085001600S169 = value;
    }

    /**
     * 获取de085001700S161属性的值。
     * 
     */
    public String getDE085001700S161() {
        return de085001700S161;
    }

    /**
     * 设置de085001700S161属性的值。
     * 
     */
    public void setDE085001700S161(String value) {
        this.de085001700S161 = value;
    }

    /**
     * 获取de085002200S153属性的值。
     * 
     */
    public String getDE085002200S153() {
        return de085002200S153;
    }

    /**
     * 设置de085002200S153属性的值。
     * 
     */
    public void setDE085002200S153(String value) {
        this.de085002200S153 = value;
    }

    /**
     * 获取de085002300S156属性的值。
     * 
     */
    public String getDE085002300S156() {
        return de085002300S156;
    }

    /**
     * 设置de085002300S156属性的值。
     * 
     */
    public void setDE085002300S156(String value) {
        this.de085002300S156 = value;
    }

    /**
     * 获取de085002400S155属性的值。
     * 
     */
    public String getDE085002400S155() {
        return de085002400S155;
    }

    /**
     * 设置de085002400S155属性的值。
     * 
     */
    public void setDE085002400S155(String value) {
        this.de085002400S155 = value;
    }

    /**
     * 获取de130007800S040属性的值。
     * 
     */
    public String getDE130007800S040() {
        // Returns the de13 variant, which is independent of the de03 field sharing the S040
        // suffix.
        return de130007800S040;
    }

    /**
     * 设置de130007800S040属性的值。
     * 
     */
    public void setDE130007800S040(String value) {
        // Last DE setter. Assigning here does not affect de030007800S040.
        this.de130007800S040 = value;
    }

    /**
     * 获取dangerFlag1属性的值。
     * 
     */
    public String getDangerFlag1() {
        // Returns the raw text. No boolean conversion is done, so a caller testing the flag must
        // compare strings and guard against null.
        return dangerFlag1;
    }

    /**
     * 设置dangerFlag1属性的值。
     * 
     */
    public void setDangerFlag1(String value) {
        // Accepts any text for the flag; nothing limits it to two values.
        this.dangerFlag1 = value;
    }

    /**
     * 获取dangerFlag2属性的值。
     * 
     */
    public String getDangerFlag2() {
        return dangerFlag2;
    }

    /**
     * 设置dangerFlag2属性的值。
     * 
     */
    public void setDangerFlag2(String value) {
        this.dangerFlag2 = value;
    }

    /**
     * 获取dangerFlag3属性的值。
     * 
     */
    public String getDangerFlag3() {
        return dangerFlag3;
    }

    /**
     * 设置dangerFlag3属性的值。
     * 
     */
    public void setDangerFlag3(String value) {
        this.dangerFlag3 = value;
    }

    /**
     * 获取dangerFlag4属性的值。
     * 
     */
    public String getDangerFlag4() {
        return dangerFlag4;
    }

    /**
     * 设置dangerFlag4属性的值。
     * 
     */
    public void setDangerFlag4(String value) {
        this.dangerFlag4 = value;
    }

    /**
     * 获取dangerFlag5属性的值。
     * 
     */
    public String getDangerFlag5() {
        return dangerFlag5;
    }

    /**
     * 设置dangerFlag5属性的值。
     * 
     */
    public void setDangerFlag5(String value) {
        this.dangerFlag5 = value;
    }

    /**
     * 获取dangerName1属性的值。
     * 
     */
    public String getDangerName1() {
        return dangerName1;
    }

    /**
     * 设置dangerName1属性的值。
     * 
     */
    public void setDangerName1(String value) {
        this.dangerName1 = value;
    }

    /**
     * 获取dangerName2属性的值。
     * 
     */
    public String getDangerName2() {
        return dangerName2;
    }

    /**
     * 设置dangerName2属性的值。
     * 
     */
    public void setDangerName2(String value) {
        this.dangerName2 = value;
    }

    /**
     * 获取dangerName3属性的值。
     * 
     */
    public String getDangerName3() {
        return dangerName3;
    }

    /**
     * 设置dangerName3属性的值。
     * 
     */
    public void setDangerName3(String value) {
        this.dangerName3 = value;
    }

    /**
     * 获取dangerName4属性的值。
     * 
     */
    public String getDangerName4() {
        return dangerName4;
    }

    /**
     * 设置dangerName4属性的值。
     * 
     */
    public void setDangerName4(String value) {
        this.dangerName4 = value;
    }

    /**
     * 获取dangerName5属性的值。
     * 
     */
    public String getDangerName5() {
        return dangerName5;
    }

    /**
     * 设置dangerName5属性的值。
     * 
     */
    public void setDangerName5(String value) {
        this.dangerName5 = value;
    }

    /**
     * 获取dangerkind1属性的值。
     * 
     */
    public String getDangerkind1() {
        // Index 1 of four. Callers pairing kinds with names and flags by index will find no kind
        // for index 5.
        return dangerkind1;
    }

    /**
     * 设置dangerkind1属性的值。
     * 
     */
    public void setDangerkind1(String value) {
        this.dangerkind1 = value;
    }

    /**
     * 获取dangerkind2属性的值。
     * 
     */
    public String getDangerkind2() {
        return dangerkind2;
    }

    /**
     * 设置dangerkind2属性的值。
     * 
     */
    public void setDangerkind2(String value) {
        this.dangerkind2 = value;
    }

    /**
     * 获取dangerkind3属性的值。
     * 
     */
    public String getDangerkind3() {
        return dangerkind3;
    }

    /**
     * 设置dangerkind3属性的值。
     * 
     */
    public void setDangerkind3(String value) {
        this.dangerkind3 = value;
    }

    /**
     * 获取dangerkind4属性的值。
     * 
     */
    public String getDangerkind4() {
        return dangerkind4;
    }

    /**
     * 设置dangerkind4属性的值。
     * 
     */
    public void setDangerkind4(String value) {
        // Highest kind slot. There is no setter for a fifth kind.
        this.dangerkind4 = value;
    }

    /**
     * 获取dischargeDate1属性的值。
     * 
     */
    public String getDischargeDate1() {
        return dischargeDate1;
    }

    /**
     * 设置dischargeDate1属性的值。
     * 
     */
    public void setDischargeDate1(String value) {
        this.dischargeDate1 = value;
    }

    /**
     * 获取dischargeDate2属性的值。
     * 
     */
    public String getDischargeDate2() {
        return dischargeDate2;
    }

    /**
     * 设置dischargeDate2属性的值。
     * 
     */
    public void setDischargeDate2(String value) {
        this.dischargeDate2 = value;
    }

    /**
     * 获取dreMessage属性的值。
     * 
     */
    public String getDreMessage() {
        return dreMessage;
    }

    /**
     * 设置dreMessage属性的值。
     * 
     */
    public void setDreMessage(String value) {
        this.dreMessage = value;
    }

    /**
     * 获取drinker属性的值。
     * 
     */
    public String getDrinker() {
        // Returns text exactly as stored, with no mapping to a yes or no value.
        return drinker;
    }

    /**
     * 设置drinker属性的值。
     * 
     */
    public void setDrinker(String value) {
        // Stored without checking; an empty string is kept and marshals as an empty element rather
        // than being dropped.
        this.drinker = value;
    }

    /**
     * 获取drugdose1属性的值。
     * 
     */
    public String getDrugdose1() {
        return drugdose1;
    }

    /**
     * 设置drugdose1属性的值。
     * 
     */
    public void setDrugdose1(String value) {
        this.drugdose1 = value;
    }

    /**
     * 获取drugdose2属性的值。
     * 
     */
    public String getDrugdose2() {
        return drugdose2;
    }

    /**
     * 设置drugdose2属性的值。
     * 
     */
    public void setDrugdose2(String value) {
        this.drugdose2 = value;
    }

    /**
     * 获取drugdose3属性的值。
     * 
     */
    public String getDrugdose3() {
        return drugdose3;
    }

    /**
     * 设置drugdose3属性的值。
     * 
     */
    public void setDrugdose3(String value) {
        this.drugdose3 = value;
    }

    /**
     * 获取drugdose4属性的值。
     * 
     */
    public String getDrugdose4() {
        return drugdose4;
    }

    /**
     * 设置drugdose4属性的值。
     * 
     */
    public void setDrugdose4(String value) {
        this.drugdose4 = value;
    }

    /**
     * 获取drugdose5属性的值。
     * 
     */
    public String getDrugdose5() {
        return drugdose5;
    }

    /**
     * 设置drugdose5属性的值。
     * 
     */
    public void setDrugdose5(String value) {
        this.drugdose5 = value;
    }

    /**
     * 获取drugdose6属性的值。
     * 
     */
    public String getDrugdose6() {
        return drugdose6;
    }

    /**
     * 设置drugdose6属性的值。
     * 
     */
    public void setDrugdose6(String value) {
        this.drugdose6 = value;
    }

    /**
     * 获取extcol1属性的值。
     * 
     */
    public String getEXTCOL1() {
        // The accessor name matches the EXTCOL1 element spelling, while the field is extcol1.
        return extcol1;
    }

    /**
     * 设置extcol1属性的值。
     * 
     */
    public void setEXTCOL1(String value) {
        // Assigns only this generic column. The other five are untouched.
        this.extcol1 = value;
    }

    /**
     * 获取extcol2属性的值。
     * 
     */
    public String getEXTCOL2() {
        return extcol2;
    }

    /**
     * 设置extcol2属性的值。
     * 
     */
    public void setEXTCOL2(String value) {
        this.extcol2 = value;
    }

    /**
     * 获取extcol3属性的值。
     * 
     */
    public String getEXTCOL3() {
        return extcol3;
    }

    /**
     * 设置extcol3属性的值。
     * 
     */
    public void setEXTCOL3(String value) {
        this.extcol3 = value;
    }

    /**
     * 获取extcol4属性的值。
     * 
     */
    public String getEXTCOL4() {
        return extcol4;
    }

    /**
     * 设置extcol4属性的值。
     * 
     */
    public void setEXTCOL4(String value) {
        this.extcol4 = value;
    }

    /**
     * 获取extcol5属性的值。
     * 
     */
    public String getEXTCOL5() {
        return extcol5;
    }

    /**
     * 设置extcol5属性的值。
     * 
     */
    public void setEXTCOL5(String value) {
        this.extcol5 = value;
    }

    /**
     * 获取extcol6属性的值。
     * 
     */
    public String getEXTCOL6() {
        return extcol6;
    }

    /**
     * 设置extcol6属性的值。
     * 
     */
    public void setEXTCOL6(String value) {
        this.extcol6 = value;
    }

    /**
     * 获取eatMessage属性的值。
     * 
     */
    public String getEatMessage() {
        return eatMessage;
    }

    /**
     * 设置eatMessage属性的值。
     * 
     */
    public void setEatMessage(String value) {
        this.eatMessage = value;
    }

    /**
     * 获取emotionMessage属性的值。
     * 
     */
    public String getEmotionMessage() {
        return emotionMessage;
    }

    /**
     * 设置emotionMessage属性的值。
     * 
     */
    public void setEmotionMessage(String value) {
        this.emotionMessage = value;
    }

    /**
     * 获取examString属性的值。
     * 
     */
    public String getExamString() {
        return examString;
    }

    /**
     * 设置examString属性的值。
     * 
     */
    public void setExamString(String value) {
        this.examString = value;
    }

    /**
     * 获取frequency1属性的值。
     * 
     */
    public String getFrequency1() {
        return frequency1;
    }

    /**
     * 设置frequency1属性的值。
     * 
     */
    public void setFrequency1(String value) {
        this.frequency1 = value;
    }

    /**
     * 获取frequency2属性的值。
     * 
     */
    public String getFrequency2() {
        return frequency2;
    }

    /**
     * 设置frequency2属性的值。
     * 
     */
    public void setFrequency2(String value) {
        this.frequency2 = value;
    }

    /**
     * 获取frequency3属性的值。
     * 
     */
    public String getFrequency3() {
        return frequency3;
    }

    /**
     * 设置frequency3属性的值。
     * 
     */
    public void setFrequency3(String value) {
        this.frequency3 = value;
    }

    /**
     * 获取frequency4属性的值。
     * 
     */
    public String getFrequency4() {
        return frequency4;
    }

    /**
     * 设置frequency4属性的值。
     * 
     */
    public void setFrequency4(String value) {
        this.frequency4 = value;
    }

    /**
     * 获取frequency5属性的值。
     * 
     */
    public String getFrequency5() {
        return frequency5;
    }

    /**
     * 设置frequency5属性的值。
     * 
     */
    public void setFrequency5(String value) {
        this.frequency5 = value;
    }

    /**
     * 获取frequency6属性的值。
     * 
     */
    public String getFrequency6() {
        return frequency6;
    }

    /**
     * 设置frequency6属性的值。
     * 
     */
    public void setFrequency6(String value) {
        this.frequency6 = value;
    }

    /**
     * 获取healthactid属性的值。
     * 
     */
    public String getHEALTHACTID() {
        // Getter name follows the element spelling, HEALTHACTID.
        return healthactid;
    }

    /**
     * 设置healthactid属性的值。
     * 
     */
    public void setHEALTHACTID(String value) {
        this.healthactid = value;
    }

    /**
     * 获取healthproblemid属性的值。
     * 
     */
    public String getHEALTHPROBLEMID() {
        // Returns the single id, not any of the numbered healthProblem slots.
        return healthproblemid;
    }

    /**
     * 设置healthproblemid属性的值。
     * 
     */
    public void setHEALTHPROBLEMID(String value) {
        this.healthproblemid = value;
    }

    /**
     * 获取helathinfoid属性的值。
     * 
     */
    public String getHELATHINFOID() {
        // The method name keeps the HELATHINFOID spelling of the element, so callers must use that
        // exact name.
        return helathinfoid;
    }

    /**
     * 设置helathinfoid属性的值。
     * 
     */
    public void setHELATHINFOID(String value) {
        // Same spelling as the getter; both must change together with the field and element if the
        // name is ever altered.
        this.helathinfoid = value;
    }

    /**
     * 获取healthProblem1属性的值。
     * 
     */
    public String getHealthProblem1() {
        // Accessors are declared in the same character order as the fields, so getHealthProblem10
        // follows directly after this method.
        return healthProblem1;
    }

    /**
     * 设置healthProblem1属性的值。
     * 
     */
    public void setHealthProblem1(String value) {
        this.healthProblem1 = value;
    }

    /**
     * 获取healthProblem10属性的值。
     * 
     */
    public String getHealthProblem10() {
        return healthProblem10;
    }

    /**
     * 设置healthProblem10属性的值。
     * 
     */
    public void setHealthProblem10(String value) {
        this.healthProblem10 = value;
    }

    /**
     * 获取healthProblem11属性的值。
     * 
     */
    public String getHealthProblem11() {
        return healthProblem11;
    }

    /**
     * 设置healthProblem11属性的值。
     * 
     */
    public void setHealthProblem11(String value) {
        this.healthProblem11 = value;
    }

    /**
     * 获取healthProblem12属性的值。
     * 
     */
    public String getHealthProblem12() {
        return healthProblem12;
    }

    /**
     * 设置healthProblem12属性的值。
     * 
     */
    public void setHealthProblem12(String value) {
        this.healthProblem12 = value;
    }

    /**
     * 获取healthProblem13属性的值。
     * 
     */
    public String getHealthProblem13() {
        return healthProblem13;
    }

    /**
     * 设置healthProblem13属性的值。
     * 
     */
    public void setHealthProblem13(String value) {
        this.healthProblem13 = value;
    }

    /**
     * 获取healthProblem14属性的值。
     * 
     */
    public String getHealthProblem14() {
        return healthProblem14;
    }

    /**
     * 设置healthProblem14属性的值。
     * 
     */
    public void setHealthProblem14(String value) {
        this.healthProblem14 = value;
    }

    /**
     * 获取healthProblem15属性的值。
     * 
     */
    public String getHealthProblem15() {
        return healthProblem15;
    }

    /**
     * 设置healthProblem15属性的值。
     * 
     */
    public void setHealthProblem15(String value) {
        this.healthProblem15 = value;
    }

    /**
     * 获取healthProblem16属性的值。
     * 
     */
    public String getHealthProblem16() {
        return healthProblem16;
    }

    /**
     * 设置healthProblem16属性的值。
     * 
     */
    public void setHealthProblem16(String value) {
        this.healthProblem16 = value;
    }

    /**
     * 获取healthProblem17属性的值。
     * 
     */
    public String getHealthProblem17() {
        return healthProblem17;
    }

    /**
     * 设置healthProblem17属性的值。
     * 
     */
    public void setHealthProblem17(String value) {
        this.healthProblem17 = value;
    }

    /**
     * 获取healthProblem18属性的值。
     * 
     */
    public String getHealthProblem18() {
        return healthProblem18;
    }

    /**
     * 设置healthProblem18属性的值。
     * 
     */
    public void setHealthProblem18(String value) {
        this.healthProblem18 = value;
    }

    /**
     * 获取healthProblem19属性的值。
     * 
     */
    public String getHealthProblem19() {
        return healthProblem19;
    }

    /**
     * 设置healthProblem19属性的值。
     * 
     */
    public void setHealthProblem19(String value) {
        this.healthProblem19 = value;
    }

    /**
     * 获取healthProblem2属性的值。
     * 
     */
    public String getHealthProblem2() {
        // Appears after the slot 19 accessors because of the character ordering, not the numeric
        // one.
        return healthProblem2;
    }

    /**
     * 设置healthProblem2属性的值。
     * 
     */
    public void setHealthProblem2(String value) {
        this.healthProblem2 = value;
    }

    /**
     * 获取healthProblem20属性的值。
     * 
     */
    public String getHealthProblem20() {
        return healthProblem20;
    }

    /**
     * 设置healthProblem20属性的值。
     * 
     */
    public void setHealthProblem20(String value) {
        this.healthProblem20 = value;
    }

    /**
     * 获取healthProblem21属性的值。
     * 
     */
    public String getHealthProblem21() {
        // The last numbered health-problem accessor. Slot 21 is the upper bound of the group.
        return healthProblem21;
    }

    /**
     * 设置healthProblem21属性的值。
     * 
     */
    public void setHealthProblem21(String value) {
        this.healthProblem21 = value;
    }

    /**
     * 获取healthProblem3属性的值。
     * 
     */
    public String getHealthProblem3() {
        return healthProblem3;
    }

    /**
     * 设置healthProblem3属性的值。
     * 
     */
    public void setHealthProblem3(String value) {
        this.healthProblem3 = value;
    }

    /**
     * 获取healthProblem4属性的值。
     * 
     */
    public String getHealthProblem4() {
        return healthProblem4;
    }

    /**
     * 设置healthProblem4属性的值。
     * 
     */
    public void setHealthProblem4(String value) {
        this.healthProblem4 = value;
    }

    /**
     * 获取healthProblem5属性的值。
     * 
     */
    public String getHealthProblem5() {
        return healthProblem5;
    }

    /**
     * 设置healthProblem5属性的值。
     * 
     */
    public void setHealthProblem5(String value) {
        this.healthProblem5 = value;
    }

    /**
     * 获取healthProblem6属性的值。
     * 
     */
    public String getHealthProblem6() {
        return healthProblem6;
    }

    /**
     * 设置healthProblem6属性的值。
     * 
     */
    public void setHealthProblem6(String value) {
        this.healthProblem6 = value;
    }

    /**
     * 获取healthProblem7属性的值。
     * 
     */
    public String getHealthProblem7() {
        return healthProblem7;
    }

    /**
     * 设置healthProblem7属性的值。
     * 
     */
    public void setHealthProblem7(String value) {
        this.healthProblem7 = value;
    }

    /**
     * 获取healthProblem8属性的值。
     * 
     */
    public String getHealthProblem8() {
        return healthProblem8;
    }

    /**
     * 设置healthProblem8属性的值。
     * 
     */
    public void setHealthProblem8(String value) {
        this.healthProblem8 = value;
    }

    /**
     * 获取healthProblem9属性的值。
     * 
     */
    public String getHealthProblem9() {
        return healthProblem9;
    }

    /**
     * 设置healthProblem9属性的值。
     * 
     */
    public void setHealthProblem9(String value) {
        this.healthProblem9 = value;
    }

    /**
     * 获取hearingMessage属性的值。
     * 
     */
    public String getHearingMessage() {
        return hearingMessage;
    }

    /**
     * 设置hearingMessage属性的值。
     * 
     */
    public void setHearingMessage(String value) {
        this.hearingMessage = value;
    }

    /**
     * 获取heartRateMessage属性的值。
     * 
     */
    public String getHeartRateMessage() {
        return heartRateMessage;
    }

    /**
     * 设置heartRateMessage属性的值。
     * 
     */
    public void setHeartRateMessage(String value) {
        this.heartRateMessage = value;
    }

    /**
     * 获取hospital1属性的值。
     * 
     */
    public String getHospital1() {
        return hospital1;
    }

    /**
     * 设置hospital1属性的值。
     * 
     */
    public void setHospital1(String value) {
        this.hospital1 = value;
    }

    /**
     * 获取hospital2属性的值。
     * 
     */
    public String getHospital2() {
        return hospital2;
    }

    /**
     * 设置hospital2属性的值。
     * 
     */
    public void setHospital2(String value) {
        this.hospital2 = value;
    }

    /**
     * 获取hosreason1属性的值。
     * 
     */
    public String getHosreason1() {
        return hosreason1;
    }

    /**
     * 设置hosreason1属性的值。
     * 
     */
    public void setHosreason1(String value) {
        this.hosreason1 = value;
    }

    /**
     * 获取hosreason2属性的值。
     * 
     */
    public String getHosreason2() {
        return hosreason2;
    }

    /**
     * 设置hosreason2属性的值。
     * 
     */
    public void setHosreason2(String value) {
        this.hosreason2 = value;
    }

    /**
     * 获取hosrecord1属性的值。
     * 
     */
    public String getHosrecord1() {
        return hosrecord1;
    }

    /**
     * 设置hosrecord1属性的值。
     * 
     */
    public void setHosrecord1(String value) {
        this.hosrecord1 = value;
    }

    /**
     * 获取hosrecord2属性的值。
     * 
     */
    public String getHosrecord2() {
        return hosrecord2;
    }

    /**
     * 设置hosrecord2属性的值。
     * 
     */
    public void setHosrecord2(String value) {
        this.hosrecord2 = value;
    }

    /**
     * 获取idcardno属性的值。
     * 
     */
    public String getIDCARDNO() {
        // Returns the id text unchanged, with any leading zeros kept, because it is never
        // converted to a number.
        return idcardno;
    }

    /**
     * 设置idcardno属性的值。
     * 
     */
    public void setIDCARDNO(String value) {
        // No format check. Null clears the element from future marshalled output.
        this.idcardno = value;
    }

    /**
     * 获取instepMessage属性的值。
     * 
     */
    public String getInstepMessage() {
        return instepMessage;
    }

    /**
     * 设置instepMessage属性的值。
     * 
     */
    public void setInstepMessage(String value) {
        this.instepMessage = value;
    }

    /**
     * 获取jdjgStr属性的值。
     * 
     */
    public String getJdjgStr() {
        // Accessor name mirrors the field jdjgStr with a capital J after get.
        return jdjgStr;
    }

    /**
     * 设置jdjgStr属性的值。
     * 
     */
    public void setJdjgStr(String value) {
        this.jdjgStr = value;
    }

    /**
     * 获取lifephaseid属性的值。
     * 
     */
    public String getLIFEPHASEID() {
        // Upper-case accessor name matching the LIFEPHASEID element.
        return lifephaseid;
    }

    /**
     * 设置lifephaseid属性的值。
     * 
     */
    public void setLIFEPHASEID(String value) {
        this.lifephaseid = value;
    }

    /**
     * 获取lipsMessage属性的值。
     * 
     */
    public String getLipsMessage() {
        return lipsMessage;
    }

    /**
     * 设置lipsMessage属性的值。
     * 
     */
    public void setLipsMessage(String value) {
        this.lipsMessage = value;
    }

    /**
     * 获取liveCheckMessage属性的值。
     * 
     */
    public String getLiveCheckMessage() {
        return liveCheckMessage;
    }

    /**
     * 设置liveCheckMessage属性的值。
     * 
     */
    public void setLiveCheckMessage(String value) {
        this.liveCheckMessage = value;
    }

    /**
     * 获取lowerLimbMessage属性的值。
     * 
     */
    public String getLowerLimbMessage() {
        return lowerLimbMessage;
    }

    /**
     * 设置lowerLimbMessage属性的值。
     * 
     */
    public void setLowerLimbMessage(String value) {
        this.lowerLimbMessage = value;
    }

    /**
     * 获取lymphMessage属性的值。
     * 
     */
    public String getLymphMessage() {
        return lymphMessage;
    }

    /**
     * 设置lymphMessage属性的值。
     * 
     */
    public void setLymphMessage(String value) {
        this.lymphMessage = value;
    }

    /**
     * 获取medication1属性的值。
     * 
     */
    public String getMedication1() {
        return medication1;
    }

    /**
     * 设置medication1属性的值。
     * 
     */
    public void setMedication1(String value) {
        this.medication1 = value;
    }

    /**
     * 获取medication2属性的值。
     * 
     */
    public String getMedication2() {
        return medication2;
    }

    /**
     * 设置medication2属性的值。
     * 
     */
    public void setMedication2(String value) {
        this.medication2 = value;
    }

    /**
     * 获取medication3属性的值。
     * 
     */
    public String getMedication3() {
        return medication3;
    }

    /**
     * 设置medication3属性的值。
     * 
     */
    public void setMedication3(String value) {
        this.medication3 = value;
    }

    /**
     * 获取medication4属性的值。
     * 
     */
    public String getMedication4() {
        return medication4;
    }

    /**
     * 设置medication4属性的值。
     * 
     */
    public void setMedication4(String value) {
        this.medication4 = value;
    }

    /**
     * 获取medication5属性的值。
     * 
     */
    public String getMedication5() {
        return medication5;
    }

    /**
     * 设置medication5属性的值。
     * 
     */
    public void setMedication5(String value) {
        this.medication5 = value;
    }

    /**
     * 获取medication6属性的值。
     * 
     */
    public String getMedication6() {
        return medication6;
    }

    /**
     * 设置medication6属性的值。
     * 
     */
    public void setMedication6(String value) {
        this.medication6 = value;
    }

    /**
     * 获取motionCode属性的值。
     * 
     */
    public String getMotionCode() {
        return motionCode;
    }

    /**
     * 设置motionCode属性的值。
     * 
     */
    public void setMotionCode(String value) {
        this.motionCode = value;
    }

    /**
     * 获取motionMessage属性的值。
     * 
     */
    public String getMotionMessage() {
        return motionMessage;
    }

    /**
     * 设置motionMessage属性的值。
     * 
     */
    public void setMotionMessage(String value) {
        this.motionMessage = value;
    }

    /**
     * 获取motorMessage属性的值。
     * 
     */
    public String getMotorMessage() {
        return motorMessage;
    }

    /**
     * 设置motorMessage属性的值。
     * 
     */
    public void setMotorMessage(String value) {
        this.motorMessage = value;
    }

    /**
     * 获取operator属性的值。
     * 
     */
    public String getOPERATOR() {
        // Upper-case accessor matching the OPERATOR element, while the field is lower-case
        // operator.
        return operator;
    }

    /**
     * 设置operator属性的值。
     * 
     */
    public void setOPERATOR(String value) {
        // Stores the value without any lookup.
        this.operator = value;
    }

    /**
     * 获取optime属性的值。
     * 
     */
    public String getOPTIME() {
        // Returns the raw time text; callers needing a date must parse it themselves and handle
        // null and empty values.
        return optime;
    }

    /**
     * 设置optime属性的值。
     * 
     */
    public void setOPTIME(String value) {
        // Nothing is stamped automatically. The value is whatever the caller or the unmarshaller
        // supplied.
        this.optime = value;
    }

    /**
     * 获取oldCheckMessage属性的值。
     * 
     */
    public String getOldCheckMessage() {
        return oldCheckMessage;
    }

    /**
     * 设置oldCheckMessage属性的值。
     * 
     */
    public void setOldCheckMessage(String value) {
        this.oldCheckMessage = value;
    }

    /**
     * 获取pharynxMessage属性的值。
     * 
     */
    public String getPharynxMessage() {
        return pharynxMessage;
    }

    /**
     * 设置pharynxMessage属性的值。
     * 
     */
    public void setPharynxMessage(String value) {
        this.pharynxMessage = value;
    }

    /**
     * 获取physical1属性的值。
     * 
     */
    public String getPhysical1() {
        // First of nine physical slots, each read separately.
        return physical1;
    }

    /**
     * 设置physical1属性的值。
     * 
     */
    public void setPhysical1(String value) {
        this.physical1 = value;
    }

    /**
     * 获取physical2属性的值。
     * 
     */
    public String getPhysical2() {
        return physical2;
    }

    /**
     * 设置physical2属性的值。
     * 
     */
    public void setPhysical2(String value) {
        this.physical2 = value;
    }

    /**
     * 获取physical3属性的值。
     * 
     */
    public String getPhysical3() {
        return physical3;
    }

    /**
     * 设置physical3属性的值。
     * 
     */
    public void setPhysical3(String value) {
        this.physical3 = value;
    }

    /**
     * 获取physical4属性的值。
     * 
     */
    public String getPhysical4() {
        return physical4;
    }

    /**
     * 设置physical4属性的值。
     * 
     */
    public void setPhysical4(String value) {
        this.physical4 = value;
    }

    /**
     * 获取physical5属性的值。
     * 
     */
    public String getPhysical5() {
        return physical5;
    }

    /**
     * 设置physical5属性的值。
     * 
     */
    public void setPhysical5(String value) {
        this.physical5 = value;
    }

    /**
     * 获取physical6属性的值。
     * 
     */
    public String getPhysical6() {
        return physical6;
    }

    /**
     * 设置physical6属性的值。
     * 
     */
    public void setPhysical6(String value) {
        this.physical6 = value;
    }

    /**
     * 获取physical7属性的值。
     * 
     */
    public String getPhysical7() {
        return physical7;
    }

    /**
     * 设置physical7属性的值。
     * 
     */
    public void setPhysical7(String value) {
        this.physical7 = value;
    }

    /**
     * 获取physical8属性的值。
     * 
     */
    public String getPhysical8() {
        return physical8;
    }

    /**
     * 设置physical8属性的值。
     * 
     */
    public void setPhysical8(String value) {
        this.physical8 = value;
    }

    /**
     * 获取physical9属性的值。
     * 
     */
    public String getPhysical9() {
        // Highest physical slot; there is no tenth.
        return physical9;
    }

    /**
     * 设置physical9属性的值。
     * 
     */
    public void setPhysical9(String value) {
        this.physical9 = value;
    }

    /**
     * 获取serialno属性的值。
     * 
     */
    public String getSERIALNO() {
        // Upper-case accessor matching SERIALNO.
        return serialno;
    }

    /**
     * 设置serialno属性的值。
     * 
     */
    public void setSERIALNO(String value) {
        // Accepts duplicates and empty values; no uniqueness is kept.
        this.serialno = value;
    }

    /**
     * 获取statecode属性的值。
     * 
     */
    public String getSTATECODE() {
        // Upper-case accessor matching STATECODE.
        return statecode;
    }

    /**
     * 设置statecode属性的值。
     * 
     */
    public void setSTATECODE(String value) {
        // Stores any text; no allowed value set is enforced.
        this.statecode = value;
    }

    /**
     * 获取scleraMessage属性的值。
     * 
     */
    public String getScleraMessage() {
        return scleraMessage;
    }

    /**
     * 设置scleraMessage属性的值。
     * 
     */
    public void setScleraMessage(String value) {
        this.scleraMessage = value;
    }

    /**
     * 获取skinMessage属性的值。
     * 
     */
    public String getSkinMessage() {
        return skinMessage;
    }

    /**
     * 设置skinMessage属性的值。
     * 
     */
    public void setSkinMessage(String value) {
        this.skinMessage = value;
    }

    /**
     * 获取smoking属性的值。
     * 
     */
    public String getSmoking() {
        // Returns the stored text as given, with no coding applied.
        return smoking;
    }

    /**
     * 设置smoking属性的值。
     * 
     */
    public void setSmoking(String value) {
        this.smoking = value;
    }

    /**
     * 获取symptomCode属性的值。
     * 
     */
    public String getSymptomCode() {
        return symptomCode;
    }

    /**
     * 设置symptomCode属性的值。
     * 
     */
    public void setSymptomCode(String value) {
        this.symptomCode = value;
    }

    /**
     * 获取symptomMessage属性的值。
     * 
     */
    public String getSymptomMessage() {
        return symptomMessage;
    }

    /**
     * 设置symptomMessage属性的值。
     * 
     */
    public void setSymptomMessage(String value) {
        this.symptomMessage = value;
    }

    /**
     * 获取toothMessage属性的值。
     * 
     */
    public String getToothMessage() {
        return toothMessage;
    }

    /**
     * 设置toothMessage属性的值。
     * 
     */
    public void setToothMessage(String value) {
        this.toothMessage = value;
    }

    /**
     * 获取userid属性的值。
     * 
     */
    public String getUSERID() {
        // Upper-case accessor matching USERID.
        return userid;
    }

    /**
     * 设置userid属性的值。
     * 
     */
    public void setUSERID(String value) {
        // Plain assignment; the class does not relate this id to any other id field.
        this.userid = value;
    }

    /**
     * 获取useage1属性的值。
     * 
     */
    public String getUseage1() {
        // The accessor keeps the useage spelling of the field and element.
        return useage1;
    }

    /**
     * 设置useage1属性的值。
     * 
     */
    public void setUseage1(String value) {
        this.useage1 = value;
    }

    /**
     * 获取useage2属性的值。
     * 
     */
    public String getUseage2() {
        return useage2;
    }

    /**
     * 设置useage2属性的值。
     * 
     */
    public void setUseage2(String value) {
        this.useage2 = value;
    }

    /**
     * 获取useage3属性的值。
     * 
     */
    public String getUseage3() {
        return useage3;
    }

    /**
     * 设置useage3属性的值。
     * 
     */
    public void setUseage3(String value) {
        this.useage3 = value;
    }

    /**
     * 获取useage4属性的值。
     * 
     */
    public String getUseage4() {
        return useage4;
    }

    /**
     * 设置useage4属性的值。
     * 
     */
    public void setUseage4(String value) {
        this.useage4 = value;
    }

    /**
     * 获取useage5属性的值。
     * 
     */
    public String getUseage5() {
        return useage5;
    }

    /**
     * 设置useage5属性的值。
     * 
     */
    public void setUseage5(String value) {
        this.useage5 = value;
    }

    /**
     * 获取useage6属性的值。
     * 
     */
    public String getUseage6() {
        return useage6;
    }

    /**
     * 设置useage6属性的值。
     * 
     */
    public void setUseage6(String value) {
        this.useage6 = value;
    }

    /**
     * 获取withdrawDate1属性的值。
     * 
     */
    public String getWithdrawDate1() {
        // Returns slot 1 of the withdraw dates as text.
        return withdrawDate1;
    }

    /**
     * 设置withdrawDate1属性的值。
     * 
     */
    public void setWithdrawDate1(String value) {
        this.withdrawDate1 = value;
    }

    /**
     * 获取withdrawDate2属性的值。
     * 
     */
    public String getWithdrawDate2() {
        // The last getter. The class declares no equals, hashCode or toString, so two instances
        // with identical values still compare unequal and hash by identity.
        return withdrawDate2;
    }

    /**
     * 设置withdrawDate2属性的值。
     * 
     */
    public void setWithdrawDate2(String value) {
        // The last setter. Like every other one, it only assigns, so the final state of an
        // instance is simply the last value written to each field.
        this.withdrawDate2 = value;
    }

}
