/*
 * Walks the home page's doctor and booking features through their real screens: the doctor list
 * with paging and cascading filters, the doctor page with follow and evaluation, the phone-consult
 * order down to its unpaid pay page, questions with a photo, hospital search with its map,
 * evaluations and per-department doctors, registration and service bookings that then appear under
 * my bookings, the search page and the booking hub. Most steps tap a view, take the started
 * activity with next, and use loaded or waitFor before reading lists that fill later. Names,
 * counts and prices asserted are the data the backend returns. Submitting flows log in first, and
 * several tests check the prompt or login screen shown without login.
 */
package com.garvevo.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvevo.AppCase;
import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.doctor.DoctorActivity;
import com.garvevo.doctor.orderinfo.PhoneCallOrderActivity;
import com.garvevo.doctor.payinfo.PDProductPayActivity;
import com.garvevo.doctor.payway.PDProductPayWayActivity;
import com.garvevo.homepage.askdoctor.AskDoctorActivity;
import com.garvevo.homepage.expert.ExpertActivity;
import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.interrogate.main.InterrogateActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.register.main.RegisterActivity;
import com.garvevo.homepage.register.operation.chooseorg.ChooseOrgActivity;
import com.garvevo.homepage.register.operation.main.OperationActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.homepage.register.registerinfo.success.RegSuccessActivity;
import com.garvevo.homepage.regservice.main.RegServiceActivity;
import com.garvevo.homepage.regservice.servicechoose.ServiceChooseActivity;
import com.garvevo.homepage.regservice.success.ServiceSuccessActivity;
import com.garvevo.homepage.searchorg.depdoc.OrgDepDocActivity;
import com.garvevo.homepage.searchorg.detail.OrgDetailActivity;
import com.garvevo.homepage.searchorg.main.SearchOrgActivity;
import com.garvevo.homepage.searchorg.orgmap.OrgMapActivity;
import com.garvevo.homepage.seek.SeekActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.light.LightActivity;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.personalcenter.usercenter.main.UserCenterActivity;
import com.garvevo.personalcenter.usercenter.myreg.MyRegActivity;
import com.garvevo.userlogin.UserLoginActivity;
import com.garvevo.myl.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import regservice.Backend;

/**
 * Ask a doctor (doctors, doctor page, phone consult up to the unpaid pay page), questions,
 * registration, find a hospital, service booking, search page, booking hub.
 */
public class AskDoctorAndBookingTest extends AppCase {

	/**
	 * Read once per class load; YEAR + 1 always passes the not-in-the-past checks and YEAR - 1
	 * always fails them.
	 */
	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

	/**
	 * Returns the latest toast shown anywhere, so each check reads it right after the action that
	 * should raise it.
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Picks a row of a spinner as the user does and lets the screen react. */
	private static void pick(Activity screen, int id, int position) {
		((Spinner) screen.findViewById(id)).setSelection(position, false);
		// Passing false only skips the selection animation; settle then lets the selection
		// listener run, so dependent spinners and lists are refreshed before the next read.
		settle(screen);
	}

	private static String item(Activity screen, int id, int position) {
		// Spinner rows are maps; the shown title is stored under the SpinnerItemTitle key.
		return (String) ((Map<?, ?>) ((Spinner) screen.findViewById(id)).getItemAtPosition(position)).get("SpinnerItemTitle");
	}

	/**
	 * Overload for views found inside list rows, where no activity and id pair applies.
	 */
	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	/**
	 * Opens a fresh doctor list on each call and clicks row 0, so a second call yields a new page
	 * for the same doctor that shows what the first page saved, as the follow check relies on.
	 */
	private static DoctorActivity firstDoctor() {
		ExpertActivity doctors = loaded(open(ExpertActivity.class));
		shadowOf(list(doctors, R.id.expert_doclist)).performItemClick(0);
		return loaded(next(doctors, DoctorActivity.class));
	}

	private static PhoneCallOrderActivity phoneOrder(DoctorActivity doctor) {
		tap(doctor, R.id.doctor_phonecalllayout);
		// Waits until a started activity is queued instead of expecting the tap to start it at
		// once.
		waitFor(() -> shadowOf(doctor).peekNextStartedActivity() != null);
		return next(doctor, PhoneCallOrderActivity.class);
	}

