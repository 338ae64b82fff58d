/*
 * Holds one flat record of text values: personal details, body measurements, lab readings and
 * follow-up answers as labelled by the field comments, plus columns for batch, update time, user,
 * related ids, state, operator and six spare slots. A caller builds a record in one step with the
 * 72-argument constructor, or starts empty and fills fields through the setters; the getters
 * return the same values unchanged. Every value is a String, and no method parses, validates,
 * trims or defaults it, so formats and null versus empty are the writer's concern. Instances are
 * Serializable and are the element type of the JAXB-bound list in Ehrtable13Array.
 */
package com.garvevo.e2qframe.hrecords.po;

import java.io.Serializable;

/**
 * A mutable bean that overrides none of equals, hashCode or toString, so two records with
 * identical values are still unequal, hash by identity and print as the class name plus a hash.
 * The fields are plain non-final, non-volatile Strings and no method synchronises, so a record
 * shared between threads needs outside locking or a proper hand-off.
 */
public class Ehrtable13 implements Serializable{
	
	/**
	 * Kept fixed at 1L, so default Java serialization still reads streams written before a String
	 * field was added (the new field comes back null) or removed (the extra value is skipped).
	 * Changing a field's type, or dropping Serializable, would make older streams unreadable.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Leaves every field null. JAXB needs a no-argument constructor to create instances for the
	 * item list of Ehrtable13Array, so this must stay even though its body is empty.
	 */
	public Ehrtable13()
	  {
	  }

