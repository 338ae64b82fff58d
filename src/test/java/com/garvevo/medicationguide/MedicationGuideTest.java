/*
 * Exercises the medication guide under Robolectric. Each test enters it from the home page's
 * find-drug tile through guide(), then walks its list pages into drug detail, articles, the shop
 * page and reminders, and checks what the lists and views show. row and texts flatten a list row
 * into its TextView texts, so one string comparison covers a whole row. guide() also stores the
 * home page in home, which the reminder test later uses to reach the personal center. Tests that
 * post feedback or reminders log in first, and the last two tests check what happens without login
 * or with missing input.
 */
package com.garvevo.medicationguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvevo.AppCase;
import com.garvevo.advert.AdvertActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.drugdetail.DrugDetailActivity;
import com.garvevo.homepage.medicationguide.drugknowledge.DrugKnowledgeActivity;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.medicationguide.drugranking.DrugRankingActivity;
import com.garvevo.homepage.medicationguide.drugreminder.DrugReminderActivity;
import com.garvevo.homepage.medicationguide.main.MedicationGuideActivity;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.personalcenter.usercenter.main.UserCenterActivity;
import com.garvevo.personalcenter.usercenter.myreminder.MyReminderActivity;
import com.garvevo.personalcenter.usercenter.myreminder.detail.MyReminderDetailActivity;
import com.garvevo.search.news.detail.NewsDetailActivity;
import com.garvevo.userlogin.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import regservice.Backend;

import java.util.Map;

/** The medication guide from the home page's "find drug" tile. */
public class MedicationGuideTest extends AppCase {

	/**
	 * Set by guide() and null until it runs, so guide() must come before any use.
	 */
	private RegClientMain home;

	private MedicationGuideActivity guide() {
		// A new home page on each call, replacing the one held before.
		home = open(RegClientMain.class);
		tap(home, R.id.regclient_searchdruglayout);
		// loaded waits for the guide's first list load before the page is returned.
		return loaded(next(home, MedicationGuideActivity.class));
	}

	/** The texts of a list row as the list shows it. */
	private static String row(ListView list, int position) {
		// The row is built with no convert view, so it reads what the adapter binds at that
		// position even if the row is off screen.
		return texts(list.getAdapter().getView(position, null, list));
	}

	private static String texts(View v) {
		// Each TextView gives its trimmed text followed by '|', so an empty label still leaves a
		// separator; e.g. labels "a" and "b" give "a|b|".
		if (v instanceof TextView)
			return ((TextView) v).getText().toString().trim() + "|";
		StringBuilder s = new StringBuilder();
		// Children are visited depth-first in layout order; a view that is neither a TextView nor
		// a ViewGroup adds nothing.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				s.append(texts(((ViewGroup) v).getChildAt(i)));
		return s.toString();
	}