	@Test
	public void askDoctorToPhoneConsultEndsUnpaid() {
		login();
		RegClientMain home = open(RegClientMain.class);
		AskDoctorActivity ask = next(tap(home, R.id.regclient_askdoctorlayout), AskDoctorActivity.class);
		ExpertActivity doctors = loaded(next(tap(ask, R.id.askdoctor_expertlayout), ExpertActivity.class));
		ListView lv = list(doctors, R.id.expert_doclist);
		// The first page holds 10 doctors; the paging test reaches 13.
		assertEquals(10, lv.getCount());
		// getChildAt reads laid-out rows, so this only works for rows on screen.
		assertEquals("刘明", text(lv.getChildAt(0).findViewById(R.id.expertname)));
		shadowOf(lv).performItemClick(0);
		DoctorActivity doctor = loaded(next(doctors, DoctorActivity.class));
		assertEquals("东城肛肠医院", text(doctor, R.id.doctor_org));
		assertEquals("肛肠外科 | 主任医师", text(doctor, R.id.doctor_dep));
		assertEquals(1, list(doctor, R.id.doctor_evaluatelist).getCount());

		PhoneCallOrderActivity order = phoneOrder(doctor);
		assertEquals("刘明", text(order, R.id.phonecallorder_docname));
		tap(order, R.id.phonecallorder_date);
		pickDate(YEAR + 1, 0, 5);
		tap(order, R.id.phonecallorder_add);
		PDProductPayWayActivity payWay = next(tap(order, R.id.phonecallorder_gopaylayout), PDProductPayWayActivity.class);
		// The order starts at 5 minutes for 10.0; one add makes 10 minutes, so 20.0.
		assertEquals("20.0元", text(payWay, R.id.pdproductpayway_total));
		// Row 0 of the pay-way list is the option chosen; the pay page repeats the total with its
		// own label.
		shadowOf(list(payWay, R.id.pdproductpayway_list)).performItemClick(0);
		PDProductPayActivity pay = next(payWay, PDProductPayActivity.class);
		assertEquals("总金额：20.0元", text(pay, R.id.pdproductpay_total));
		tap(pay, R.id.pdproductpay_paylayout);
		// Pay does not complete, so nothing further starts.
		assertEquals("支付未完成", toast());
		assertNull(shadowOf(pay).getNextStartedActivity());

		// The doctor page stays usable under the order flow; its registration button opens the
		// booking form.
		next(tap(doctor, R.id.doctor_reglayout), OrderActivity.class);
	}

	@Test
	public void doctorListPagesToTheEndAndFiltersByDepartment() {
		ExpertActivity doctors = loaded(open(ExpertActivity.class));
		ListView lv = list(doctors, R.id.expert_doclist);
		// Swiping to the end requests the next page; the backend has 13 doctors, so 3 more arrive
		// and the toast says that is all of them.
		swipeToEnd(lv);
		loaded(doctors);
		assertEquals("新加载3个医生,已经是全部医生了...", toast());
		assertEquals(13, lv.getCount());
		// A second swipe adds nothing and only reports that every doctor is loaded.
		swipeToEnd(lv);
		assertEquals("已经加载了全部医生...", toast());
		assertEquals(13, lv.getCount());

		// The spinners cascade: area 1 refills the hospital spinner to 3 rows, hospital 1 refills
		// departments, and department 2 reloads the list to the single doctor 王海.
		pick(doctors, R.id.expert_area, 1);
		assertEquals(3, ((Spinner) doctors.findViewById(R.id.expert_org)).getCount());
		assertEquals("东城中医医院", item(doctors, R.id.expert_org, 2));
		pick(doctors, R.id.expert_org, 1);
		assertEquals("消化内科", item(doctors, R.id.expert_dep, 2));
		pick(doctors, R.id.expert_dep, 2);
		loaded(doctors);
		assertEquals(1, lv.getCount());
		assertEquals("王海", text(lv.getChildAt(0).findViewById(R.id.expertname)));
	}