	 /**
	  * Assigns each argument to the field of the same name, purely by position. The order is s001
	  * to s035, then s037 to s054, then batchid through idcardno, then extcol1 to extcol6, and
	  * only then s036, s055 and s056. Because all 72 parameters are String, an argument moved by
	  * one place still compiles and silently lands in the neighbouring field, so check call sites
	  * against this order whenever it changes. serialno and jdjgStr are not parameters and stay
	  * null.
	  */
	 public Ehrtable13(
				String de010000900s001
			,String de010000800s002
			,String de020103900s003
			,String de020103900s004
			,String de060010900s005
			,String de060010800s006
			,String de040111600s007
			,String de040111800s008
			,String de041017400s009
			,String de041017600s010
			,String de041018800s011
			,String de060008100s012
			,String de041016700s013
			,String de051007500s014
			,String de051007500s015
			,String de041023700s016
			,String de041014300s017
			,String de030005300s018
			,String de030005300s019
			,String de030005400s020
			,String de030005400s021
			,String de030008700s022
			,String de030008700s023
			,String de030008800s024
			,String de030008800s025
			,String de030005500s026
			,String de030005500s027
			,String de051008300s028
			,String de051006800s029
			,String de045003700s030
			,String de045001900s031
			,String de045008300s032
			,String de043001000s033
			,String de043000900s034
			,String de020103900s035
			,String de060002700s037
			,String de060012900s038
			,String de060013000s039
			,String de045002400s040
			,String de051006600s041
			,String de060016400s042
			,String de085002200s043
			,String de085002400s044
			,String de085002300s045
			,String de060013500s046
			,String de060013400s047
			,String de085001300s048
			,String de060013800s049
			,String de060017700s050
			,String de081001300s051
			,String de081002600s052
			,String de060010900s053
			,String de020103000s054
			,String batchid
			,String optime
			,String userId
			,String healthProblemId
			,String healthActId
			,String lifephaseId
			,String helathInfoId
			,String statecode
			,String operator
			,String idcardno
			,String extcol1
			,String extcol2
			,String extcol3
			,String extcol4
			,String extcol5
			,String extcol6
			,String de060004800s036
			,String de085001200s055
			,String de020103900s056
	  )
	  {
		        // References are stored as passed: a null or blank argument becomes a null or
		        // blank field, with no check here and none in the getters.
		        this.de010000900s001= de010000900s001;
		        this.de010000800s002= de010000800s002;
		        this.de020103900s003= de020103900s003;
		        this.de020103900s004= de020103900s004;
		        this.de060010900s005= de060010900s005;
		        this.de060010800s006= de060010800s006;
		        this.de040111600s007= de040111600s007;
		        this.de040111800s008= de040111800s008;
		        this.de041017400s009= de041017400s009;
		        this.de041017600s010= de041017600s010;
		        this.de041018800s011= de041018800s011;
		        this.de060008100s012= de060008100s012;
		        this.de041016700s013= de041016700s013;
		        this.de051007500s014= de051007500s014;
		        this.de051007500s015= de051007500s015;
		        this.de041023700s016= de041023700s016;
		        this.de041014300s017= de041014300s017;
		        this.de030005300s018= de030005300s018;
		        this.de030005300s019= de030005300s019;
		        this.de030005400s020= de030005400s020;
		        this.de030005400s021= de030005400s021;
		        this.de030008700s022= de030008700s022;
		        this.de030008700s023= de030008700s023;
		        this.de030008800s024= de030008800s024;
		        this.de030008800s025= de030008800s025;
		        this.de030005500s026= de030005500s026;
		        this.de030005500s027= de030005500s027;
		        this.de051008300s028= de051008300s028;
		        this.de051006800s029= de051006800s029;
		        this.de045003700s030= de045003700s030;
		        this.de045001900s031= de045001900s031;
		        this.de045008300s032= de045008300s032;
		        this.de043001000s033= de043001000s033;
		        this.de043000900s034= de043000900s034;
		        // The sequence jumps from s035 to s037. The s036 value arrives as the
		        // third-to-last parameter and is assigned near the end of this constructor.
		        this.de020103900s035= de020103900s035;
		        this.de060002700s037= de060002700s037;
		        this.de060012900s038= de060012900s038;
		        this.de060013000s039= de060013000s039;
		        this.de045002400s040= de045002400s040;
		        this.de051006600s041= de051006600s041;
		        this.de060016400s042= de060016400s042;
		        this.de085002200s043= de085002200s043;
		        this.de085002400s044= de085002400s044;
		        this.de085002300s045= de085002300s045;
		        this.de060013500s046= de060013500s046;
		        this.de060013400s047= de060013400s047;
		        this.de085001300s048= de085001300s048;
		        this.de060013800s049= de060013800s049;
		        this.de060017700s050= de060017700s050;
		        this.de081001300s051= de081001300s051;
		        this.de081002600s052= de081002600s052;
		        // Filled from its own parameter. Nothing copies it from or compares it with
		        // de060010900s005, so a caller that wants both to match must pass the same value
		        // twice.
		        this.de060010900s053= de060010900s053;
		        this.de020103000s054= de020103000s054;
		        this.batchid= batchid;
		        this.optime= optime;
		        this.userId= userId;
		        this.healthProblemId= healthProblemId;
		        this.healthActId= healthActId;
		        this.lifephaseId= lifephaseId;
		        this.helathInfoId= helathInfoId;
		        this.statecode= statecode;
		        this.operator= operator;
		        // Stored apart from de020103900s004 even though both carry the same label in the
		        // field comments. The constructor never copies one into the other, so the two may
		        // disagree.
		        this.idcardno= idcardno;
		        this.extcol1= extcol1;
		        this.extcol2= extcol2;
		        this.extcol3= extcol3;
		        this.extcol4= extcol4;
		        this.extcol5= extcol5;
		        this.extcol6= extcol6;
				// These three assignments follow the last three parameters, outside numeric order.
				// When adding a field, keep its parameter position and its assignment together;
				// otherwise a later argument shifts into the wrong field.
				this.de060004800s036 = de060004800s036 ;
				this.de085001200s055 = de085001200s055 ;
				this.de020103900s056 = de020103900s056 ;
 	  }
	  /**
	   * No constructor parameter feeds serialno, so a record built with the long constructor has a
	   * null value here until setSerialno is called.
	   */
	  private String serialno;				//pk  流水号
	  private String de010000900s001;       // 姓名
	  private String de010000800s002;       // 性别
	  private String de020103900s003;       // 出生日期
	  private String de020103900s004;       // 身份证号
	  private String de060010900s005;       // 民族
	  private String de060010800s006;       // 户口类别
	  /**
	   * Measurements are held as text, so parse them before comparing or averaging. As Strings,
	   * "90".compareTo("120") is positive, which means text order puts 90 above 120.
	   */
	  private String de040111600s007;       // BMI
	  private String de040111800s008;       // 腰围
	  private String de041017400s009;       // 收缩压-1
	  private String de041017600s010;       // 收缩压-2
	  private String de041018800s011;       // 舒张压-1
	  private String de060008100s012;       // 年龄（岁）
	  private String de041016700s013;       // 体重
	  private String de051007500s014;       // 体温-1
	  private String de051007500s015;       // 体温-2
	  private String de041023700s016;       // 身高
	  private String de041014300s017;       // 心率
	  private String de030005300s018;       // 血清谷丙转氨酶-1
	  private String de030005300s019;       // 血清谷丙转氨酶-2
	  private String de030005400s020;       // 血清谷草转氨酶-1
	  private String de030005400s021;       // 血清谷草转氨酶-2
	  private String de030008700s022;       // 血清肌酐-1
	  private String de030008700s023;       // 血清肌酐-2
	  private String de030008800s024;       // 血尿素氮-1
	  private String de030008800s025;       // 血尿素氮-2
	  private String de030005500s026;       // 血清总胆红素-1
	  private String de030005500s027;       // 血清总胆红素-2
	  private String de051008300s028;       // 白细胞-1 转为A型数据
	  private String de051006800s029;       // 血红蛋白-2 转为A型数据
	  private String de045003700s030;       // 空腹血糖-1
	  private String de045001900s031;       // 总胆固醇
	  private String de045008300s032;       // 血清甘油三酯
	  private String de043001000s033;       // 血清低密度脂蛋白胆固醇
	  private String de043000900s034;       // 血清高密度脂蛋胆固醇-1
	  private String de020103900s035;       // 检查日期
	  private String de060002700s037;       // 体检时症状
	  private String de060012900s038;       // 症状其他
	  private String de060013000s039;       // 老年人健康状态评估
	  private String de045002400s040;       // 锻炼频率
	  private String de051006600s041;       // 合理膳食分
	  /**
	   * Any String is accepted. Nothing restricts the value to the three codes given in the
	   * trailing comment, and no constant for them is defined here.
	   */
	  private String de060016400s042;       // 在职1退休2其它3
	  private String de085002200s043;       // 慢性疾病定义
	  private String de085002400s044;       // 患者是否了解有关特定同防知识、危险控制知识、有关药物作用副作用的知识
	  private String de085002300s045;       // 治疗情况(3个月至一年不服药的原因)
	  private String de060013500s046;       // 生活自理能力
	  private String de060013400s047;       // 物理锻炼
	  private String de085001300s048;       // 危险控制
	  private String de060013800s049;       // 生活与心情
	  private String de060017700s050;       // 老年人运动功能
	  private String de081001300s051;       // 自测血压：高压
	  private String de081002600s052;       // 自测血压：低压
	  private String de060010900s053;       // 民族
	  private String de020103000s054;       // 转移时间
	  private String batchid;				//批次号
	  /**
	   * Held as free text, so ordering records by optime works only if every writer uses one
	   * fixed-width, most-significant-first format. For example, "9:05" sorts after "10:00" as
	   * text.
	   */
	  private String optime;				//更新时间
	  private String userId;                //用户Id
	  private String healthProblemId;		//健康问题Id
	  private String healthActId;			//健康行为Id
	  private String lifephaseId;			//生命时期Id
	  private String helathInfoId;		//健康信息Id
	  private String statecode;			//调阅出发状态
	  private String operator;			//操作人标识
	  private String idcardno;			//身份证号
	  /**
	   * The six spare columns have no meaning in this class. Whatever a caller stores is kept and
	   * returned unchanged, and in the constructor they sit directly before s036.
	   */
	  private String extcol1;				//保留字段1
	  private String extcol2;				//保留字段2
	  private String extcol3;				//保留字段3
	  private String extcol4;				//保留字段4
	  private String extcol5;				//保留字段5
	  private String extcol6;				//保留字段6
	  /**
	   * The last three fields come after the spare columns both here and in the constructor's
	   * parameter list, not in numeric order with the others.
	   */
	  private String de060004800s036;
	  private String de085001200s055 ;
	  private String de020103900s056 ;
	  /**
	   * Left out of the constructor entirely. Only setJdjgStr fills it, so it is null on every new
	   * record, whichever constructor built it.
	   */
	  private String jdjgStr;			//居保单位名称
	  
