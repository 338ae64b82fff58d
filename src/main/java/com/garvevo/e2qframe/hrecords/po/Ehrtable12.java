/*
 * Holds one flat record of string values as a JavaBean that the rest of the program fills and
 * reads through its accessors. It has fifty coded DE fields, a serial number, several batch, time,
 * user, health, state and ID-card fields, six extension columns, and one camel-case field. Every
 * field is a String that starts as null. Each getter returns its field unchanged, and each setter
 * replaces it with no checks, trimming or copying. No method depends on another or on call order,
 * and no state is shared beyond the instance's own fields.
 */
package com.garvevo.e2qframe.hrecords.po;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through standard Java object serialization. That
 * works here because every field is a String, which is itself serializable. The class declares no
 * constructor, so only the implicit no-argument one exists, and a new instance has every field
 * null until a setter runs.
 */
public class Ehrtable12 implements Serializable{
	/**
	 * Like every other field here, this starts null and stays null until its setter is called.
	 * Callers must therefore allow for null, not an empty string, when a value was never set.
	 */
	private String SERIALNO;
	/**
	 * The fifty DE fields are declared in ascending order of their full code. Each code ends in an
	 * S suffix, and the suffixes 001 to 050 each occur exactly once across these fields. The
	 * accessors further down follow suffix order instead, so the order of fields and of getters
	 * differs.
	 */
	private String DE010000800S002;
	private String DE010000900S001;
	private String DE020103000S050;
	private String DE020103900S003;
	private String DE020103900S004;
	private String DE020103900S032;
	private String DE020103900S049;
	private String DE030004600S027;
	private String DE030005300S018;
	private String DE030005300S019;
	private String DE030005400S020;
	private String DE030005400S021;
	private String DE030005600S026;
	private String DE030008700S022;
	private String DE030008700S023;
	private String DE030008800S024;
	private String DE030008800S025;
	private String DE040111600S007;
	private String DE040111800S008;
	private String DE041014300S017;
	private String DE041016700S013;
	private String DE041017400S009;
	private String DE041017600S010;
	private String DE041018800S011;
	private String DE041020600S016;
	private String DE043000900S031;
	private String DE043001000S030;
	private String DE051006600S037;
	private String DE051006800S029;
	private String DE051007500S014;
	private String DE051007500S015;
	private String DE051008300S028;
	private String DE060002700S034;
	private String DE060004800S033;
	private String DE060008100S012;
	private String DE060010800S006;
	private String DE060010900S005;
	private String DE060010900S048;
	private String DE060012900S035;
	private String DE060013000S036;
	private String DE060013300S040;
	private String DE060013400S044;
	private String DE060013500S043;
	private String DE060016400S038;
	private String DE060017700S045;
	private String DE081001300S046;
	private String DE081002600S047;
	private String DE085002200S039;
	private String DE085002300S042;
	private String DE085002400S041;
	/**
	 * This plain uppercase group comes after all the DE codes in declaration order and again in
	 * the accessor order. Any new coded field should go among the DE fields above rather than
	 * after this group to keep that split.
	 */
	private String BATCHID;
	private String OPTIME;
	private String USERID;
	private String HEALTHPROBLEMID;
	private String HEALTHACTID;
	private String LIFEPHASEID;
	private String HELATHINFOID;
	private String STATECODE;
	private String OPERATOR;
	private String IDCARDNO;
	/**
	 * The six extension columns are ordinary strings with the same pass-through getters and
	 * setters as the rest. Nothing in this class gives them a meaning or a format.
	 */
	private String EXTCOL1;
	private String EXTCOL2;
	private String EXTCOL3;
	private String EXTCOL4;
	private String EXTCOL5;
	private String EXTCOL6;
	//机构判断
	private String jdjgStr;