	@Test
	public void doctorPageFollowsAndTakesOnlyCompleteEvaluations() {
		login();
		DoctorActivity doctor = firstDoctor();
		// The follow tap runs inside callsOnMainThread, whose returned list must be empty, with
		// the success toast checked inside.
		assertEquals(Collections.emptyList(), callsOnMainThread(() ->
				assertEquals("关注成功！", toast(doctor, R.id.doctor_attentionlayout))));
		// A fresh page for the same doctor shows the saved follow; the next tap on the original
		// page unfollows.
		assertEquals("已关注", text(firstDoctor(), R.id.doctor_attention));
		assertEquals(Collections.emptyList(), callsOnMainThread(() ->
				assertEquals("取消关注成功！", toast(doctor, R.id.doctor_attentionlayout))));
		assertEquals("关注TA", text(doctor, R.id.doctor_attention));

		tap(doctor, R.id.doctor_evaluatebuttonlayout);
		// The popup is reached through the page's m_eventactivity field; its content view holds
		// the rating bar, the text box and the send button.
		View popup = doctor.m_eventactivity.popupwindowcomment.getContentView();
		View send = popup.findViewById(R.id.evaluatepop_evaluatebutton);
		// Send checks the score first, then the text, with one toast for each missing field.
		send.performClick();
		assertEquals("请选择医生评价分数！！", toast());
		((RatingBar) popup.findViewById(R.id.evaluatepop_ratingbar)).setRating(4);
		send.performClick();
		assertEquals("请输入您对医生的评价！！", toast());
		((EditText) popup.findViewById(R.id.evaluatepop_content)).setText("回答很仔细");
		send.performClick();
		// Success shows as the popup field reset to null with the loading dialog closed; the list
		// then grows from 1 to 2, with the new evaluation first under the masked name 张*.
		waitFor(() -> doctor.m_eventactivity.popupwindowcomment == null && !doctor.m_dataloaddialog.isShowing());
		assertEquals(2, list(doctor, R.id.doctor_evaluatelist).getCount());
		assertEquals("张*", row(list(doctor, R.id.doctor_evaluatelist), 0, R.id.username));

		// Clearing the static loginUser logs out without any screen; following then asks for
		// login.
		ApplicationConfig.loginUser = null;
		tap(doctor, R.id.doctor_attentionlayout);
		assertEquals("请登录后再关注！", toast());
	}

	@Test
	public void phoneOrderKeepsTheFiveMinuteFloorAndChecksItsFields() {
		login();
		DoctorActivity doctor = firstDoctor();
		PhoneCallOrderActivity order = phoneOrder(doctor);
		// Keeps the eurelid value the order screen set when it opened, to compare after a second
		// opening.
		BigDecimal relation = com.garvevo.doctor.orderinfo.InitActivity.eurelid;
		assertNotNull(relation);
		// Each add or reduce moves 5 minutes and 10.0: 5 minutes cost 10.0, two adds make 15
		// minutes and 30.0, and one reduce brings 10 minutes and 20.0.
		assertEquals("(共需10.0元)", text(order, R.id.phonecallorder_totleprice));
		// At 5 minutes, reduce is refused with the five-minute-minimum toast and the time stays
		// put.
		tap(order, R.id.phonecallorder_reduce);
		assertEquals("最少五分钟通话时间！", toast());
		assertEquals("5分钟", text(order, R.id.phonecallorder_totletime));
		// tap returns the screen, so the two adds chain.
		tap(tap(order, R.id.phonecallorder_add), R.id.phonecallorder_add);
		assertEquals("15分钟", text(order, R.id.phonecallorder_totletime));
		assertEquals("(共需30.0元)", text(order, R.id.phonecallorder_totleprice));
		tap(order, R.id.phonecallorder_reduce);
		assertEquals("(共需20.0元)", text(order, R.id.phonecallorder_totleprice));

		// The form checks the phone for empty, then its format, then that a time is chosen, then
		// that it is not in the past; each toast needs the earlier fields to pass.
		type(order, R.id.phonecallorder_phone, "");
		tap(order, R.id.phonecallorder_gopaylayout);
		assertEquals("请输入您接听的电话号码！", toast());
		type(order, R.id.phonecallorder_phone, "12345");
		tap(order, R.id.phonecallorder_gopaylayout);
		assertEquals("手机号码输入有误！", toast());
		type(order, R.id.phonecallorder_phone, "13900000000");
		tap(order, R.id.phonecallorder_gopaylayout);
		assertEquals("请选择预约时间！", toast());
		tap(order, R.id.phonecallorder_date);
		pickDate(YEAR - 1, 0, 5);
		tap(order, R.id.phonecallorder_gopaylayout);
		assertEquals("预约时间不能小于当前时间", toast());
		assertNull(shadowOf(order).getNextStartedActivity());

		// The relation made on the first tap is found again, not made twice.
		phoneOrder(doctor);
		assertEquals(relation, com.garvevo.doctor.orderinfo.InitActivity.eurelid);
	}