	  /**
	   * Returns the field as stored, which is null for any record where it was never set.
	   */
	  public String getSerialno() {
		return serialno;
	}

	/**
	 * Every setter overwrites its field without a check, so calling one after the long constructor
	 * replaces the value passed there.
	 */
	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	/**
	 * Each accessor pair below reads or writes exactly one field of the matching name. None
	 * derives, converts or cross-checks a value, so a getter returns exactly what the constructor
	 * or setter received.
	 */
	public String getDe010000900s001() {
		return de010000900s001;
	}

	public void setDe010000900s001(String de010000900s001) {
		this.de010000900s001 = de010000900s001;
	}

	public String getDe010000800s002() {
		return de010000800s002;
	}

	public void setDe010000800s002(String de010000800s002) {
		this.de010000800s002 = de010000800s002;
	}

	public String getDe020103900s003() {
		return de020103900s003;
	}

	public void setDe020103900s003(String de020103900s003) {
		this.de020103900s003 = de020103900s003;
	}

	public String getDe020103900s004() {
		return de020103900s004;
	}

	public void setDe020103900s004(String de020103900s004) {
		this.de020103900s004 = de020103900s004;
	}

	public String getDe060010900s005() {
		return de060010900s005;
	}

	public void setDe060010900s005(String de060010900s005) {
		this.de060010900s005 = de060010900s005;
	}

