// Stands in for the remote RegService implementation (com.garvevo.webservice.service.RegService) behind the Hessian URL.
package regservice;

import static regservice.Store.bean;
import static regservice.Store.beans;
import static regservice.Store.dec;
import static regservice.Store.eq;
import static regservice.Store.fields;
import static regservice.Store.find;
import static regservice.Store.first;
import static regservice.Store.fmt;
import static regservice.Store.insert;
import static regservice.Store.order;
import static regservice.Store.page;
import static regservice.Store.row;
import static regservice.Store.str;
import static regservice.Store.t;

import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.daomain.Area;
import com.garvevo.webservice.daomain.Consult;
import com.garvevo.webservice.daomain.ConsultSub;
import com.garvevo.webservice.daomain.Dep;
import com.garvevo.webservice.daomain.Evaluation;
import com.garvevo.webservice.daomain.EvaluationType;
import com.garvevo.webservice.daomain.ExpertUserRel;
import com.garvevo.webservice.daomain.HtmCheckItem;
import com.garvevo.webservice.daomain.HtmCheckList;
import com.garvevo.webservice.daomain.JbDrug;
import com.garvevo.webservice.daomain.JbDrugRemind;
import com.garvevo.webservice.daomain.JbIllness;
import com.garvevo.webservice.daomain.McFb;
import com.garvevo.webservice.daomain.McNews;
import com.garvevo.webservice.daomain.Org;
import com.garvevo.webservice.daomain.RegConcern;
import com.garvevo.webservice.daomain.Staff;
import com.garvevo.webservice.daomain.TcChilProduct;
import com.garvevo.webservice.daomain.TcProduct;
import com.garvevo.webservice.service.RegService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reply styles as the client reads them: "result"/list keys with beans (A), {"json": text} with
 * RESULT/RESULT_COUNT/RESULT_MAP_LIST/RESULT_MAP (J), RESULT/MESSAGE/RETURNURL (channel).
 */
public class Service implements RegService {

	// ================================================================ RegService

	public List<Org> getOrgs() {
		// Every org, each copied by orgs() with its mean org rating (evaluation type 2) added; the
		// stored org rows themselves never get an evaluationNum.
		return orgs(t("Org"));
	}

	public List<Area> getArea() {
		return beans(Area.class, t("Area"));
	}