	@Test
	public void findHospitalToItsMapAndDoctors() {
		login();
		RegClientMain home = open(RegClientMain.class);
		tap(home, R.id.regclient_searchorglayout);
		// Taken with nextOffMainThread rather than next; the list gets its adapter later, hence
		// the wait.
		SearchOrgActivity hospitals = nextOffMainThread(home, SearchOrgActivity.class);
		ListView lv = list(hospitals, R.id.searchorg_orglist);
		waitFor(() -> lv.getAdapter() != null);
		// Six hospitals in all: area 2 has two, and area 4 none, which also empties the list view.
		assertEquals(6, lv.getCount());
		pick(hospitals, R.id.searchorg_area, 2);
		assertEquals(2, loaded(hospitals).m_initactivity.m_orglist.size());
		pick(hospitals, R.id.searchorg_area, 4); // an area without hospitals
		assertEquals(0, loaded(hospitals).m_initactivity.m_orglist.size());
		assertEquals(0, lv.getCount());
		pick(hospitals, R.id.searchorg_area, 1);
		loaded(hospitals);
		// Row 0 under area 1 is the hospital the detail page is checked against.
		shadowOf(lv).performItemClick(0);
		OrgDetailActivity detail = loaded(next(hospitals, OrgDetailActivity.class));
		assertEquals("东城肛肠医院", text(detail, R.id.orgdetail_orgname));
		assertEquals("三级甲等", text(detail, R.id.orgdetail_orglevel));
		assertEquals("4.0分", text(detail, R.id.orgdetail_evaluatescore));
		assertEquals(1, list(detail, R.id.orgdetail_evaluatelist).getCount());

		tap(detail, R.id.orgdetail_evaluatetitlelayout);
		// All three ratings and the text are filled, so every check passes; the evaluation list
		// then grows from 1 to 4 rows.
		tap(detail, R.id.orgdetail_evaluatebuttonlayout);
		View popup = detail.m_eventactivity.popupwindowcomment.getContentView();
		((RatingBar) popup.findViewById(R.id.evaluatepoporg_servicebar)).setRating(5);
		((RatingBar) popup.findViewById(R.id.evaluatepoporg_timebar)).setRating(4);
		((RatingBar) popup.findViewById(R.id.evaluatepoporg_environmentalbar)).setRating(3);
		((EditText) popup.findViewById(R.id.evaluatepoporg_content)).setText("环境不错");
		popup.findViewById(R.id.evaluatepoporg_evaluatebutton).performClick();
		waitFor(() -> detail.m_eventactivity.popupwindowcomment == null && !detail.m_dataloaddialog.isShowing());
		assertEquals(4, list(detail, R.id.orgdetail_evaluatelist).getCount());

		// The address row opens the map page showing the same address.
		OrgMapActivity map = next(tap(detail, R.id.orgdetail_orginfoaddresslayout), OrgMapActivity.class);
		assertEquals("北京市东城区和平里北街8号", text(map, R.id.orgmap_address));

		tap(detail, R.id.orgdetail_doclistlayout);
		// Also taken with nextOffMainThread; the count is waited on, then loaded, before reading.
		OrgDepDocActivity byDep = nextOffMainThread(detail, OrgDepDocActivity.class);
		ListView docs = list(byDep, R.id.depdoc_doclist);
		waitFor(() -> docs.getCount() == 3);
		loaded(byDep);
		assertEquals(3, docs.getCount());
		assertEquals("体检中心", item(byDep, R.id.depdoc_dep, 3));
		// Department row 2 narrows the 3 doctors to one, whose page names 王海.
		pick(byDep, R.id.depdoc_dep, 2);
		loaded(byDep);
		assertEquals(1, docs.getCount());
		shadowOf(docs).performItemClick(0);
		DoctorActivity doctor = loaded(next(byDep, DoctorActivity.class));
		assertEquals("王海", text(doctor, R.id.doctor_name));
	}