	@Test
	public void guideListsKnowledgeAndOpensTheArticle() {
		MedicationGuideActivity guide = guide();
		ListView list = guide.findViewById(R.id.medicationguidemain_itemlist);
		assertEquals(3, list.getCount());
		assertEquals("栓剂使用小常识|栓剂应置于阴凉处保存。|", row(list, 0));
		// The shadow's performItemClick fires the item click listener for position 1 without any
		// touch.
		shadowOf(list).performItemClick(1);
		NewsDetailActivity article = next(guide, NewsDetailActivity.class);
		assertEquals("泻药不宜长期服用", text(article, R.id.newsdetail_newstopic));
		assertEquals("2024-03-08 08:00", text(article, R.id.newsdetail_newstime));
		// The article body is checked as the HTML handed to loadDataWithBaseURL, not as rendered
		// text.
		assertEquals("<p>长期服用刺激性泻药可能加重便秘。</p>",
				shadowOf((WebView) article.findViewById(R.id.newsdetail_newstext)).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void drugLibraryToDetailFeedbackAndBuyLink() {
		// Posting feedback needs a login, as feedbackNeedsLoginAndText checks.
		login();
		MedicationGuideActivity guide = guide();
		tap(guide, R.id.medicationguidemain_drugliblayout);
		DrugLibActivity lib = loaded(next(guide, DrugLibActivity.class));
		ListView list = lib.findViewById(R.id.druglib_itemlist);
		// The first page holds 10 drugs; listsPageToTheEnd shows an 11th arriving on the next
		// page.
		assertEquals(10, list.getCount());
		assertEquals("复方角菜酸酯栓|用于痔疮及其他肛门疾病引起的疼痛、瘙痒|", row(list, 0));
		shadowOf(list).performItemClick(0);
		DrugDetailActivity detail = loaded(next(lib, DrugDetailActivity.class));
		assertEquals("复方角菜酸酯栓", text(detail, R.id.drugdetail_drugname));
		assertEquals("示例制药有限公司", text(detail, R.id.drugdetail_manufacturer));
		assertEquals("H20000001", text(detail, R.id.drugdetail_approval));
		assertEquals("保护黏膜，缓解疼痛和瘙痒。", text(detail, R.id.drugdetail_indications));

		// Expanding the evaluation section shows the feedback list.
		tap(detail, R.id.drugdetail_evaluatetitlelayout);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.drugdetail_feedbacklayout).getVisibility());
		ListView feedback = detail.findViewById(R.id.drugdetail_feedbacklist);
		assertEquals(1, feedback.getCount());
		// Only the start is checked: the masked author name is the row's first label.
		assertTrue(row(feedback, 0).startsWith("李*|"));
		tap(detail, R.id.drugdetail_feedbackbuttonlayout);
		// The feedback form lives in a PopupWindow held by the detail page's event helper, and its
		// content view is edited directly.
		View form = detail.m_eventactivity.popupwindowcomment.getContentView();
		((TextView) form.findViewById(R.id.fbpop_content)).setText("用后不再疼痛");
		form.findViewById(R.id.fbpop_fbbutton).performClick();
		// settle and then loaded let the post and the reload of the feedback list finish.
		loaded(settle(detail));
		// Sending drops the popup reference, the same null the logged-out test sees.
		assertNull(detail.m_eventactivity.popupwindowcomment);
		assertEquals(2, feedback.getCount());
		// The new entry comes first, with the logged-in user's masked name and the text just typed
		// as its last label.
		assertTrue(row(feedback, 0).startsWith("张*|") && row(feedback, 0).endsWith("|用后不再疼痛|"));

		tap(detail, R.id.drugdetail_buy);
		AdvertActivity shop = next(detail, AdvertActivity.class);
		assertEquals("药品购买", text(shop, R.id.advert_heading));
		// The expected URL is built from the backend's server base, so the check does not depend
		// on a fixed host.
		assertEquals(Backend.server() + "/page/shop1.html",
				shadowOf((WebView) shop.findViewById(R.id.advert_webview)).getLastLoadedUrl());
	}

	@Test
	public void rankingAndKnowledgeListsOpenDetailAndArticle() {
		MedicationGuideActivity guide = guide();
		tap(guide, R.id.medicationguidemain_drugrankinglayout);
		DrugRankingActivity ranking = loaded(next(guide, DrugRankingActivity.class));
		ListView list = ranking.findViewById(R.id.drugranking_itemlist);
		// Row 2 is the third-ranked drug, shown as its name then its generic name.
		assertEquals("乳果糖口服溶液|乳果糖|", row(list, 2));
		shadowOf(list).performItemClick(2);
		DrugDetailActivity detail = loaded(next(ranking, DrugDetailActivity.class));
		assertEquals("示例医药有限公司", text(detail, R.id.drugdetail_manufacturer));

		// The guide page is still alive underneath, so its tiles are tapped again without
		// reopening it.
		tap(guide, R.id.medicationguidemain_drugknowledgelayout);
		DrugKnowledgeActivity knowledge = loaded(next(guide, DrugKnowledgeActivity.class));
		ListView news = knowledge.findViewById(R.id.drugknowledge_itemlist);
		assertEquals(3, news.getCount());
		shadowOf(news).performItemClick(2);
		assertEquals("痔疮膏的正确用法", text(next(knowledge, NewsDetailActivity.class), R.id.newsdetail_newstopic));
	}

