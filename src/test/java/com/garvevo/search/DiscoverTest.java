/*
 * Drives the discover tab's screens end to end through the AppCase helpers, asserting on the rows,
 * texts, toasts and started activities that each step produces. Each test opens its own entry
 * screen and walks forward by tapping a view and taking the screen it starts, so later steps
 * depend on the screens from earlier ones. The gated entries (booking, lottery) first land on
 * UserLoginActivity and reach their target only after login(). Both lab report tests reach the
 * query form through labReportForm, and the second one checks the form's field checks in the order
 * the form reports them.
 */
package com.garvevo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.garvevo.AppCase;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;
import com.garvevo.search.assaytest.detail.AssayDetailActivity;
import com.garvevo.search.assaytest.listinfo.AssayListInfoActivity;
import com.garvevo.search.assaytest.main.AssayTestActivity;
import com.garvevo.search.diseaselib.detail.DiseaseLibDetailActivity;
import com.garvevo.search.diseaselib.info.DiseaseLibInfoActivity;
import com.garvevo.search.diseaselib.main.DiseaseLibActivity;
import com.garvevo.search.draw.DrawActivity;
import com.garvevo.search.main.SearchActivity;
import com.garvevo.search.news.detail.NewsDetailActivity;
import com.garvevo.search.news.main.NewsActivity;
import com.garvevo.userlogin.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** From the discover tab: news, disease library, lab reports, points lottery (from the home banner: AdBannerTest). */
public class DiscoverTest extends AppCase {

	@Test
	public void newsTabsPageByChannelAndOpenAnArticle() {
		SearchActivity discover = open(SearchActivity.class);
		NewsActivity news = loaded(next(tap(discover, R.id.search_newslayout), NewsActivity.class));
		ListView forward = news.findViewById(R.id.news_forwardlist);
		// The first page shows 8 articles; swiping to the end fetches the rest, here a single
		// article, so the count reaches 9 and the toast reports one new item and that all are
		// loaded.
		assertEquals(8, forward.getCount());
		assertEquals("正确的排便姿势", row(forward, 0, R.id.newslist_topic));
		swipeToEnd(forward);
		waitFor(() -> forward.getCount() == 9);
		assertEquals("新加载1条咨讯,已经是全部咨讯了...", ShadowToast.getTextOfLatestToast());
		assertEquals("养成定时排便习惯", row(forward, 8, R.id.newslist_topic));
		// The news screen is waited on again before the second swipe, which, with nothing left to
		// fetch, must only toast that everything is already loaded.
		loaded(news);
		swipeToEnd(forward);
		assertEquals("已经加载了全部咨讯...", ShadowToast.getTextOfLatestToast());

		// Switching to the second channel tab shows its ad strip and its own list of 3 articles,
		// separate from the first channel's list.
		loaded(tap(news, R.id.news_canontitlelayout));
		ListView canon = news.findViewById(R.id.news_canonlist);
		assertEquals(View.VISIBLE, news.findViewById(R.id.news_canonadlayout).getVisibility());
		assertEquals(3, canon.getCount());
		shadowOf(canon).performItemClick(0);
		NewsDetailActivity article = next(news, NewsDetailActivity.class);
		assertEquals("微创手术新技术介绍", text(article, R.id.newsdetail_newstopic));
		assertEquals("2024-03-06 08:00", text(article, R.id.newsdetail_newstime));
		// The article body is not in a TextView but handed to the WebView through
		// loadDataWithBaseURL, so the check reads the last data passed there and looks for a
		// phrase of it.
		assertTrue(shadowOf((WebView) article.findViewById(R.id.newsdetail_newstext)).getLastLoadDataWithBaseURL().data.contains("新技术创伤小"));
		tap(article, R.id.newsdetail_bottomlayout);
		// The bottom bar opens a popup window rather than a new screen.
		assertTrue(shadowOf(article.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void diseaseLibraryOverviewDetailAndItsLinks() {
		SearchActivity discover = open(SearchActivity.class);
		DiseaseLibActivity lib = loaded(next(tap(discover, R.id.search_diseaseliblayout), DiseaseLibActivity.class));
		ListView list = lib.findViewById(R.id.diseaselib_listview);
		assertEquals(5, list.getCount());
		// Position 2 of the 5 diseases opens the overview for 肛瘘, whose profile text is checked
		// only by its start.
		shadowOf(list).performItemClick(2);
		DiseaseLibInfoActivity info = next(lib, DiseaseLibInfoActivity.class);
		assertEquals("肛瘘", text(info, R.id.diseaselibinfo_heading));
		assertTrue(text(info, R.id.diseaselibinfo_profile).startsWith("肛瘘是肛管或直肠"));

		DiseaseLibDetailActivity detail = next(tap(info, R.id.diseaselibinfo_profilemore), DiseaseLibDetailActivity.class);
		assertEquals("肛瘘病因", text(detail, R.id.diseaselibdetail_pathogenytitle));
		assertEquals("多由肛周脓肿发展而来。", text(detail, R.id.diseaselibdetail_pathogeny).trim());
		// The cause section's title toggles its body: the first tap shows it and the second hides
		// it again.
		tap(detail, R.id.diseaselibdetail_pathogenytitlelayout);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.diseaselibdetail_pathogenylayout).getVisibility());
		tap(detail, R.id.diseaselibdetail_pathogenytitlelayout);
		assertEquals(View.GONE, detail.findViewById(R.id.diseaselibdetail_pathogenylayout).getVisibility());

		// The info screen stays usable after the detail screen has been opened, so its link
		// buttons are tapped on it directly.
		next(tap(info, R.id.diseaselibinfo_godrug), DrugLibActivity.class);
		// Booking is gated: while logged out it leads to the login screen, and after login() the
		// same button opens the order screen.
		next(tap(info, R.id.diseaselibinfo_goreg), UserLoginActivity.class);
		login();
		next(tap(info, R.id.diseaselibinfo_goreg), OrderActivity.class);
		next(tap(info, R.id.diseaselibinfo_goconsult), MyAskActivity.class);
	}

	@Test
	public void homeTriageDiseaseTileOpensTheOverview() {
		RegClientMain home = loaded(open(RegClientMain.class));
		// The main looper is advanced one second after each tap so the triage panel's delayed
		// steps run before the disease tiles are checked.
		tap(home, R.id.regclient_navibutton);
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		tap(home, R.id.regclient_fordisease);
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, home.findViewById(R.id.regclient_zhuandiseaselayout).getVisibility());
		tap(home, R.id.regclient_fordiseasetetter);
		// The tile does not start the overview within the tap, so the test waits until a started
		// activity is queued before reading it.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals("肛门湿疹", text(next(home, DiseaseLibInfoActivity.class), R.id.diseaselibinfo_heading));
	}