	@Test
	public void hospitalEvaluationNeedsThreeRatingsAndText() {
		SearchOrgActivity hospitals = open(SearchOrgActivity.class);
		waitFor(() -> list(hospitals, R.id.searchorg_orglist).getAdapter() != null);
		shadowOf(list(hospitals, R.id.searchorg_orglist)).performItemClick(0);
		OrgDetailActivity detail = loaded(next(hospitals, OrgDetailActivity.class));
		tap(detail, R.id.orgdetail_evaluatebuttonlayout);
		// Without login, the evaluate button raises a login prompt toast.
		assertEquals("请登录后再评价！", toast());

		login();
		tap(detail, R.id.orgdetail_evaluatebuttonlayout);
		View popup = detail.m_eventactivity.popupwindowcomment.getContentView();
		View send = popup.findViewById(R.id.evaluatepoporg_evaluatebutton);
		// Send checks service, waiting time and environment ratings, then the text, one toast
		// each; the last asserts show a failed check leaves the popup open and no loading dialog.
		send.performClick();
		assertEquals("请选择导医服务评价分数！！", toast());
		((RatingBar) popup.findViewById(R.id.evaluatepoporg_servicebar)).setRating(5);
		send.performClick();
		assertEquals("请选择候诊时间评价分数！！", toast());
		((RatingBar) popup.findViewById(R.id.evaluatepoporg_timebar)).setRating(4);
		send.performClick();
		assertEquals("请选择医院环境评价分数！！", toast());
		((RatingBar) popup.findViewById(R.id.evaluatepoporg_environmentalbar)).setRating(3);
		send.performClick();
		assertEquals("请输入您对医院的评价！！", toast());
		assertTrue(detail.m_eventactivity.popupwindowcomment.isShowing());
		assertFalse(detail.m_dataloaddialog.isShowing());
	}

	@Test
	public void askQuestionFromTheInterrogationPage() throws IOException {
		login();
		RegClientMain home = open(RegClientMain.class);
		AskDoctorActivity ask = next(tap(home, R.id.regclient_interrogationlayout), AskDoctorActivity.class);
		InterrogateActivity page = next(tap(ask, R.id.askdoctor_interrogatelayout), InterrogateActivity.class);
		tap(page, R.id.interrogate_pilestitlelayout);
		// Choosing the tab colours its title with the highlight colour.
		assertEquals(Color.rgb(50, 175, 117), ((TextView) page.findViewById(R.id.interrogate_piles)).getCurrentTextColor());
		MyAskActivity myAsk = next(tap(page, R.id.interrogate_myask), MyAskActivity.class);
		// Once loaded, the prompt shows this user's latest self-test result.
		waitFor(() -> text(myAsk, R.id.myask_prompt).equals("便秘自测:轻度便秘，建议多吃蔬菜水果、多饮水。"));
		tap(myAsk, R.id.myask_bottomlayout);
		// An empty question is refused.
		assertEquals("请填写咨询内容", toast());
		type(myAsk, R.id.myask_questionstext, "便后出血怎么办？");
		tap(myAsk, R.id.myask_img);
		// Item 0 of the image-source dialog starts an activity for a result, kept as camera.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(myAsk).getNextStartedActivityForResult().intent;
		// Writes a small PNG to the screen's sdcardTempFile before the result arrives, as a camera
		// would.
		try (FileOutputStream photo = new FileOutputStream(myAsk.m_initactivity.sdcardTempFile)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
		}
		// Delivered as RESULT_OK with an empty Intent, so the only picture data is the file
		// written above.
		shadowOf(myAsk).receiveResult(camera, Activity.RESULT_OK, new Intent());
		// The submit runs through throughProxy on the port of Backend.server()'s URI, waiting
		// inside it until the screen finishes.
		throughProxy(URI.create(Backend.server()).getPort(), () -> {
			tap(myAsk, R.id.myask_bottomlayout);
			waitFor(myAsk::isFinishing);
		});
		assertEquals("咨询提交成功", toast());

		// The submitted question appears in the awaiting-reply list.
		LightActivity awaiting = loaded(open(LightActivity.class));
		waitFor(() -> list(awaiting, R.id.light_noreplylistview).getCount() == 1);
	}