	/**
	 * Under standard JavaBeans introspection, a name whose first two letters are both capitals is
	 * kept as written. So this getter and setter pair exposes a property named exactly SERIALNO,
	 * and getDE010000900S001 exposes DE010000900S001. Anything that binds properties by name must
	 * use these all-caps spellings.
	 */
	public String getSERIALNO() {
		return SERIALNO;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter. Java names are
	 * case-sensitive, so it does not shadow the field and the unqualified assignment writes the
	 * field. Renaming the parameter to match the field exactly would turn this line into a
	 * self-assignment that leaves the field unchanged.
	 */
	public void setSERIALNO(String sERIALNO) {
		SERIALNO = sERIALNO;
	}
	/**
	 * From here the DE accessors appear in suffix order. S001 comes first, then S002, then S003
	 * and upward, so the getter for DE010000900S001 precedes the one for DE010000800S002 even
	 * though their fields are declared the other way round.
	 */
	public String getDE010000900S001() {
		return DE010000900S001;
	}
	public void setDE010000900S001(String dE010000900S001) {
		DE010000900S001 = dE010000900S001;
	}
	public String getDE010000800S002() {
		return DE010000800S002;
	}
	public void setDE010000800S002(String dE010000800S002) {
		DE010000800S002 = dE010000800S002;
	}
	public String getDE020103900S003() {
		return DE020103900S003;
	}
	public void setDE020103900S003(String dE020103900S003) {
		DE020103900S003 = dE020103900S003;
	}
	public String getDE020103900S004() {
		return DE020103900S004;
	}
	public void setDE020103900S004(String dE020103900S004) {
		DE020103900S004 = dE020103900S004;
	}
	public String getDE060010900S005() {
		return DE060010900S005;
	}
	public void setDE060010900S005(String dE060010900S005) {
		DE060010900S005 = dE060010900S005;
	}
	public String getDE060010800S006() {
		return DE060010800S006;
	}
	public void setDE060010800S006(String dE060010800S006) {
		DE060010800S006 = dE060010800S006;
	}
	public String getDE040111600S007() {
		return DE040111600S007;
	}
	public void setDE040111600S007(String dE040111600S007) {
		DE040111600S007 = dE040111600S007;
	}
	public String getDE040111800S008() {
		return DE040111800S008;
	}
	public void setDE040111800S008(String dE040111800S008) {
		DE040111800S008 = dE040111800S008;
	}
	public String getDE041017400S009() {
		return DE041017400S009;
	}
	public void setDE041017400S009(String dE041017400S009) {
		DE041017400S009 = dE041017400S009;
	}
	public String getDE041017600S010() {
		return DE041017600S010;
	}
	public void setDE041017600S010(String dE041017600S010) {
		DE041017600S010 = dE041017600S010;
	}
	public String getDE041018800S011() {
		return DE041018800S011;
	}
	public void setDE041018800S011(String dE041018800S011) {
		DE041018800S011 = dE041018800S011;
	}
	public String getDE060008100S012() {
		return DE060008100S012;
	}
	public void setDE060008100S012(String dE060008100S012) {
		DE060008100S012 = dE060008100S012;
	}
	public String getDE041016700S013() {
		return DE041016700S013;
	}
	public void setDE041016700S013(String dE041016700S013) {
		DE041016700S013 = dE041016700S013;
	}
	public String getDE051007500S014() {
		return DE051007500S014;
	}
	public void setDE051007500S014(String dE051007500S014) {
		DE051007500S014 = dE051007500S014;
	}
	public String getDE051007500S015() {
		return DE051007500S015;
	}
	public void setDE051007500S015(String dE051007500S015) {
		DE051007500S015 = dE051007500S015;
	}
	public String getDE041020600S016() {
		return DE041020600S016;
	}
	public void setDE041020600S016(String dE041020600S016) {
		DE041020600S016 = dE041020600S016;
	}
	public String getDE041014300S017() {
		return DE041014300S017;
	}
	public void setDE041014300S017(String dE041014300S017) {
		DE041014300S017 = dE041014300S017;
	}
	public String getDE030005300S018() {
		return DE030005300S018;
	}
	public void setDE030005300S018(String dE030005300S018) {
		DE030005300S018 = dE030005300S018;
	}
	public String getDE030005300S019() {
		return DE030005300S019;
	}
	public void setDE030005300S019(String dE030005300S019) {
		DE030005300S019 = dE030005300S019;
	}
	public String getDE030005400S020() {
		return DE030005400S020;
	}
	public void setDE030005400S020(String dE030005400S020) {
		DE030005400S020 = dE030005400S020;
	}
	public String getDE030005400S021() {
		return DE030005400S021;
	}
	public void setDE030005400S021(String dE030005400S021) {
		DE030005400S021 = dE030005400S021;
	}
	public String getDE030008700S022() {
		return DE030008700S022;
	}
	public void setDE030008700S022(String dE030008700S022) {
		DE030008700S022 = dE030008700S022;
	}
	public String getDE030008700S023() {
		return DE030008700S023;
	}
	public void setDE030008700S023(String dE030008700S023) {
		DE030008700S023 = dE030008700S023;
	}
	public String getDE030008800S024() {
		return DE030008800S024;
	}
	public void setDE030008800S024(String dE030008800S024) {
		DE030008800S024 = dE030008800S024;
	}
	public String getDE030008800S025() {
		return DE030008800S025;
	}
	public void setDE030008800S025(String dE030008800S025) {
		DE030008800S025 = dE030008800S025;
	}
	public String getDE030005600S026() {
		return DE030005600S026;
	}
	public void setDE030005600S026(String dE030005600S026) {
		DE030005600S026 = dE030005600S026;
	}
	public String getDE030004600S027() {
		return DE030004600S027;
	}
	public void setDE030004600S027(String dE030004600S027) {
		DE030004600S027 = dE030004600S027;
	}
	public String getDE051008300S028() {
		return DE051008300S028;
	}
	public void setDE051008300S028(String dE051008300S028) {
		DE051008300S028 = dE051008300S028;
	}
	public String getDE051006800S029() {
		return DE051006800S029;
	}
	public void setDE051006800S029(String dE051006800S029) {
		DE051006800S029 = dE051006800S029;
	}
	public String getDE043001000S030() {
		return DE043001000S030;
	}
	public void setDE043001000S030(String dE043001000S030) {
		DE043001000S030 = dE043001000S030;
	}
	public String getDE043000900S031() {
		return DE043000900S031;
	}
	public void setDE043000900S031(String dE043000900S031) {
		DE043000900S031 = dE043000900S031;
	}
	public String getDE020103900S032() {
		return DE020103900S032;
	}
	public void setDE020103900S032(String dE020103900S032) {
		DE020103900S032 = dE020103900S032;
	}
	public String getDE060004800S033() {
		return DE060004800S033;
	}
	public void setDE060004800S033(String dE060004800S033) {
		DE060004800S033 = dE060004800S033;
	}
	public String getDE060002700S034() {
		return DE060002700S034;
	}
	public void setDE060002700S034(String dE060002700S034) {
		DE060002700S034 = dE060002700S034;
	}
	public String getDE060012900S035() {
		return DE060012900S035;
	}
	public void setDE060012900S035(String dE060012900S035) {
		DE060012900S035 = dE060012900S035;
	}
	public String getDE060013000S036() {
		return DE060013000S036;
	}
	public void setDE060013000S036(String dE060013000S036) {
		DE060013000S036 = dE060013000S036;
	}
	public String getDE051006600S037() {
		return DE051006600S037;
	}
	public void setDE051006600S037(String dE051006600S037) {
		DE051006600S037 = dE051006600S037;
	}
	public String getDE060016400S038() {
		return DE060016400S038;
	}
	public void setDE060016400S038(String dE060016400S038) {
		DE060016400S038 = dE060016400S038;
	}
	public String getDE085002200S039() {
		return DE085002200S039;
	}
	public void setDE085002200S039(String dE085002200S039) {
		DE085002200S039 = dE085002200S039;
	}
	public String getDE060013300S040() {
		return DE060013300S040;
	}
	public void setDE060013300S040(String dE060013300S040) {
		DE060013300S040 = dE060013300S040;
	}
	public String getDE085002400S041() {
		return DE085002400S041;
	}
	public void setDE085002400S041(String dE085002400S041) {
		DE085002400S041 = dE085002400S041;
	}
	public String getDE085002300S042() {
		return DE085002300S042;
	}
	public void setDE085002300S042(String dE085002300S042) {
		DE085002300S042 = dE085002300S042;
	}
	public String getDE060013500S043() {
		return DE060013500S043;
	}
	public void setDE060013500S043(String dE060013500S043) {
		DE060013500S043 = dE060013500S043;
	}
	public String getDE060013400S044() {
		return DE060013400S044;
	}
	public void setDE060013400S044(String dE060013400S044) {
		DE060013400S044 = dE060013400S044;
	}
	public String getDE060017700S045() {
		return DE060017700S045;
	}
	public void setDE060017700S045(String dE060017700S045) {
		DE060017700S045 = dE060017700S045;
	}
	public String getDE081001300S046() {
		return DE081001300S046;
	}
	public void setDE081001300S046(String dE081001300S046) {
		DE081001300S046 = dE081001300S046;
	}
	public String getDE081002600S047() {
		return DE081002600S047;
	}
	public void setDE081002600S047(String dE081002600S047) {
		DE081002600S047 = dE081002600S047;
	}
	public String getDE060010900S048() {
		return DE060010900S048;
	}
	public void setDE060010900S048(String dE060010900S048) {
		DE060010900S048 = dE060010900S048;
	}
	public String getDE020103900S049() {
		return DE020103900S049;
	}
	public void setDE020103900S049(String dE020103900S049) {
		DE020103900S049 = dE020103900S049;
	}
	public String getDE020103000S050() {
		return DE020103000S050;
	}
	public void setDE020103000S050(String dE020103000S050) {
		DE020103000S050 = dE020103000S050;
	}
	/**
	 * The accessors for the non-coded fields follow the same get-then-set pattern. Each stores or
	 * returns the reference it was given, and null passes through both ways with no checks.
	 */
	public String getBATCHID() {
		return BATCHID;
	}
	public void setBATCHID(String bATCHID) {
		BATCHID = bATCHID;
	}
	public String getOPTIME() {
		return OPTIME;
	}
	public void setOPTIME(String oPTIME) {
		OPTIME = oPTIME;
	}
	public String getUSERID() {
		return USERID;
	}
	public void setUSERID(String uSERID) {
		USERID = uSERID;
	}
	public String getHEALTHPROBLEMID() {
		return HEALTHPROBLEMID;
	}
	public void setHEALTHPROBLEMID(String hEALTHPROBLEMID) {
		HEALTHPROBLEMID = hEALTHPROBLEMID;
	}
	public String getHEALTHACTID() {
		return HEALTHACTID;
	}
	public void setHEALTHACTID(String hEALTHACTID) {
		HEALTHACTID = hEALTHACTID;
	}
	public String getLIFEPHASEID() {
		return LIFEPHASEID;
	}
	public void setLIFEPHASEID(String lIFEPHASEID) {
		LIFEPHASEID = lIFEPHASEID;
	}
	/**
	 * The property name is taken straight from the spelling in this accessor, so it is exposed as
	 * HELATHINFOID. Changing the letters in the field, getter or setter would rename the property
	 * for any code that binds by name.
	 */
	public String getHELATHINFOID() {
		return HELATHINFOID;
	}
	public void setHELATHINFOID(String hELATHINFOID) {
		HELATHINFOID = hELATHINFOID;
	}
	public String getSTATECODE() {
		return STATECODE;
	}
	public void setSTATECODE(String sTATECODE) {
		STATECODE = sTATECODE;
	}
	public String getOPERATOR() {
		return OPERATOR;
	}
	public void setOPERATOR(String oPERATOR) {
		OPERATOR = oPERATOR;
	}
	public String getIDCARDNO() {
		return IDCARDNO;
	}
	public void setIDCARDNO(String iDCARDNO) {
		IDCARDNO = iDCARDNO;
	}
	/**
	 * Each extension column has its own accessor pair rather than an indexed one. Code that loops
	 * over them has to call getEXTCOL1 through getEXTCOL6 one by one.
	 */
	public String getEXTCOL1() {
		return EXTCOL1;
	}
	public void setEXTCOL1(String eXTCOL1) {
		EXTCOL1 = eXTCOL1;
	}
	public String getEXTCOL2() {
		return EXTCOL2;
	}
	public void setEXTCOL2(String eXTCOL2) {
		EXTCOL2 = eXTCOL2;
	}
	public String getEXTCOL3() {
		return EXTCOL3;
	}
	public void setEXTCOL3(String eXTCOL3) {
		EXTCOL3 = eXTCOL3;
	}
	public String getEXTCOL4() {
		return EXTCOL4;
	}
	public void setEXTCOL4(String eXTCOL4) {
		EXTCOL4 = eXTCOL4;
	}
	public String getEXTCOL5() {
		return EXTCOL5;
	}
	public void setEXTCOL5(String eXTCOL5) {
		EXTCOL5 = eXTCOL5;
	}
	public String getEXTCOL6() {
		return EXTCOL6;
	}
	public void setEXTCOL6(String eXTCOL6) {
		EXTCOL6 = eXTCOL6;
	}
	/**
	 * The second letter here is lowercase, so introspection lowers the first letter and the
	 * property is named jdjgStr. This is the only property in the class whose name is not written
	 * in all caps.
	 */
	public String getJdjgStr() {
		return jdjgStr;
	}
	/**
	 * Here the parameter has exactly the same name as the field and so shadows it. The this
	 * qualifier is what makes the assignment store into the field instead of back into the
	 * parameter.
	 */
	public void setJdjgStr(String jdjgStr) {
		this.jdjgStr = jdjgStr;
	}
	
	
}