	public String getDe060010800s006() {
		return de060010800s006;
	}

	public void setDe060010800s006(String de060010800s006) {
		this.de060010800s006 = de060010800s006;
	}

	public String getDe040111600s007() {
		return de040111600s007;
	}

	public void setDe040111600s007(String de040111600s007) {
		this.de040111600s007 = de040111600s007;
	}

	public String getDe040111800s008() {
		return de040111800s008;
	}

	public void setDe040111800s008(String de040111800s008) {
		this.de040111800s008 = de040111800s008;
	}

	public String getDe041017400s009() {
		return de041017400s009;
	}

	public void setDe041017400s009(String de041017400s009) {
		this.de041017400s009 = de041017400s009;
	}

	public String getDe041017600s010() {
		return de041017600s010;
	}

	public void setDe041017600s010(String de041017600s010) {
		this.de041017600s010 = de041017600s010;
	}

	public String getDe041018800s011() {
		return de041018800s011;
	}

	public void setDe041018800s011(String de041018800s011) {
		this.de041018800s011 = de041018800s011;
	}

	public String getDe060008100s012() {
		return de060008100s012;
	}

	public void setDe060008100s012(String de060008100s012) {
		this.de060008100s012 = de060008100s012;
	}

	public String getDe041016700s013() {
		return de041016700s013;
	}

	public void setDe041016700s013(String de041016700s013) {
		this.de041016700s013 = de041016700s013;
	}

	public String getDe051007500s014() {
		return de051007500s014;
	}

	public void setDe051007500s014(String de051007500s014) {
		this.de051007500s014 = de051007500s014;
	}

	public String getDe051007500s015() {
		return de051007500s015;
	}

	public void setDe051007500s015(String de051007500s015) {
		this.de051007500s015 = de051007500s015;
	}

	public String getDe041023700s016() {
		return de041023700s016;
	}

	public void setDe041023700s016(String de041023700s016) {
		this.de041023700s016 = de041023700s016;
	}

	public String getDe041014300s017() {
		return de041014300s017;
	}

	public void setDe041014300s017(String de041014300s017) {
		this.de041014300s017 = de041014300s017;
	}

	public String getDe030005300s018() {
		return de030005300s018;
	}

	public void setDe030005300s018(String de030005300s018) {
		this.de030005300s018 = de030005300s018;
	}

	public String getDe030005300s019() {
		return de030005300s019;
	}

	public void setDe030005300s019(String de030005300s019) {
		this.de030005300s019 = de030005300s019;
	}

	public String getDe030005400s020() {
		return de030005400s020;
	}

	public void setDe030005400s020(String de030005400s020) {
		this.de030005400s020 = de030005400s020;
	}

	public String getDe030005400s021() {
		return de030005400s021;
	}

	public void setDe030005400s021(String de030005400s021) {
		this.de030005400s021 = de030005400s021;
	}

	public String getDe030008700s022() {
		return de030008700s022;
	}

	public void setDe030008700s022(String de030008700s022) {
		this.de030008700s022 = de030008700s022;
	}

	public String getDe030008700s023() {
		return de030008700s023;
	}

	public void setDe030008700s023(String de030008700s023) {
		this.de030008700s023 = de030008700s023;
	}

	public String getDe030008800s024() {
		return de030008800s024;
	}