	@Test
	public void withoutSelfTestRecordTheQuestionPagePointsToTheSelfTests() {
		// This user has no self-test records, so the prompt keeps the string resource text and
		// tapping it opens the self-test page.
		login("13800000001"); // a user without self-test records
		MyAskActivity myAsk = open(MyAskActivity.class);
		String prompt = myAsk.getString(R.string.myask_prompt);
		waitFor(() -> text(myAsk, R.id.myask_prompt).equals(prompt));
		next(tap(myAsk, R.id.myask_prompt), HealthTestActivity.class);

		login();
		MyAskActivity tested = open(MyAskActivity.class);
		waitFor(() -> text(tested, R.id.myask_prompt).startsWith("便秘自测"));
		// With a record, the prompt shows its result and tapping it opens nothing.
		tap(tested, R.id.myask_prompt);
		assertNull(shadowOf(tested).getNextStartedActivity());
	}

	@Test
	public void bookRegistrationThenFindItInMyBookings() {
		login();
		RegClientMain home = open(RegClientMain.class);
		OrderActivity order = next(tap(home, R.id.regclient_registerlayout), OrderActivity.class);
		// Area, hospital, department and doctor sex are picked in that order, as each spinner's
		// rows depend on the earlier choice; a date a year ahead passes the date checks.
		pick(order, R.id.order_area, 1);
		pick(order, R.id.order_org, 1);
		pick(order, R.id.order_dep, 2);
		pick(order, R.id.order_docsex, 2);
		tap(order, R.id.order_time);
		pickDate(YEAR + 1, 0, 5);
		tap(order, R.id.order_submitlayout);
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		RegSuccessActivity done = next(order, RegSuccessActivity.class);
		home = next(tap(done, R.id.regsuccess_gohomepagelayout), RegClientMain.class);
		// Leaving the success page for home has also finished the order form.
		assertTrue(order.isFinishing());

		PersonalCenterActivity me = next(tap(home, R.id.common_melayout), PersonalCenterActivity.class);
		UserCenterActivity center = next(tap(me, R.id.personalcenter_usercenterlayout), UserCenterActivity.class);
		MyRegActivity mine = loaded(next(tap(center, R.id.usercenter_myreglayout), MyRegActivity.class));
		ListView bookings = list(mine, R.id.myreg_regorderlistview);
		// Two bookings: the new one first, with a zero-padded date and the unassigned status, and
		// an older one marked used.
		assertEquals(2, bookings.getCount());
		assertEquals("东城肛肠医院 消化内科 " + (YEAR + 1) + "-01-05 未分配", row(bookings, 0, R.id.regorder_org) + " "
				+ row(bookings, 0, R.id.regorder_dep) + " " + row(bookings, 0, R.id.regorder_time) + " " + row(bookings, 0, R.id.regorder_status));
		assertEquals("已使用", row(bookings, 1, R.id.regorder_status));
	}