	@Test
	public void reminderIsListedInMyRemindersWithItsDetail() {
		login();
		MedicationGuideActivity guide = guide();
		tap(guide, R.id.medicationguidemain_drugreminderlayout);
		DrugReminderActivity form = loaded(next(guide, DrugReminderActivity.class));
		Spinner whom = (Spinner) form.findViewById(R.id.drugreminder_remindperson);
		// The spinner's items are maps, with the person's label stored under the key "org".
		assertEquals("李四", ((Map<?, ?>) whom.getAdapter().getItem(2)).get("org"));
		// Position 0 counts as no person chosen, as reminderNeedsLoginPersonAndDrug shows, so a
		// real person starts at 1.
		whom.setSelection(1);
		type(form, R.id.drugreminder_drug, "乳果糖口服溶液");
		((Spinner) form.findViewById(R.id.drugreminder_alert)).setSelection(2);
		type(form, R.id.drugreminder_remarkbox, "早中晚饭后");
		tap(form, R.id.drugreminder_confirm);
		// The form closes itself once saved; waitFor polls for that before the toast is read.
		waitFor(form::isFinishing);
		assertEquals("提醒添加成功！", ShadowToast.getTextOfLatestToast());

		// home is the page guide() opened, reached here through its bottom tab.
		tap(home, R.id.common_melayout);
		PersonalCenterActivity me = next(home, PersonalCenterActivity.class);
		tap(me, R.id.personalcenter_usercenterlayout);
		UserCenterActivity center = next(me, UserCenterActivity.class);
		tap(center, R.id.usercenter_myreminderlayout);
		MyReminderActivity mine = loaded(next(center, MyReminderActivity.class));
		ListView list = mine.findViewById(R.id.myreminder_itemlist);
		assertEquals(1, list.getCount());
		View item = list.getAdapter().getView(0, null, list);
		// The row's first labels are the person, the drug and the frequency, in that order.
		assertTrue(texts(item).startsWith("张三|乳果糖口服溶液|3次/天|"));
		// remindmore is the row's own button, clicked on the row built straight from the adapter.
		item.findViewById(R.id.remindmore).performClick();
		MyReminderDetailActivity detail = next(mine, MyReminderDetailActivity.class);
		assertEquals("张三", text(detail, R.id.myreminderdetail_remindperson));
		assertEquals("乳果糖口服溶液", text(detail, R.id.myreminderdetail_drug));
		assertEquals("3次/天", text(detail, R.id.myreminderdetail_alert));
		assertEquals("早中晚饭后", text(detail, R.id.myreminderdetail_remark));
	}

	@Test
	public void listsPageToTheEnd() {
		MedicationGuideActivity guide = guide();
		// All three knowledge items are already loaded, so paging only reports the end.
		swipeToEnd(guide.findViewById(R.id.medicationguidemain_itemlist));
		loaded(guide);
		assertEquals("已经加载了全部用药常识...", ShadowToast.getTextOfLatestToast());

		tap(guide, R.id.medicationguidemain_drugliblayout);
		DrugLibActivity lib = loaded(next(guide, DrugLibActivity.class));
		ListView list = lib.findViewById(R.id.druglib_itemlist);
		swipeToEnd(list);
		loaded(lib);
		// The library's second page brings one more drug, taking the count from 10 to 11.
		assertEquals("新加载1条咨询,已经是全部药品了...", ShadowToast.getTextOfLatestToast());
		assertEquals(11, list.getCount());
		assertEquals("氢化可的松栓|用于肛门瘙痒、湿疹|", row(list, 10));
		// A further swipe loads nothing and the count stays at 11.
		swipeToEnd(list);
		loaded(lib);
		assertEquals("已经加载了全部药品...", ShadowToast.getTextOfLatestToast());
		assertEquals(11, list.getCount());

		tap(guide, R.id.medicationguidemain_drugrankinglayout);
		DrugRankingActivity ranking = loaded(next(guide, DrugRankingActivity.class));
		ListView ranks = ranking.findViewById(R.id.drugranking_itemlist);
		// The ranking pages the same way: 10 rows first, then one more.
		assertEquals(10, ranks.getCount());
		swipeToEnd(ranks);
		loaded(ranking);
		assertEquals("新加载1条咨询,已经是全部用药常识了...", ShadowToast.getTextOfLatestToast());
		assertEquals("氢化可的松栓|氢化可的松|", row(ranks, 10));
	}