	public void setDe030008800s024(String de030008800s024) {
		this.de030008800s024 = de030008800s024;
	}

	public String getDe030008800s025() {
		return de030008800s025;
	}

	public void setDe030008800s025(String de030008800s025) {
		this.de030008800s025 = de030008800s025;
	}

	public String getDe030005500s026() {
		return de030005500s026;
	}

	public void setDe030005500s026(String de030005500s026) {
		this.de030005500s026 = de030005500s026;
	}

	public String getDe030005500s027() {
		return de030005500s027;
	}

	public void setDe030005500s027(String de030005500s027) {
		this.de030005500s027 = de030005500s027;
	}

	public String getDe051008300s028() {
		return de051008300s028;
	}

	public void setDe051008300s028(String de051008300s028) {
		this.de051008300s028 = de051008300s028;
	}

	public String getDe051006800s029() {
		return de051006800s029;
	}

	public void setDe051006800s029(String de051006800s029) {
		this.de051006800s029 = de051006800s029;
	}

	public String getDe045003700s030() {
		return de045003700s030;
	}

	public void setDe045003700s030(String de045003700s030) {
		this.de045003700s030 = de045003700s030;
	}

	public String getDe045001900s031() {
		return de045001900s031;
	}

	public void setDe045001900s031(String de045001900s031) {
		this.de045001900s031 = de045001900s031;
	}

	public String getDe045008300s032() {
		return de045008300s032;
	}

	public void setDe045008300s032(String de045008300s032) {
		this.de045008300s032 = de045008300s032;
	}

	public String getDe043001000s033() {
		return de043001000s033;
	}

	public void setDe043001000s033(String de043001000s033) {
		this.de043001000s033 = de043001000s033;
	}

	public String getDe043000900s034() {
		return de043000900s034;
	}

	public void setDe043000900s034(String de043000900s034) {
		this.de043000900s034 = de043000900s034;
	}

	public String getDe020103900s035() {
		return de020103900s035;
	}

	public void setDe020103900s035(String de020103900s035) {
		this.de020103900s035 = de020103900s035;
	}

	public String getDe060002700s037() {
		return de060002700s037;
	}

	public void setDe060002700s037(String de060002700s037) {
		this.de060002700s037 = de060002700s037;
	}

	public String getDe060012900s038() {
		return de060012900s038;
	}

	public void setDe060012900s038(String de060012900s038) {
		this.de060012900s038 = de060012900s038;
	}

	public String getDe060013000s039() {
		return de060013000s039;
	}

	public void setDe060013000s039(String de060013000s039) {
		this.de060013000s039 = de060013000s039;
	}

	public String getDe045002400s040() {
		return de045002400s040;
	}

	public void setDe045002400s040(String de045002400s040) {
		this.de045002400s040 = de045002400s040;
	}

	public String getDe051006600s041() {
		return de051006600s041;
	}

	public void setDe051006600s041(String de051006600s041) {
		this.de051006600s041 = de051006600s041;
	}

	public String getDe060016400s042() {
		return de060016400s042;
	}

	public void setDe060016400s042(String de060016400s042) {
		this.de060016400s042 = de060016400s042;
	}

	public String getDe085002200s043() {
		return de085002200s043;
	}

	public void setDe085002200s043(String de085002200s043) {
		this.de085002200s043 = de085002200s043;
	}

	public String getDe085002400s044() {
		return de085002400s044;
	}

	public void setDe085002400s044(String de085002400s044) {
		this.de085002400s044 = de085002400s044;
	}

	public String getDe085002300s045() {
		return de085002300s045;
	}

	public void setDe085002300s045(String de085002300s045) {
		this.de085002300s045 = de085002300s045;
	}

	public String getDe060013500s046() {
		return de060013500s046;
	}

	public void setDe060013500s046(String de060013500s046) {
		this.de060013500s046 = de060013500s046;
	}

	public String getDe060013400s047() {
		return de060013400s047;
	}

	public void setDe060013400s047(String de060013400s047) {
		this.de060013400s047 = de060013400s047;
	}

	public String getDe085001300s048() {
		return de085001300s048;
	}

	public void setDe085001300s048(String de085001300s048) {
		this.de085001300s048 = de085001300s048;
	}

	public String getDe060013800s049() {
		return de060013800s049;
	}

	public void setDe060013800s049(String de060013800s049) {
		this.de060013800s049 = de060013800s049;
	}