	@Test
	public void registrationFormAsksForEachFieldInTurn() {
		RegClientMain home = open(RegClientMain.class);
		next(tap(home, R.id.regclient_registerlayout), UserLoginActivity.class);

		login();
		OrderActivity order = open(OrderActivity.class);
		// Each submit names the first empty spinner, and picking a row moves the check on: area
		// takes row 2, the rest row 1, which sets the hospital and department read after the loop.
		String[] asks = { "请选择您要预约挂号的区域！", "请选择您要预约挂号的医院！", "请选择您要预约挂号的科室！", "请选择您要预约医生的性别！" };
		int[] spinners = { R.id.order_area, R.id.order_org, R.id.order_dep, R.id.order_docsex };
		for (int i = 0; i < asks.length; i++) {
			tap(order, R.id.order_submitlayout);
			assertEquals(asks[i], toast());
			pick(order, spinners[i], i == 0 ? 2 : 1);
		}
		assertEquals("海淀肛肠专科医院", item(order, R.id.order_org, 2));
		assertEquals("普外科", item(order, R.id.order_dep, 1));
		tap(order, R.id.order_submitlayout);
		assertEquals("请选择您要预约挂号的日期！", toast());
		tap(order, R.id.order_time);
		// A past date is refused, and no screen starts on any failed check.
		pickDate(YEAR - 1, 0, 5);
		tap(order, R.id.order_submitlayout);
		assertEquals("预约日期不能小于当前日期", toast());
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void bookServiceThenFindItInMyBookings() {
		login();
		RegClientMain home = open(RegClientMain.class);
		tap(home, R.id.regclient_regservicelayout);
		ServiceChooseActivity choose = nextOffMainThread(home, ServiceChooseActivity.class);
		ListView services = list(choose, R.id.servicechoose_itemlist);
		waitFor(() -> services.getCount() == 4);
		// Picking an area inside callsOnMainThread must return an empty list; the hospital spinner
		// then fills to 2 rows.
		assertEquals(Collections.emptyList(), callsOnMainThread(() -> pick(choose, R.id.servicechoose_area, 1)));
		waitFor(() -> ((Spinner) choose.findViewById(R.id.servicechoose_org)).getCount() == 2);
		assertEquals(2, ((Spinner) choose.findViewById(R.id.servicechoose_org)).getCount());
		pick(choose, R.id.servicechoose_org, 1);
		// Hospital 1 narrows the services from 4 to 2; row 1 is the booked service shown later.
		waitFor(() -> services.getCount() == 2);
		shadowOf(services).performItemClick(1);
		RegServiceActivity form = next(choose, RegServiceActivity.class);
		tap(form, R.id.regservice_submitlayout);
		assertEquals("请选择您要预约服务的日期！", toast());
		tap(form, R.id.regservice_time);
		pickDate(YEAR - 1, 0, 5);
		tap(form, R.id.regservice_submitlayout);
		assertEquals("预约日期不能小于当前日期", toast());
		tap(form, R.id.regservice_time);
		pickDate(YEAR + 1, 0, 5);
		type(form, R.id.regservice_remark, "希望上午");
		tap(form, R.id.regservice_submitlayout);
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		next(form, ServiceSuccessActivity.class);
		// The chooser stays under the flow, and its back button finishes it.
		tap(choose, R.id.servicechoose_back);
		assertTrue(choose.isFinishing());

		MyRegActivity mine = loaded(open(MyRegActivity.class));
		loaded(tap(mine, R.id.myreg_regservicetitlelayout));
		ListView booked = list(mine, R.id.myreg_regservicelistview);
		assertEquals(1, booked.getCount());
		// The service row reads the service name, a zero-padded date and the unprocessed status.
		assertEquals("肛瘘手术 " + (YEAR + 1) + "-01-05 未处理", row(booked, 0, R.id.regservice_item) + " "
				+ row(booked, 0, R.id.regservice_time) + " " + row(booked, 0, R.id.regservice_status));
	}

	@Test
	public void homeSearchBoxOpensTheSearchPage() {
		RegClientMain home = open(RegClientMain.class);
		SeekActivity seek = next(tap(home, R.id.regclient_search), SeekActivity.class);
		// The search page opens with no results.
		assertEquals(0, list(seek, R.id.seek_listview).getCount());
		tap(seek, R.id.seek_back);
		assertTrue(seek.isFinishing());
	}

	@Test
	public void bookingHubOpensRegistrationAndSurgeryPages() {
		login();
		RegisterActivity hub = open(RegisterActivity.class);
		// Each hub button opens its page; the surgery page's search opens the hospital chooser,
		// whose back button finishes it.
		next(tap(hub, R.id.register_registerinfolayout), OrderActivity.class);
		OperationActivity surgery = next(tap(hub, R.id.register_operationlayout), OperationActivity.class);
		ChooseOrgActivity chooseOrg = next(tap(surgery, R.id.operation_searchlayout), ChooseOrgActivity.class);
		tap(chooseOrg, R.id.chooseorg_back);
		assertTrue(chooseOrg.isFinishing());
	}
}