	/**
	 * Opens the discover tab and taps the lab report entry, returning the query form that both lab
	 * report tests start from.
	 */
	private static AssayTestActivity labReportForm() {
		SearchActivity discover = open(SearchActivity.class);
		return next(tap(discover, R.id.search_assaytestlayout), AssayTestActivity.class);
	}

	@Test
	public void labReportListAndDetailWithMarks() {
		AssayTestActivity form = labReportForm();
		Spinner org = form.findViewById(R.id.assaytest_org);
		// The hospital picker has 7 entries; position 1 is picked because, as the next test shows,
		// the untouched picker counts as no hospital chosen.
		assertEquals(7, org.getCount());
		org.setSelection(1);
		type(form, R.id.assaytest_name, "张三");
		type(form, R.id.assaytest_idcard, "20240001");
		loaded(tap(form, R.id.assaytest_bottomlayout));
		AssayListInfoActivity reports = next(form, AssayListInfoActivity.class);
		ListView list = reports.findViewById(R.id.assaylistinfo_listitem);
		assertEquals(2, list.getCount());
		assertEquals("血常规", row(list, 1, R.id.checklist_checkname));
		assertEquals("2024-03-10 09:00", row(list, 1, R.id.checklist_time));
		shadowOf(list).performItemClick(1);
		AssayDetailActivity detail = loaded(next(reports, AssayDetailActivity.class));
		assertEquals("2024-03-10", text(detail, R.id.assaydetail_timecontent));
		assertEquals("检验科", text(detail, R.id.assaydetail_depcontent));
		ListView items = detail.findViewById(R.id.assaydetail_itemlist);
		assertEquals(3, items.getCount());
		// The item rows reuse the ids time, dep and sample for the item's name, value and mark;
		// the first item is marked ↑ and the second ↓.
		assertEquals("白细胞 11.2 ↑", row(items, 0, R.id.time) + " " + row(items, 0, R.id.dep) + " " + row(items, 0, R.id.sample));
		assertEquals("血红蛋白 105 ↓", row(items, 1, R.id.time) + " " + row(items, 1, R.id.dep) + " " + row(items, 1, R.id.sample));
		// The third item carries no mark, so its mark view is empty.
		assertEquals("", row(items, 2, R.id.sample));
	}

	@Test
	public void labReportQueryNeedsHospitalNumberAndNameAndAKnownCard() {
		AssayTestActivity form = labReportForm();
		// Each tap reports only the first missing field, in the order hospital, number, name, so
		// the fields are filled one at a time after each message.
		tap(form, R.id.assaytest_bottomlayout);
		assertEquals("请选择查询的医院！", ShadowToast.getTextOfLatestToast());
		((Spinner) form.findViewById(R.id.assaytest_org)).setSelection(1);
		tap(form, R.id.assaytest_bottomlayout);
		assertEquals("请输入您的号码！", ShadowToast.getTextOfLatestToast());
		// 20249999 differs from the card used in the list test and has no reports, so the full
		// query must toast that none were found and start no screen.
		type(form, R.id.assaytest_idcard, "20249999");
		tap(form, R.id.assaytest_bottomlayout);
		assertEquals("请输入您的姓名！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.assaytest_name, "张三");
		loaded(tap(form, R.id.assaytest_bottomlayout));
		assertEquals("没有相关的检验报告", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void lotteryFromDiscover() {
		SearchActivity discover = open(SearchActivity.class);
		// The lottery is gated by login; after login() the same tile opens DrawActivity.
		next(tap(discover, R.id.search_drawlayout), UserLoginActivity.class);
		login();
		DrawActivity draw = next(tap(discover, R.id.search_drawlayout), DrawActivity.class);
		// The lottery is a web page whose URL must end with user_id=1, the logged-in user's id.
		assertTrue(shadowOf((WebView) draw.findViewById(R.id.draw_page)).getLastLoadedUrl().endsWith("luck.do?method=appIndex&user_id=1"));
		assertTrue(tap(draw, R.id.draw_back).isFinishing());
	}
}