	public String getDe060017700s050() {
		return de060017700s050;
	}

	public void setDe060017700s050(String de060017700s050) {
		this.de060017700s050 = de060017700s050;
	}

	public String getDe081001300s051() {
		return de081001300s051;
	}

	public void setDe081001300s051(String de081001300s051) {
		this.de081001300s051 = de081001300s051;
	}

	public String getDe081002600s052() {
		return de081002600s052;
	}

	public void setDe081002600s052(String de081002600s052) {
		this.de081002600s052 = de081002600s052;
	}

	/**
	 * Returns de060010900s053 only. It does not fall back to de060010900s005 when this one is
	 * null.
	 */
	public String getDe060010900s053() {
		return de060010900s053;
	}

	public void setDe060010900s053(String de060010900s053) {
		this.de060010900s053 = de060010900s053;
	}

	public String getDe020103000s054() {
		return de020103000s054;
	}

	public void setDe020103000s054(String de020103000s054) {
		this.de020103000s054 = de020103000s054;
	}

	public String getBatchid() {
		return batchid;
	}

	public void setBatchid(String batchid) {
		this.batchid = batchid;
	}

	public String getOptime() {
		return optime;
	}

	public void setOptime(String optime) {
		this.optime = optime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getHealthProblemId() {
		return healthProblemId;
	}

	public void setHealthProblemId(String healthProblemId) {
		this.healthProblemId = healthProblemId;
	}

	public String getHealthActId() {
		return healthActId;
	}

	public void setHealthActId(String healthActId) {
		this.healthActId = healthActId;
	}

	public String getLifephaseId() {
		return lifephaseId;
	}

	public void setLifephaseId(String lifephaseId) {
		this.lifephaseId = lifephaseId;
	}

	public String getHelathInfoId() {
		return helathInfoId;
	}

	public void setHelathInfoId(String helathInfoId) {
		this.helathInfoId = helathInfoId;
	}

	public String getStatecode() {
		return statecode;
	}

	public void setStatecode(String statecode) {
		this.statecode = statecode;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * Returns idcardno alone. getDe020103900s004 reads a separate field, so callers must pick one
	 * or compare both themselves.
	 */
	public String getIdcardno() {
		return idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	/**
	 * The spare-column accessors carry no format or meaning of their own. Each extcol slot holds
	 * whatever the last constructor argument or setter call gave it.
	 */
	public String getExtcol1() {
		return extcol1;
	}

	public void setExtcol1(String extcol1) {
		this.extcol1 = extcol1;
	}

	public String getExtcol2() {
		return extcol2;
	}

	public void setExtcol2(String extcol2) {
		this.extcol2 = extcol2;
	}

	public String getExtcol3() {
		return extcol3;
	}

	public void setExtcol3(String extcol3) {
		this.extcol3 = extcol3;
	}

	public String getExtcol4() {
		return extcol4;
	}

	public void setExtcol4(String extcol4) {
		this.extcol4 = extcol4;
	}

	public String getExtcol5() {
		return extcol5;
	}

	public void setExtcol5(String extcol5) {
		this.extcol5 = extcol5;
	}

	public String getExtcol6() {
		return extcol6;
	}

	public void setExtcol6(String extcol6) {
		this.extcol6 = extcol6;
	}

	/**
	 * The s036, s055 and s056 accessors sit after the spare columns, matching where the
	 * constructor takes these three values.
	 */
	public String getDe060004800s036() {
		return de060004800s036;
	}

	public void setDe060004800s036(String de060004800s036) {
		this.de060004800s036 = de060004800s036;
	}

	public String getDe085001200s055() {
		return de085001200s055;
	}

	public void setDe085001200s055(String de085001200s055) {
		this.de085001200s055 = de085001200s055;
	}

	public String getDe020103900s056() {
		return de020103900s056;
	}

	public void setDe020103900s056(String de020103900s056) {
		this.de020103900s056 = de020103900s056;
	}

	/**
	 * Returns null unless setJdjgStr has been called, since neither constructor sets this field.
	 */
	public String getJdjgStr() {
		return jdjgStr;
	}

	/**
	 * The only way to fill jdjgStr. Set it after building the record if callers will read it.
	 */
	public void setJdjgStr(String jdjgStr) {
		this.jdjgStr = jdjgStr;
	}

}