	@Test
	public void feedbackNeedsLoginAndText() {
		MedicationGuideActivity guide = guide();
		tap(guide, R.id.medicationguidemain_drugliblayout);
		DrugLibActivity lib = loaded(next(guide, DrugLibActivity.class));
		shadowOf((ListView) lib.findViewById(R.id.druglib_itemlist)).performItemClick(1);
		DrugDetailActivity detail = loaded(next(lib, DrugDetailActivity.class));
		tap(detail, R.id.drugdetail_evaluatetitlelayout);
		// Logged out, expanding the section leaves the feedback list hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.drugdetail_feedbacklist).getVisibility());
		tap(detail, R.id.drugdetail_feedbackbuttonlayout);
		assertEquals("请登录后再评价！", ShadowToast.getTextOfLatestToast());
		// No popup is created while logged out.
		assertNull(detail.m_eventactivity.popupwindowcomment);

		login();
		tap(detail, R.id.drugdetail_feedbackbuttonlayout);
		PopupWindow popup = detail.m_eventactivity.popupwindowcomment;
		// Sends with the content box still empty.
		popup.getContentView().findViewById(R.id.fbpop_fbbutton).performClick();
		settle(detail);
		assertEquals("请输入您对药品的反馈！！", ShadowToast.getTextOfLatestToast());
		// The popup stays open after the empty-text toast.
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.fbpop_cancel).performClick();
		assertFalse(popup.isShowing());
		// The list stays hidden even though the user is now logged in.
		assertEquals(View.GONE, detail.findViewById(R.id.drugdetail_feedbacklist).getVisibility());
	}

	@Test
	public void reminderNeedsLoginPersonAndDrug() {
		MedicationGuideActivity guide = guide();
		tap(guide, R.id.medicationguidemain_drugreminderlayout);
		// Logged out, the reminder tile opens the login page instead of the form.
		next(guide, UserLoginActivity.class);

		login();
		tap(guide, R.id.medicationguidemain_drugreminderlayout);
		DrugReminderActivity form = loaded(next(guide, DrugReminderActivity.class));
		type(form, R.id.drugreminder_drug, "乳果糖口服溶液");
		// A drug is typed but the person is still at position 0.
		tap(form, R.id.drugreminder_confirm);
		assertEquals("请选择提醒对象！", ShadowToast.getTextOfLatestToast());
		((Spinner) form.findViewById(R.id.drugreminder_remindperson)).setSelection(1);
		// A person is chosen now, but the drug is cleared.
		type(form, R.id.drugreminder_drug, "");
		tap(form, R.id.drugreminder_confirm);
		assertEquals("请输入所用药物！", ShadowToast.getTextOfLatestToast());
		// Either validation failure keeps the form open.
		assertFalse(form.isFinishing());
		// No reminder was saved, so the user's reminder list is empty.
		MyReminderActivity mine = loaded(open(MyReminderActivity.class));
		assertEquals(0, ((ListView) mine.findViewById(R.id.myreminder_itemlist)).getCount());
	}
}