	/** Areas that have an org with the flags asked for (isFw / isConsult). */
	public List<Area> getAreaByParam(Map<String, Object> param) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		// An area is kept when at least one org row matches its areaId and both flags sent; kept
		// areas stay in table order. param must not be null, since param.get on null throws
		// NullPointerException.
		for (Map<String, Object> a : t("Area"))
			if (!find("Org", "areaId", a.get("areaId"), "isFw", param.get("isFw"), "isConsult", param.get("isConsult")).isEmpty())
				l.add(a);
		return beans(Area.class, l);
	}

	public List<Org> getOrgByAreaId(String areaId) {
		// The same rating step as getOrgs, for the orgs of one area only.
		return orgs(find("Org", "areaId", areaId));
	}

	/** A mobile number belongs to one user: a user already stored under it is returned, not added again. */
	public AmsUser addUser(AmsUser user) {
		Map<String, Object> u = fields(user);
		// A user without a mobile skips this lookup, so such users are added every time, never
		// matched.
		Map<String, Object> s = u.get("mobile") == null ? null : first("AmsUser", "mobile", u.get("mobile"));
		if (s != null)
			return bean(AmsUser.class, s);
		// insert returns the new row's id; here it is dropped, and the bean is built from u
		// afterwards.
		insert("AmsUser", "userId", u);
		return bean(AmsUser.class, u);
	}

	public String updateUser(AmsUser user) {
		// s.putAll below copies every entry of u over the stored row in place; stored fields that
		// u does not hold keep their values.
		Map<String, Object> u = fields(user);
		Map<String, Object> s = first("AmsUser", "userId", u.get("userId"));
		// "0" for a probe without userId or with an id no stored user has, "1" after the update.
		if (u.get("userId") == null || s == null)
			return "0";
		s.putAll(u);
		return "1";
	}

	/** The user matching every field set on the probe (the client sets birth, sex and mobile). */
	public AmsUser ckUser(AmsUser param) {
		Map<String, Object> p = fields(param);
		// The probe is flattened into key/value pairs for first(), e.g. birth, sex and mobile set
		// give [birth, b, sex, s, mobile, m].
		List<Object> kv = new ArrayList<Object>();
		for (Map.Entry<String, Object> e : p.entrySet()) {
			kv.add(e.getKey());
			kv.add(e.getValue());
		}
		// An empty probe answers null instead of letting first() run with no conditions.
		Map<String, Object> u = p.isEmpty() ? null : first("AmsUser", kv.toArray());
		return u == null ? null : bean(AmsUser.class, u);
	}

	/** Not called by the app. */
	public byte[] getImg(String path, int width, int height) {
		return null;
	}

	/** The SMS gateway: keeps the text per number for tests (Backend.lastSms). */
	public String sendMsg(String to, String content) {
		// Runs under the Store.class lock that Backend.hessian holds around each call, the same
		// lock lastSms reads under; a second text to the same number replaces the first, and
		// Backend.reset clears them all.
		Backend.sms.put(to, content);
		return "1";
	}

	/** Not called by the app. */
	public List<Dep> getDepByParentId(String parentId) {
		return null;
	}

	public List<Dep> getChildDepByOrgId(String orgId) {
		// The departments of one org in table order, with no filter on doctors (getDep does that).
		return beans(Dep.class, find("Dep", "orgId", orgId));
	}

	public Map<String, Object> callMethod(Map<String, Object> p) {
		// The dispatch key is the "method" entry or, when that is absent, "channel:" plus the
		// channel, e.g. {channel: "tj"} gives "channel:tj"; with neither the key is
		// "channel:null", which call() rejects.
		String m = (String) p.get("method");
		try {
			return call(m == null ? "channel:" + p.get("channel") : m, p);
		} catch (RuntimeException e) {
			// Every failure is logged to stderr with the method and parameters, then rethrown so
			// the call fails on the client too.
			System.err.println("regservice: " + m + " " + p + " failed: " + e);
			throw e;
		}
	}

	private Map<String, Object> call(String m, Map<String, Object> p) {
		// m is never null here because callMethod replaces a missing method with the channel key;
		// a switch on a null String would throw NullPointerException.
		switch (m) {
		case "logUser": return logUser(p);
		case "getAmsUserByLogonAcct": return getAmsUserByLogonAcct(p);
		case "regUser": return regUser(p);
		case "getRelUser": return getRelUser(p);
		case "addRelUser": return addRelUser(p);
		case "delRelUser": return delRelUser(p);
		case "addLoginLog": return addLoginLog(p);
		case "updateLoginLogOut": return updateLoginLogOut(p);
		case "getStaff": return getStaff(p);
		case "getDep": return getDep(p);
		// The same org filters as getAreaByParam, answered as rated orgs under "result".
		case "searchOrg": return reply("result", orgs(find("Org", "areaId", p.get("areaId"), "isFw", p.get("isFw"), "isConsult", p.get("isConsult"))));
		case "getEvaluation": return getEvaluation(p);
		case "getEvaluationType": return reply("result", beans(EvaluationType.class, find("EvaluationType", "eid", p.get("eid"))));
		case "insertEvaluation": return insertEvaluation(p);
		case "getRegConcern": return reply("result", beans(RegConcern.class, find("RegConcern", "userId", p.get("userId"), "staffId", p.get("staffId"), "regConcernType", p.get("regConcernType"))));
		case "addRegConcern": return addRegConcern(p);
		// The result is the number of follow rows removed, 0 when none matched.
		case "deleteRegConcern": return reply("result", remove("RegConcern", "userId", p.get("userId"), "staffId", p.get("staffId"), "regConcernType", p.get("regConcernType")));
		case "getExpertUserRel": return reply("result", beans(ExpertUserRel.class, find("ExpertUserRel", "userId", p.get("userId"), "staffId", p.get("staffId"), "relType", p.get("relType"))));
		case "addExpertUserRel": return addExpertUserRel(p);
		case "addConsult": return addConsult(p);
		case "addConsultSub": return addConsultSub(p);
		case "getConsultByMap": return getConsultByMap(p);
		case "getConsultSub": return getConsultSub(p);
		case "updateConsult": return updateConsult(p);
		case "getTcProduct": return getTcProduct(p);
		// Without cardNo the answer is an empty list, not every report of the card type.
		case "getReport": return reply("result", p.get("cardNo") == null ? new ArrayList<HtmCheckList>() : checkLists(find("HtmCheckList", "cardTypeId", p.get("cardTypeId"), "cardNo", p.get("cardNo"))));
		// Without checkListId the answer is an empty list as well.
		case "getHtmCheckList": return reply("result", p.get("checkListId") == null ? new ArrayList<HtmCheckList>() : checkLists(find("HtmCheckList", "checkListId", p.get("checkListId"), "checklistType", p.get("checklistType"))));
		// News of one channel newest first, then cut to start/count with the unpaged total.
		case "getMcNews": return paged("mcNewsList", McNews.class, sorted(find("McNews", "channel", p.get("channel")), "publishDate", true), p);
		case "getJbDrug": return paged("drugList", JbDrug.class, t("JbDrug"), p);
		case "getJbIllness": return paged("illnessList", JbIllness.class, find("JbIllness", "illCode", p.get("illCode")), p);
		case "getFB": return getFB(p);
		case "insertFB": return insertFB(p);
		case "drugRemind": return drugRemind(p);
		case "getMyTj": return getMyTj(p);
		case "getMyReg": return getMyReg(p);
		case "getMySurgery": return getMySurgery(p);
		case "initData": return initData(p);
		// The type sent picks the version entry, e.g. "myluser", the one Backend.setVersion
		// changes; reply keeps a null result for a type with no entry.
		case "getVersion": return reply("result", Store.version.get(p.get("type")), "remark", Store.version.get("remark"));
		// row() drops null values, so a REMARK or FORCE_UPDATE not in the version data is left out
		// of versionConfig rather than sent as null.
		case "getVersionConfig": return reply("result", "success", "versionConfig",
				row("VER_VALUE", Store.version.get("VER_VALUE"), "REMARK", Store.version.get("REMARK"),
				"FORCE_UPDATE", Store.version.get("FORCE_UPDATE")));
		// Reached only through the "channel:" key callMethod builds for calls that send a channel
		// and no method.
		case "channel:tj": return tj(p);
		case "channel:regClinic": return regClinic(p);
		case "channel:mcSurgery": return mcSurgery(p);
		// patient groups (channel topicsService)
		case "getTopicsTypeUserRelByUserId": return getTopicsTypeUserRelByUserId(p);
		// Group types with the STATUS sent, each with the count of users following it.
		case "getTopicsTypeByCondition": return jList(typeRows(find("TopicsType", "STATUS", p.get("STATUS"))));
		case "checkTopicsTypeUserRelByUserId": return checkTopicsTypeUserRel(p);
		case "addTopicsTypeUserRel": return addTopicsTypeUserRel(p);
		case "updateTopicsTypeUserRelByUserId": return updateTopicsTypeUserRel(p);
		case "getTopicsByCondition": return getTopicsByCondition(p);
		case "getTopicsAnswerByCondition": return getTopicsAnswerByCondition(p);
		case "addTopicsAnswer": return addTopicsAnswer(p);
		case "addTopics": return addTopics(p);
		// self-tests (channel selfCheckService)
		case "getSelfCheckQuestionByCondition": return jList(sorted(find("SelfCheckQuestion", "SELFCHECK_TYPE_CODE", p.get("SELFCHECK_TYPE_CODE")), p));
		case "getSelfCheckItemByCondition": return jList(sorted(find("SelfCheckItem", "SELFCHECK_QUESTION_ID", p.get("SELFCHECK_QUESTION_ID")), p));
		// Scores the answers, picks the outcome and stores it as the user's record.
		case "getSelfCheckResultByUserSelfCheck": return getSelfCheckResult(p);
		case "getUserSelfCheckByCondition": return jList(sorted(find("UserSelfCheck", "USER_ID", p.get("USER_ID")), p));
		default:
			// callMethod logs this and rethrows it, so an unknown name reaches the client as a
			// failed call.
			throw new IllegalArgumentException("unknown method " + m);
		}
	}

	// ================================================================ users

	private Map<String, Object> logUser(Map<String, Object> p) {
		// Both logonAcct and logonPwd must be set; a login matches only a stored user with exactly
		// these two values.
		Map<String, Object> u = fields(p.get("amsUser"));
		Map<String, Object> s = u.get("logonAcct") == null || u.get("logonPwd") == null ? null
				: first("AmsUser", "logonAcct", u.get("logonAcct"), "logonPwd", u.get("logonPwd"));
		return s == null ? reply("result", "fail") : reply("result", "success", "amsUser", bean(AmsUser.class, s));
	}

	private Map<String, Object> getAmsUserByLogonAcct(Map<String, Object> p) {
		Map<String, Object> s = p.get("logonAcct") == null ? null : first("AmsUser", "logonAcct", p.get("logonAcct"));
		// reply keeps the null, so an unknown or missing account answers {"result": null}.
		return reply("result", s == null ? null : bean(AmsUser.class, s));
	}

	private Map<String, Object> regUser(Map<String, Object> p) {
		Map<String, Object> u = fields(p.get("amsUser"));
		// Fails without an account name or when another user already holds it, so an account
		// belongs to one user.
		if (u.get("logonAcct") == null || first("AmsUser", "logonAcct", u.get("logonAcct")) != null)
			return reply("result", "fail");
		// The new user's id goes back as a BigDecimal, like the other ids and counters answered
		// here.
		return reply("result", "success", "userId", BigDecimal.valueOf(insert("AmsUser", "userId", u)));
	}

	private Map<String, Object> getRelUser(Map<String, Object> p) {
		List<AmsUser> l = new ArrayList<AmsUser>();
		// Each relation row of the user is turned into the related user's bean, in relation table
		// order.
		for (Map<String, Object> r : find("RelUser", "userId", p.get("userId")))
			l.add(bean(AmsUser.class, first("AmsUser", "userId", r.get("relUserId"))));
		return reply("result", l);
	}

	private Map<String, Object> addRelUser(Map<String, Object> p) {
		// Only relUserId must name a stored user; userId needs only to be present.
		if (p.get("userId") == null || first("AmsUser", "userId", p.get("relUserId")) == null)
			return reply("result", "fail");
		// The same pair twice answers "repeat" and adds no second row.
		if (first("RelUser", "userId", p.get("userId"), "relUserId", p.get("relUserId")) != null)
			return reply("result", "repeat");
		t("RelUser").add(row("userId", p.get("userId"), "relUserId", p.get("relUserId")));
		return reply("result", "success");
	}

	private Map<String, Object> delRelUser(Map<String, Object> p) {
		// Without relUserId nothing is removed and 0 is answered; otherwise the count of rows
		// removed.
		return reply("result", p.get("relUserId") == null ? 0 : remove("RelUser", "userId", p.get("userId"), "relUserId", p.get("relUserId")));
	}

	private Map<String, Object> addLoginLog(Map<String, Object> p) {
		// The login time is the server's time at the call; logoutTime is set later by
		// updateLoginLogOut.
		long id = insert("LoginLog", "logId", row("userId", p.get("userId"), "visitIp", p.get("visitIp"),
				"regWayCode", p.get("regWayCode"), "loginTime", new Date()));
		return reply("result", BigDecimal.valueOf(id));
	}

	private Map<String, Object> updateLoginLogOut(Map<String, Object> p) {
		int n = 0;
		// Every open log of the user is closed, not only the newest: two open logs both get the
		// same logoutTime and the result is 2; calling again answers 0.
		for (Map<String, Object> r : find("LoginLog", "userId", p.get("userId")))
			if (r.get("logoutTime") == null) {
				r.put("logoutTime", new Date());
				n++;
			}
		return reply("result", n);
	}

	// ================================================================ orgs, departments, doctors

	private List<Org> orgs(List<Map<String, Object>> rows) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> o : rows) {
			// A copy, so the rating written by rate() goes into the answer and not into the stored
			// org row.
			Map<String, Object> r = new LinkedHashMap<String, Object>(o);
			rate(r, "orgId", 2);
			l.add(r);
		}
		return beans(Org.class, l);
	}

	private Map<String, Object> getStaff(Map<String, Object> p) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		// Each staff row's orgId and depId must name stored rows: the org and department found are
		// read without a null check.
		for (Map<String, Object> s : find("Staff", "staffId", p.get("staffId"), "status", p.get("status"), "isConsult", p.get("isConsult"),
				"orgId", p.get("orgId"), "depId", p.get("depId"))) {
			Map<String, Object> r = new LinkedHashMap<String, Object>(s);
			Map<String, Object> o = first("Org", "orgId", s.get("orgId"));
			r.put("orgName", o.get("orgName"));
			r.put("orgCode", o.get("orgCode"));
			r.put("orgShortName", o.get("orgShortName"));
			r.put("depName", first("Dep", "depId", s.get("depId")).get("depName"));
			// Doctors take their rating from evaluation type 1, orgs from type 2.
			rate(r, "staffId", 1);
			l.add(r);
		}
		// Paged with start/count under "result", with the total of all matching staff.
		return paged("result", Staff.class, l, p);
	}

	/** isDoc "N": every department; otherwise those with doctors (isConsult "Y": consulting doctors). */
	private Map<String, Object> getDep(Map<String, Object> p) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> d : find("Dep", "orgId", p.get("orgId")))
			if ("N".equals(p.get("isDoc")) || !find("Staff", "depId", d.get("depId"), "status", "C", "isConsult", p.get("isConsult")).isEmpty())
				l.add(d);
		return reply("result", beans(Dep.class, l));
	}

	/** evaluationNum: the mean of the row's published evaluations of that type, where it has any. */
	private static void rate(Map<String, Object> r, String key, int typeId) {
		// Only evaluations with status "P" count.
		List<Map<String, Object>> evaluations = find("Evaluation", key, r.get(key), "evaluationTypeId", typeId, "status", "P");
		if (evaluations.isEmpty())
			return;
		BigDecimal sum = BigDecimal.ZERO;
		for (Map<String, Object> e : evaluations)
			sum = sum.add(dec(e.get("evaluationNum")));
		// The mean has one decimal, rounded half up: ratings 4 and 5 give 9/2 = 4.5, ratings 4, 4
		// and 5 give 13/3 = 4.3.
		r.put("evaluationNum", sum.divide(BigDecimal.valueOf(evaluations.size()), 1, RoundingMode.HALF_UP));
	}

	// ================================================================ evaluations, follows, phone relations

	private Map<String, Object> getEvaluation(Map<String, Object> p) {
		// The client's typeId filters the evaluationTypeId column; the rows come newest first by
		// evaluationTime, each with its writer's icon.
		return reply("result", beans(Evaluation.class, withIcon(sorted(find("Evaluation", "staffId", p.get("staffId"), "orgId", p.get("orgId"),
				"evaluationTypeId", p.get("typeId"), "status", p.get("status")), "evaluationTime", true))));
	}

	/** The rows with their writer's userIcon (the imgIcon of the user in userId). */
	private static List<Map<String, Object>> withIcon(List<Map<String, Object>> rows) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> e : rows) {
			// A copy, so the icon is added only to the answer; a writer with no stored user gets
			// no userIcon.
			Map<String, Object> r = new LinkedHashMap<String, Object>(e);
			Map<String, Object> u = first("AmsUser", "userId", e.get("userId"));
			if (u != null)
				r.put("userIcon", u.get("imgIcon"));
			l.add(r);
		}
		return l;
	}

	private Map<String, Object> insertEvaluation(Map<String, Object> p) {
		Map<String, Object> e = fields(p.get("evaluation"));
		// A time sent by the client is kept; only a missing one becomes the server's current time.
		if (e.get("evaluationTime") == null)
			e.put("evaluationTime", new Date());
		// No status is set here, so a new evaluation counts in rate() only if the client sent
		// status "P".
		insert("Evaluation", "evaluationId", e);
		return reply("result", "success");
	}

	private Map<String, Object> addRegConcern(Map<String, Object> p) {
		Map<String, Object> c = fields(p.get("regConcern"));
		// This call answers under "status", not "result"; the same user, doctor and follow type
		// twice gives "repeat".
		if (first("RegConcern", "userId", c.get("userId"), "staffId", c.get("staffId"), "regConcernType", c.get("regConcernType")) != null)
			return reply("status", "repeat");
		// companyCode comes from the call's own parameters, not from the follow object sent.
		c.put("companyCode", p.get("companyCode"));
		insert("RegConcern", "concernId", c);
		return reply("status", "success");
	}

	private Map<String, Object> addExpertUserRel(Map<String, Object> p) {
		Map<String, Object> r = fields(p.get("expertUserRel"));
		// The relation must name a stored doctor and a user; the doctor's name is copied into the
		// row.
		Map<String, Object> s = first("Staff", "staffId", r.get("staffId"));
		if (s == null || r.get("userId") == null)
			return reply("result", "fail");
		r.put("staffName", s.get("staffName"));
		insert("ExpertUserRel", "relId", r);
		return reply("result", "success");
	}

	// ================================================================ consultations

	/** Stored as awaiting reply (status 4) and given to the org's first consulting doctor. */
	private Map<String, Object> addConsult(Map<String, Object> p) {
		Map<String, Object> c = fields(p.get("consult"));
		if (c.get("consultTime") == null)
			c.put("consultTime", new Date());
		if (c.get("status") == null)
			c.put("status", 4);
		// The first matching staff row in table order (consulting, status "C") gets the
		// consultation; with none, it is stored without a doctor.
		Map<String, Object> s = first("Staff", "orgId", c.get("orgId"), "isConsult", "Y", "status", "C");
		if (s != null) {
			c.put("staffId", s.get("staffId"));
			c.put("staffName", s.get("staffName"));
			c.put("staffIcon", s.get("staffIcon"));
		}
		// The new id is answered as consultId so the client can add messages to it with
		// addConsultSub.
		return reply("result", "success", "consultId", BigDecimal.valueOf(insert("Consult", "consultId", c)));
	}

	private Map<String, Object> addConsultSub(Map<String, Object> p) {
		Map<String, Object> s = fields(p.get("consultSub"));
		// A message must belong to a stored consultation, else "fail".
		if (first("Consult", "consultId", s.get("consultId")) == null)
			return reply("result", "fail");
		if (s.get("createTime") == null)
			s.put("createTime", new Date());
		insert("ConsultSub", "subId", s);
		return reply("result", "success");
	}

	private Map<String, Object> getConsultByMap(Map<String, Object> p) {
		// The user's consultations newest first, paged under consultList with the total.
		List<Map<String, Object>> l = sorted(find("Consult", "userId", p.get("userId"), "status", p.get("status"),
				"consultType", p.get("consultType")), "consultTime", true);
		return paged("consultList", Consult.class, l, p);
	}

	private Map<String, Object> getConsultSub(Map<String, Object> p) {
		List<Map<String, Object>> l = p.get("consultId") == null ? new ArrayList<Map<String, Object>>()
				: sorted(find("ConsultSub", "consultId", p.get("consultId")), "createTime", false);
		return reply("result", beans(ConsultSub.class, l));
	}

	private Map<String, Object> updateConsult(Map<String, Object> p) {
		Map<String, Object> c = fields(p.get("consult"));
		Map<String, Object> s = first("Consult", "consultId", c.get("consultId"));
		// The same in-place merge as updateUser: fields sent overwrite the stored ones, others
		// stay.
		if (c.get("consultId") == null || s == null)
			return reply("result", "fail");
		s.putAll(c);
		return reply("result", "success");
	}

	// ================================================================ products, orders, bookings

	/** productCode / productTypeCode exact, productTypeCodeLike contained, orgCode of the product's org. */
	private Map<String, Object> getTcProduct(Map<String, Object> p) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		String like = (String) p.get("productTypeCodeLike");
		for (Map<String, Object> t : find("TcProduct", "productCode", p.get("productCode"), "productTypeCode", p.get("productTypeCode"))) {
			Map<String, Object> o = first("Org", "orgId", t.get("orgId"));
			// Read as (like sent and not contained) or (orgCode sent and different):
			// productTypeCodeLike "A" keeps a product of type "BA1". When like is sent each
			// product needs a productTypeCode, and each product's org must be stored, as o is read
			// without a null check.
			if (like != null && !t.get("productTypeCode").toString().contains(like) || p.get("orgCode") != null && !eq(o.get("orgCode"), p.get("orgCode")))
				continue;
			Map<String, Object> r = new LinkedHashMap<String, Object>(t);
			r.put("orgName", o.get("orgName"));
			// Each product answer carries its org name and its child products as beans.
			r.put("tcChildProductList", beans(TcChilProduct.class, find("TcChilProduct", "productId", t.get("productId"))));
			l.add(r);
		}
		return reply("list", beans(TcProduct.class, l));
	}

	/** A health-check package order, unpaid until the pay page is paid (the stand-in never is). */
	private Map<String, Object> tj(Map<String, Object> p) {
		Map<String, Object> prod = first("TcProduct", "productId", p.get("TCID"));
		// This failure carries only MESSAGE, no RESULT.
		if (prod == null || p.get("USERID") == null)
			return reply("MESSAGE", "套餐不存在");
		// STATUS "1" is the state the pay page shows as unpaid; REGWAYCODE "MYLADR" gets a fixed
		// label as REG_WAY_NAME, any other code is its own name. Parameters not sent are dropped
		// by row().
		Map<String, Object> o = row("USER_ID", p.get("USERID"), "OP_USER_ID", p.get("OPUSERID"), "NAME_CN", p.get("NAMECN"),
				"IDCARD", p.get("IDCARD"), "CALL_PHONE", p.get("CALLPHONE"), "ORG_ID", p.get("ORGID"), "ORG_NAME", p.get("ORGNAME"),
				"ORDER_TIME", p.get("ORDERTIME"), "TC_ID", p.get("TCID"), "MC_TJ_ID", p.get("MCTJID"), "SEND_WAY", p.get("SENDWAY"),
				"REG_WAY_CODE", p.get("REGWAYCODE"), "PAY_WAY_CODE", p.get("PAYWAYCODE"), "PRODUCT_NAME", prod.get("productName"),
				"HLINK_TO", prod.get("imgUrl"), "PRICE", prod.get("priceAmount"), "CREATE_TIME", fmt(new Date()),
				"STATUS", "1", "IS_USED", "A", "REG_WAY_NAME", "MYLADR".equals(p.get("REGWAYCODE")) ? "安卓客户端" : p.get("REGWAYCODE"), "PAY_NUM", "");
		long id = insert("Tj", "TJ_ID", o);
		// The send code is added after insert because it is made from the new id.
		o.put("SEND_CODE", sendCode(id));
		// RETURNURL points at Backend's pay page for this order id.
		return reply("RESULT", "SUCCESS", "MESSAGE", "订单已生成", "RETURNURL", Backend.server + "/pay?tjId=" + id);
	}

	private Map<String, Object> regClinic(Map<String, Object> p) {
		Map<String, Object> r = fields(p.get("regClinic"));
		// Complete means user_id, a stored org_id, dep_id and order_time; the booking keys here
		// are lower case with underscores.
		return book("RegClinic", "reg_id", r, p,
				r.get("user_id") != null && first("Org", "orgId", r.get("org_id")) != null && r.get("dep_id") != null && r.get("order_time") != null);
	}

	private Map<String, Object> mcSurgery(Map<String, Object> p) {
		Map<String, Object> r = fields(p.get("mcSurgery"));
		// Complete means user_id, a stored product as mc_product_id and surgery_time.
		return book("McSurgery", "surgery_id", r, p,
				r.get("user_id") != null && first("TcProduct", "productId", r.get("mc_product_id")) != null && r.get("surgery_time") != null);
	}

	/** Stores a complete booking with the REG_WAY_CODE sent and a send code made from its id. */
	private static Map<String, Object> book(String table, String idKey, Map<String, Object> r, Map<String, Object> p, boolean complete) {
		if (!complete)
			return reply("RESULT", "FAIL", "MESSAGE", "预约信息不完整");
		// The way code comes from the call's REG_WAY_CODE, not from the booking object.
		r.put("reg_way_code", p.get("REG_WAY_CODE"));
		// As in tj(), send_code is added after insert because it is made from the new id.
		r.put("send_code", sendCode(insert(table, idKey, r)));
		return reply("RESULT", "SUCCESS", "MESSAGE", "预约成功");
	}

	private static String sendCode(long id) {
		// Six digits, zero-padded: id 1 gives (7919 + 104729) % 1000000 = 112648, id 200 gives
		// 1688529 % 1000000 = 688529.
		return String.format("%06d", (id * 7919 + 104729) % 1000000);
	}

	/** The orders the user placed for themselves or for a relative (OP_USER_ID). */
	private Map<String, Object> getMyTj(Map<String, Object> p) {
		List<HashMap<String, Object>> l = new ArrayList<HashMap<String, Object>>();
		List<Map<String, Object>> mine = find("Tj", "IS_USED", p.get("isUsed"));
		// Of the orders with the isUsed sent, only those the user placed for themselves (USER_ID)
		// or for a relative (OP_USER_ID) are kept.
		mine.removeIf(o -> !eq(o.get("USER_ID"), p.get("userId")) && !eq(o.get("OP_USER_ID"), p.get("userId")));
		for (Map<String, Object> o : rows(sorted(mine, "CREATE_TIME", true), p)) {
			HashMap<String, Object> r = new HashMap<String, Object>();
			for (Map.Entry<String, Object> e : o.entrySet())
				r.put(e.getKey(), str(e.getValue()));
			r.put("PRICE", dec(o.get("PRICE")));
			r.put("TJ_ID", dec(o.get("TJ_ID")));
			l.add(r);
		}
		return reply("result", "success", "myTjList", l);
	}

	private Map<String, Object> getMyReg(Map<String, Object> p) {
		List<HashMap<String, Object>> l = new ArrayList<HashMap<String, Object>>();
		for (Map<String, Object> r : rows(sorted(find("RegClinic", "user_id", p.get("userId")), "create_time", true), p))
			l.add(map("HLINK_TO", str(first("Org", "orgId", r.get("org_id")).get("orgImage")), "ORG_NAME", r.get("org_name"),
					"DEP_NAME", r.get("dep_name"), "STAFF_NAME", r.get("staff_name"), "ORDER_TIME", Store.day(r.get("order_time")),
					"SEND_CODE", r.get("send_code"), "IS_USED", r.get("is_used")));
		return reply("result", "success", "myRegList", l);
	}

	private Map<String, Object> getMySurgery(Map<String, Object> p) {
		List<HashMap<String, Object>> l = new ArrayList<HashMap<String, Object>>();
		// Newest first by surgery_id; each booking's product must be stored, as its imgUrl is read
		// without a null check.
		for (Map<String, Object> r : rows(sorted(find("McSurgery", "user_id", p.get("userId")), "surgery_id", true), p))
			l.add(map("HLINK_TO", str(first("TcProduct", "productId", r.get("mc_product_id")).get("imgUrl")), "ORG_NAME", r.get("org_name"),
					"PRODUCT_NAME", r.get("product_name"), "SURGERY_TIME", Store.day(r.get("surgery_time")),
					"SEND_CODE", r.get("send_code"), "STATUS", str(r.get("status"))));
		return reply("result", "success", "mySurgeryList", l);
	}

	/** MIN_ROWS..MAX_ROWS (row numbers, Integer or String). */
	private static List<Map<String, Object>> rows(List<Map<String, Object>> l, Map<String, Object> p) {
		int min = p.get("MIN_ROWS") == null ? 0 : dec(p.get("MIN_ROWS")).intValue();
		// page() gets a start and a count: MIN_ROWS 10 and MAX_ROWS 20 give start 10, count 10;
		// without MAX_ROWS the count passed is null.
		return page(l, min, p.get("MAX_ROWS") == null ? null : dec(p.get("MAX_ROWS")).intValue() - min);
	}

	// ================================================================ reports, news, drugs

	private List<HtmCheckList> checkLists(List<Map<String, Object>> rows) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		// Reports newest first by pubDateTime, each with its check items as beans.
		for (Map<String, Object> c : sorted(rows, "pubDateTime", true)) {
			Map<String, Object> r = new LinkedHashMap<String, Object>(c);
			r.put("checkItemList", beans(HtmCheckItem.class, find("HtmCheckItem", "checkListId", c.get("checkListId"))));
			l.add(r);
		}
		return beans(HtmCheckList.class, l);
	}

	private Map<String, Object> getFB(Map<String, Object> p) {
		// Feedback of one product newest first, with each writer's icon.
		return reply("result", beans(McFb.class, withIcon(sorted(find("McFb", "productId", p.get("productId")), "createTime", true))));
	}

	private Map<String, Object> insertFB(Map<String, Object> p) {
		// The object comes in under the key "McFb"; the writer must be a stored user and a
		// productId must be set.
		Map<String, Object> f = fields(p.get("McFb"));
		Map<String, Object> u = first("AmsUser", "userId", f.get("userId"));
		if (u == null || f.get("productId") == null)
			return reply("result", "fail");
		f.put("userName", u.get("nameCn"));
		// The server time always replaces any createTime sent, unlike insertEvaluation, which
		// keeps the client's.
		f.put("createTime", new Date());
		insert("McFb", "fbId", f);
		return reply("result", "success");
	}

	private Map<String, Object> drugRemind(Map<String, Object> p) {
		// ctrl "add" stores a reminder; any other ctrl lists the user's reminders.
		if ("add".equals(p.get("ctrl"))) {
			Map<String, Object> r = fields(p.get("drugRemind"));
			// A reminder without its own userId takes the call's userId; that user must be stored.
			if (r.get("userId") == null)
				r.put("userId", p.get("userId"));
			Map<String, Object> u = first("AmsUser", "userId", r.get("userId"));
			if (u == null)
				return reply("result", "fail");
			r.put("userName", u.get("nameCn"));
			insert("JbDrugRemind", "remindId", r);
			return reply("result", "success");
		}
		return reply("result", "success", "drugRemindList", beans(JbDrugRemind.class, find("JbDrugRemind", "userId", p.get("userId"))));
	}

	// ================================================================ home counters

	/** Counters by name; the *_dot ones count replies/answers to the user's items since the times sent. */
	private Map<String, Object> initData(Map<String, Object> p) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		// These counters cover all rows of the tables, not only the user's.
		l.add(count("consult", t("Consult").size()));
		l.add(count("mc_reg", t("McSurgery").size()));
		l.add(count("mc_reg_clinic", t("RegClinic").size()));
		// One counter per self-test type, named "selfcheck_" plus its code.
		for (Map<String, Object> type : t("SelfCheckType"))
			l.add(count("selfcheck_" + type.get("SELFCHECK_TYPE_CODE"), find("UserSelfCheck", "SELFCHECK_TYPE_CODE", type.get("SELFCHECK_TYPE_CODE")).size()));
		l.add(count("topics", find("Topics", "STATUS", "2").size()));
		l.add(count("topics_type", find("TopicsType", "STATUS", "C").size()));
		int consultDot = 0, topicsDot = 0;
		Object user = p.get("userId");
		if (user != null) {
			// Without a time every message counts, since new Date(0) is before all of them; a time
			// sent must be a Date, as it is cast.
			Date since = p.get("consultTime") == null ? new Date(0) : (Date) p.get("consultTime");
			for (Map<String, Object> c : find("Consult", "userId", user))
				for (Map<String, Object> s : find("ConsultSub", "consultId", c.get("consultId")))
					if (!"1".equals(s.get("consultType")) && Store.date(s.get("createTime")).after(since))
						consultDot++;
			since = p.get("topicsTime") == null ? new Date(0) : (Date) p.get("topicsTime");
			for (Map<String, Object> tp : find("Topics", "USER_ID", user))
				for (Map<String, Object> a : find("TopicsAnswer", "TOPICS_ID", tp.get("TOPICS_ID"), "STATUS", "2"))
					if (Store.date(a.get("PUB_TIME")).after(since))
						topicsDot++;
		}
		l.add(count("consult_dot", consultDot));
		l.add(count("topics_dot", topicsDot));
		return reply("result", "success", "initDataList", l);
	}

	private static Map<String, Object> count(String name, int n) {
		// Each counter row has its name and a BigDecimal count.
		return map("C_NAME", name, "C_NUM", BigDecimal.valueOf(n));
	}

	// ================================================================ patient groups (json)

	private static List<Map<String, Object>> typeRows(List<Map<String, Object>> types) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> t : types) {
			// A copy, so REL_USER_COUNT is added to the answer only; it counts relations with
			// IS_ATTENTION "1".
			Map<String, Object> r = new LinkedHashMap<String, Object>(t);
			r.put("REL_USER_COUNT", find("TopicsTypeUserRel", "TOPICS_TYPE_ID", t.get("TOPICS_TYPE_ID"), "IS_ATTENTION", "1").size());
			l.add(r);
		}
		return l;
	}

	private Map<String, Object> getTopicsTypeUserRelByUserId(Map<String, Object> p) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> rel : find("TopicsTypeUserRel", "USER_ID", p.get("USER_ID"))) {
			// Each relation's group type must be stored, since get(0) is taken on the found list.
			Map<String, Object> r = typeRows(find("TopicsType", "TOPICS_TYPE_ID", rel.get("TOPICS_TYPE_ID"))).get(0);
			// The relation's fields are laid over the type's, so on a shared key such as
			// TOPICS_TYPE_ID the relation's value is kept.
			r.putAll(rel);
			l.add(r);
		}
		// Without USER_ID the answer is an empty list.
		return jList(p.get("USER_ID") == null ? new ArrayList<Map<String, Object>>() : l);
	}

	private static Map<String, Object> rel(Map<String, Object> p) {
		// Both USER_ID and TOPICS_TYPE_ID are needed; with either missing the relation is taken as
		// absent.
		return p.get("USER_ID") == null || p.get("TOPICS_TYPE_ID") == null ? null
				: first("TopicsTypeUserRel", "USER_ID", p.get("USER_ID"), "TOPICS_TYPE_ID", p.get("TOPICS_TYPE_ID"));
	}

	/** No RESULT_MAP when the user has no relation with the group yet. */
	private Map<String, Object> checkTopicsTypeUserRel(Map<String, Object> p) {
		Map<String, Object> r = rel(p);
		return r == null ? ok() : json(row("RESULT", "SUCCESS", "RESULT_MAP", Store.json(r)));
	}

	private Map<String, Object> addTopicsTypeUserRel(Map<String, Object> p) {
		// USER_ID must be sent and the group type must be stored.
		if (p.get("USER_ID") == null || first("TopicsType", "TOPICS_TYPE_ID", p.get("TOPICS_TYPE_ID")) == null)
			return fail("参数错误");
		if (rel(p) != null)
			return fail("已存在关系");
		// Ids are stored as strings; a missing IS_ATTENTION is dropped by row(), so that user is
		// not counted in REL_USER_COUNT.
		t("TopicsTypeUserRel").add(row("USER_ID", str(p.get("USER_ID")), "TOPICS_TYPE_ID", str(p.get("TOPICS_TYPE_ID")),
				"VISIT_COUNT", p.get("VISIT_COUNT") == null ? 0 : p.get("VISIT_COUNT"), "IS_ATTENTION", p.get("IS_ATTENTION")));
		return ok();
	}

	private Map<String, Object> updateTopicsTypeUserRel(Map<String, Object> p) {
		Map<String, Object> r = rel(p);
		if (r == null)
			return fail("关系不存在");
		if (p.get("IS_ATTENTION") != null)
			r.put("IS_ATTENTION", p.get("IS_ATTENTION"));
		if (p.get("VISIT_COUNT") != null)
			r.put("VISIT_COUNT", dec(r.get("VISIT_COUNT")).intValue() + dec(p.get("VISIT_COUNT")).intValue());
		return ok();
	}

	private Map<String, Object> getTopicsByCondition(Map<String, Object> p) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> tp : find("Topics", "TOPICS_TYPE_ID", p.get("TOPICS_TYPE_ID"), "STATUS", p.get("STATUS"), "IS_ESSENCE", p.get("IS_ESSENCE"))) {
			// Each topic with its writer's name and icon, and ANSWER_COUNT of its published
			// answers only.
			Map<String, Object> r = withUser(tp);
			r.put("ANSWER_COUNT", find("TopicsAnswer", "TOPICS_ID", tp.get("TOPICS_ID"), "STATUS", "2").size());
			l.add(r);
		}
		// Sorted by the client's ORDER_BY_MENU when sent; the list is not paged.
		return jList(sorted(l, p));
	}

	private Map<String, Object> getTopicsAnswerByCondition(Map<String, Object> p) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		// Answers oldest first, each with its writer's name and icon.
		for (Map<String, Object> a : sorted(find("TopicsAnswer", "TOPICS_ID", p.get("TOPICS_ID"), "STATUS", p.get("STATUS")), "PUB_TIME", false))
			l.add(withUser(a));
		// Without TOPICS_ID the answer is empty; otherwise the MIN_ROWS/MAX_ROWS window of the
		// answers.
		return jList(p.get("TOPICS_ID") == null ? new ArrayList<Map<String, Object>>() : rows(l, p));
	}

	private static Map<String, Object> withUser(Map<String, Object> r) {
		Map<String, Object> o = new LinkedHashMap<String, Object>(r);
		// A writer with no stored user leaves NAME_CN and IMG_ICON out.
		Map<String, Object> u = first("AmsUser", "userId", r.get("USER_ID"));
		if (u != null) {
			o.put("NAME_CN", u.get("nameCn"));
			o.put("IMG_ICON", u.get("imgIcon"));
		}
		return o;
	}

	/** Answers wait for review (STATUS 1); only STATUS 2 ones are listed by the app. */
	private Map<String, Object> addTopicsAnswer(Map<String, Object> p) {
		if (first("Topics", "TOPICS_ID", p.get("TOPICS_ID")) == null || p.get("USER_ID") == null || p.get("TOPICS_ANSWER_CONTENT") == null)
			return fail("参数错误");
		Map<String, Object> a = row("TOPICS_ID", p.get("TOPICS_ID"), "USER_ID", str(p.get("USER_ID")),
				"TOPICS_ANSWER_CONTENT", p.get("TOPICS_ANSWER_CONTENT"), "PUB_TIME", fmt(new Date()), "STATUS", "1");
		// The new id is put back as a string, as the group ids are kept.
		a.put("TOPICS_ANSWER_ID", String.valueOf(insert("TopicsAnswer", "TOPICS_ANSWER_ID", a)));
		return ok();
	}

	private Map<String, Object> addTopics(Map<String, Object> p) {
		// The type is found by id when an id is sent, else by name.
		Map<String, Object> type = p.get("TOPICS_TYPE_ID") != null ? first("TopicsType", "TOPICS_TYPE_ID", p.get("TOPICS_TYPE_ID"))
				: first("TopicsType", "TOPICS_TYPE_NAME", p.get("TOPICS_TYPE_NAME"));
		// Fails when neither an id nor a name is sent, whatever the name lookup found.
		if (type == null || p.get("TOPICS_TYPE_NAME") == null && p.get("TOPICS_TYPE_ID") == null)
			return fail("请选择话题所属的圈子");
		if (p.get("USER_ID") == null || p.get("TOPICS_TITLE") == null || p.get("TOPICS_CONTENT") == null)
			return fail("参数错误");
		Map<String, Object> tp = row("TOPICS_TYPE_ID", type.get("TOPICS_TYPE_ID"), "USER_ID", str(p.get("USER_ID")),
				"TOPICS_TITLE", p.get("TOPICS_TITLE"), "TOPICS_CONTENT", p.get("TOPICS_CONTENT"), "PUB_TIME", fmt(new Date()),
				"STATUS", "2", "IS_ESSENCE", "0", "VISIT_COUNT", 0);
		tp.put("TOPICS_ID", String.valueOf(insert("Topics", "TOPICS_ID", tp)));
		return ok();
	}

	// ================================================================ self-tests (json)

	/**
	 * The result with the id sent; without one, the type's rule for the score: RESULT_SCORE when
	 * sent, else the sum of the chosen options' ORDER_BY_NUMBER, found from SELFCHECK_RESULT_RECORD
	 * (question number, 1-based position in the option list as the client gets it: ORDER_BY_NUMBER DESC).
	 * The outcome is stored as the user's self-test record.
	 */
	private Map<String, Object> getSelfCheckResult(Map<String, Object> p) {
		Object code = p.get("SELFCHECK_TYPE_CODE");
		// The type must be stored and USER_ID sent.
		Map<String, Object> type = first("SelfCheckType", "SELFCHECK_TYPE_CODE", code);
		if (type == null || p.get("USER_ID") == null)
			return fail("参数错误");
		Map<String, Object> result = null;
		BigDecimal score = dec(p.get("RESULT_SCORE"));
		String resultId = (String) p.get("SELFCHECK_RESULT_ID");
		if (resultId != null && resultId.length() > 0)
			result = first("SelfCheckResult", "SELFCHECK_RESULT_ID", resultId, "SELFCHECK_TYPE_CODE", code);
		if (result == null) {
			if (score == null) {
				score = BigDecimal.ZERO;
				try {
					// A missing record parses as an empty array, so the score is 0.
					JSONArray record = new JSONArray(p.get("SELFCHECK_RESULT_RECORD") == null ? "[]" : (String) p.get("SELFCHECK_RESULT_RECORD"));
					for (int i = 0; i < record.length(); i++) {
						JSONObject a = record.getJSONObject(i);
						// Each answer's question number must name a stored question and its
						// position must be inside the option list, or the lookup fails.
						Map<String, Object> q = first("SelfCheckQuestion", "SELFCHECK_TYPE_CODE", code, "SELFCHECK_NUMBER", a.opt("SELFCHECK_NUMBER"));
						List<Map<String, Object>> items = sorted(find("SelfCheckItem", "SELFCHECK_QUESTION_ID", q.get("SELFCHECK_QUESTION_ID")), "ORDER_BY_NUMBER", true);
						// Options are taken ORDER_BY_NUMBER descending: with options 3, 2, 1, an
						// answer at position 2 picks the option numbered 2 and adds 2 to the
						// score.
						score = score.add(dec(items.get(dec(a.opt("ORDER_BY_NUMBER")).intValue() - 1).get("ORDER_BY_NUMBER")));
					}
				} catch (JSONException e) {
					return fail("答题记录格式错误");
				}
			}
			// Outcomes in ascending MIN_SCORE; the last one whose MIN_SCORE is at most the score
			// wins, and the lowest one when none is: MIN_SCORE 0, 5 and 10 with score 7 pick 5.
			// The type must have at least one outcome, since result is read below.
			for (Map<String, Object> r : sorted(find("SelfCheckResult", "SELFCHECK_TYPE_CODE", code), "MIN_SCORE", false))
				if (result == null || dec(r.get("MIN_SCORE")).compareTo(score) <= 0)
					result = r;
		}
		Map<String, Object> rec = row("USER_ID", str(p.get("USER_ID")), "SELFCHECK_TYPE_CODE", code, "SELFCHECK_TYPE_NAME", type.get("SELFCHECK_TYPE_NAME"),
				"SELFCHECK_RESULT_ID", result.get("SELFCHECK_RESULT_ID"), "SELFCHECK_RESULT", result.get("SELFCHECK_RESULT"),
				"SELFCHECK_ITEM_ID", p.get("SELFCHECK_ITEM_ID"), "SELFCHECK_RESULT_RECORD", p.get("SELFCHECK_RESULT_RECORD"),
				"RESULT_SCORE", str(score), "SELFCHECK_TIME", fmt(new Date()));
		rec.put("USER_SELFCHECK_ID", String.valueOf(insert("UserSelfCheck", "USER_SELFCHECK_ID", rec)));
		// The stored record goes back as RESULT_MAP.
		return json(row("RESULT", "SUCCESS", "RESULT_MAP", Store.json(rec)));
	}

	// ================================================================ helpers

	/** Sorted by ORDER_BY_MENU / ORDER_BY_DESC as the json services get them. */
	private static List<Map<String, Object>> sorted(List<Map<String, Object>> l, Map<String, Object> p) {
		// Any ORDER_BY_DESC but "DESC", in any case, sorts ascending; without ORDER_BY_MENU the
		// list keeps its order.
		return p.get("ORDER_BY_MENU") == null ? l : sorted(l, (String) p.get("ORDER_BY_MENU"), "DESC".equalsIgnoreCase((String) p.get("ORDER_BY_DESC")));
	}

	private static List<Map<String, Object>> sorted(List<Map<String, Object>> l, String column, boolean desc) {
		// order() works on the list itself; the same list is returned.
		order(l, column, desc);
		return l;
	}

	/** Page start/count with the unpaged total. */
	private static <T> Map<String, Object> paged(String key, Class<T> c, List<Map<String, Object>> l, Map<String, Object> p) {
		// The total is counted before paging: 25 rows with start 20 and count 10 give 5 beans and
		// total 25.
		return reply(key, beans(c, page(l, p.get("start"), p.get("count"))), "total", l.size());
	}

	private static int remove(String table, Object... kv) {
		// The answer is the number of rows found, which the call sites send as their result.
		List<Map<String, Object>> l = find(table, kv);
		t(table).removeAll(l);
		return l.size();
	}

	/** A reply map; unlike row(), it keeps null values (a null "result" means "not found"). */
	private static Map<String, Object> reply(Object... kv) {
		return map(kv);
	}

	private static HashMap<String, Object> map(Object... kv) {
		HashMap<String, Object> m = new HashMap<String, Object>();
		// Keys sit at even positions, values after them; a later duplicate key overwrites the
		// earlier one.
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static Map<String, Object> json(Map<String, Object> m) {
		// The whole map is sent as JSON text under the single key "json".
		return reply("json", new JSONObject(m).toString());
	}

	private static Map<String, Object> jList(List<Map<String, Object>> rows) {
		JSONArray a = new JSONArray();
		for (Map<String, Object> r : rows)
			a.put(Store.json(r));
		// RESULT_COUNT is the size of the list passed in, after any window or sort.
		return json(row("RESULT", "SUCCESS", "RESULT_COUNT", rows.size(), "RESULT_MAP_LIST", a));
	}

	private static Map<String, Object> ok() {
		// The bare success reply of the json services, with no result data.
		return json(row("RESULT", "SUCCESS"));
	}

	private static Map<String, Object> fail(String message) {
		// Failures carry RESULT "FAIL" and the message.
		return json(row("RESULT", "FAIL", "MESSAGE", message));
	}
}
