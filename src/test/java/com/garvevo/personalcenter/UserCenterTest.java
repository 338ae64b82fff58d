/*
 * Exercises the user center of the logged-in seeded user against the test backend. userCenter
 * reaches it from the me tab. enter and tab tap an entry or a tab title and wait for the loaded
 * page, so lists are read only after their data arrives. The tests cover the order tabs and an
 * order's detail, and adding and deleting relatives. This includes a delete the server refuses,
 * the form's checks and the handling of known people. They also cover the points, likes, follows
 * and topic pages.
 */
package com.garvevo.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.AppCase;
import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.personalcenter.usercenter.main.UserCenterActivity;
import com.garvevo.personalcenter.usercenter.myattention.MyAttentionActivity;
import com.garvevo.personalcenter.usercenter.myattention.topic.TopicActivity;
import com.garvevo.personalcenter.usercenter.myfriends.add.AddFriendsActivity;
import com.garvevo.personalcenter.usercenter.myfriends.main.MyFriendsActivity;
import com.garvevo.personalcenter.usercenter.myorder.MyOrderActivity;
import com.garvevo.personalcenter.usercenter.myorder.detail.MyOrderDetailActivity;
import com.garvevo.personalcenter.usercenter.mypoints.detail.MyPointsDetailActivity;
import com.garvevo.personalcenter.usercenter.mypoints.main.MyPointsActivity;
import com.garvevo.personalcenter.usercenter.mypraise.MyPraiseActivity;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The user center's orders, points, likes, relatives and follows (bookings: AskDoctorAndBookingTest). */
public class UserCenterTest extends AppCase {

	/**
	 * Logs in, opens the me tab and returns the user center its entry started; the center stays
	 * open, so several entries can be entered from it.
	 */
	private static UserCenterActivity userCenter() {
		login();
		PersonalCenterActivity me = open(PersonalCenterActivity.class);
		tap(me, R.id.personalcenter_usercenterlayout);
		return next(me, UserCenterActivity.class);
	}

	/** Taps an entry of the user center and waits until the page has loaded. */
	private static <T extends FontBaseActivity> T enter(UserCenterActivity center, int entry, Class<T> page) {
		// tap returns the center itself, next takes up the page it started, and loaded waits for
		// that page's data.
		return loaded(next(tap(center, entry), page));
	}

	/** Taps a tab and waits for its list. */
	private static ListView tab(FontBaseActivity screen, int title, int list) {
		// The title is tapped on the same screen, which then loads again; the list is looked up
		// only after that wait.
		return (ListView) loaded(tap(screen, title)).findViewById(list);
	}

	/** Each tab lists the orders of its state (none unpaid: an empty list); a row opens its detail. */
	@Test
	public void ordersByStateOpenTheirDetail() {
		UserCenterActivity center = userCenter();
		MyOrderActivity orders = enter(center, R.id.usercenter_myorderlayout, MyOrderActivity.class);
		ListView all = (ListView) orders.findViewById(R.id.myorder_allorderlistview);
		assertEquals(2, all.getCount());
		assertEquals("肛肠保健套餐 198元", row(all, 0, R.id.allorder_name) + " " + row(all, 0, R.id.allorder_price));
		// The unpaid tab is empty, while the paid and expired tabs hold one order each, matching
		// the two orders in the all tab.
		assertEquals(0, tab(orders, R.id.myorder_nopayordertitlelayout, R.id.myorder_nopaylistview).getCount());
		ListView paid = tab(orders, R.id.myorder_payordertitlelayout, R.id.myorder_payedlistview);
		assertEquals(1, paid.getCount());
		assertEquals("肛肠保健套餐", row(paid, 0, R.id.allorder_name));
		ListView expired = tab(orders, R.id.myorder_overordertitlelayout, R.id.myorder_overtimelistview);
		assertEquals(1, expired.getCount());

		shadowOf(expired).performItemClick(0);
		MyOrderDetailActivity detail = next(orders, MyOrderDetailActivity.class);
		// Name, price, status and the code shown for the expired order are joined into one string
		// so a single comparison checks all four.
		assertEquals("肛肠诊断套餐 880元 已过期 740122", text(detail, R.id.myorderdetail_productname) + " "
				+ text(detail, R.id.myorderdetail_price) + " " + text(detail, R.id.myorderdetail_status) + " "
				+ text(detail, R.id.myorderdetail_mima));
	}

	/** A new relative is added, shows in the list the next time, and relatives are deleted down to none. */
	@Test
	public void relativesAreAddedAndDeleted() {
		UserCenterActivity center = userCenter();
		MyFriendsActivity relatives = enter(center, R.id.usercenter_myfriendslayout, MyFriendsActivity.class);
		ListView list = (ListView) relatives.findViewById(R.id.myfriends_itemlist);
		assertEquals(1, list.getCount());
		assertEquals("李四", row(list, 0, R.id.userrellist_name));

		tap(relatives, R.id.myfriends_addfriend);
		AddFriendsActivity add = next(relatives, AddFriendsActivity.class);
		type(add, R.id.addfriends_realname, "王小");
		type(add, R.id.addfriends_phonenumber, "13700000000");
		type(add, R.id.addfriends_relationship, "父亲");
		tap(add, R.id.addfriends_sexwoman);
		tap(add, R.id.addfriends_birthday);
		// pickDate takes a zero-based month, so (1960, 2, 8) is shown and stored as 1960-3-8.
		pickDate(1960, 2, 8);
		// The finish tap runs inside callsOnMainThread, whose result must be an empty list; the
		// form then closes on its own, so isFinishing is polled.
		assertEquals(Collections.emptyList(), callsOnMainThread(() -> tap(add, R.id.addfriends_finish)));
		waitFor(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		// the new person is stored with the form's birthday and sex
		AmsUser byMobile = new AmsUser();
		byMobile.setMobile("13700000000");
		// The person is looked up on the backend by mobile alone; sex 2 is what the woman radio
		// button stores.
		AmsUser added = RegAction.ckUser(byMobile);
		assertEquals("1960-3-8", added.getBirth());
		assertEquals("2", added.getSex().toString());

		// Entering again starts a fresh relatives page, whose list now has the new person after
		// 李四.
		MyFriendsActivity again = enter(center, R.id.usercenter_myfriendslayout, MyFriendsActivity.class);
		ListView list2 = (ListView) again.findViewById(R.id.myfriends_itemlist);
		assertEquals(2, list2.getCount());
		assertEquals("王小", row(list2, 1, R.id.userrellist_name));
		// Row 0 is deleted twice. left is the count expected after each delete, 1 then 0, and the
		// wait also needs the loading dialog closed.
		for (int left = 1; left >= 0; left--) {
			// The row's view is built from the adapter to reach its delete button.
			list2.getAdapter().getView(0, null, list2).findViewById(R.id.userrellist_delete).performClick();
			// The lambda needs an effectively final copy of the loop counter.
			final int n = left;
			waitFor(() -> !again.m_dataloaddialog.isShowing() && list2.getCount() == n);
		}
	}

	/** A relative already removed elsewhere: the delete fails, says so and frees the page. */
	@Test
	public void deletingARelativeGoneFromTheServerFails() {
		UserCenterActivity center = userCenter();
		MyFriendsActivity relatives = enter(center, R.id.usercenter_myfriendslayout, MyFriendsActivity.class);
		ListView list = (ListView) relatives.findViewById(R.id.myfriends_itemlist);
		Map<String, Object> param = new HashMap<String, Object>();
		// The link is removed on the backend first, and that call must answer result 1, so the
		// page loaded earlier still lists a row the server no longer has.
		param.put("method", "delRelUser");
		param.put("userId", "1");
		param.put("relUserId", "2");
		assertEquals(1, RegAction.callMethod(param).get("result"));
		// Clears the toasts so the wait matches only the delete's own failure toast.
		ShadowToast.reset();
		list.getAdapter().getView(0, null, list).findViewById(R.id.userrellist_delete).performClick();
		waitFor(() -> "删除亲友失败！！".equals(ShadowToast.getTextOfLatestToast()));
		// The failure must also close the loading dialog, leaving the page usable.
		assertFalse(relatives.m_dataloaddialog.isShowing());
	}

	/**
	 * The form wants a name, a valid mobile and the relationship; a person already known by birthday,
	 * sex and mobile is offered to fill the form; one already linked is refused as a repeat.
	 */
	@Test
	public void relativeFormChecksAndKnownPeople() {
		UserCenterActivity center = userCenter();
		MyFriendsActivity relatives = enter(center, R.id.usercenter_myfriendslayout, MyFriendsActivity.class);
		tap(relatives, R.id.myfriends_addfriend);
		AddFriendsActivity add = next(relatives, AddFriendsActivity.class);
		// Each step fills name, mobile and relationship and expects the toast of the first check
		// that fails; 1390000000 has ten digits, so it is rejected as a wrong number.
		String[][] steps = {{"", "", "", "请输入亲友姓名"}, {"李", "", "", "请输入亲友的手机号码"}, {"李", "1390000000", "", "手机号码填写有误！"},
				{"李", "13900000000", "", "请输入亲友的身份"}};
		// The fields keep what the last step typed, so after the loop the name is 李 and the mobile
		// 13900000000.
		for (String[] s : steps) {
			type(add, R.id.addfriends_realname, s[0]);
			type(add, R.id.addfriends_phonenumber, s[1]);
			type(add, R.id.addfriends_relationship, s[2]);
			tap(add, R.id.addfriends_finish);
			assertEquals(s[3], ShadowToast.getTextOfLatestToast());
		}

		// Adding only the relationship lets the form pass its local checks; the backend then
		// answers that this relative was added already, and the form stays open.
		type(add, R.id.addfriends_relationship, "母亲");
		tap(add, R.id.addfriends_finish);
		waitFor(() -> "已经添加过该亲友".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!add.isFinishing());

		tap(add, R.id.addfriends_sexwoman);
		tap(add, R.id.addfriends_birthday);
		// Month 5 is zero-based, giving 1985-6-15 on the form.
		pickDate(1985, 5, 15);
		assertEquals("1985-6-15", text(add, R.id.addfriends_birthday));
		tap(add, R.id.addfriends_finish);
		// With sex and birthday set as well, the page asks whether to load the details of the
		// person who already uses these data.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog known = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您输入的亲友被李四占用了，是否直接读取他的信息", shadowOf(known).getMessage().toString());
		known.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// settle lets the positive button's handler fill the form before it is read.
		settle(known);
		assertEquals("李四", text(add, R.id.addfriends_realname));
	}

	/** Points and their detail, likes and follows (tabs), and the followed-topic page opened directly. */
	@Test
	public void pointsLikesFollowsAndTopicPages() {
		UserCenterActivity center = userCenter();
		MyPointsActivity points = enter(center, R.id.usercenter_mypointslayout, MyPointsActivity.class);
		tap(points, R.id.mypoints_totallayout);
		next(points, MyPointsDetailActivity.class);
		MyPraiseActivity likes = enter(center, R.id.usercenter_mypraiselayout, MyPraiseActivity.class);
		tap(likes, R.id.mypraise_answertitlelayout);
		// The tapped tab's title turns green and the other stays grey.
		assertEquals(Color.rgb(50, 175, 117), ((TextView) likes.findViewById(R.id.mypraise_answer)).getCurrentTextColor());
		assertEquals(Color.rgb(102, 102, 102), ((TextView) likes.findViewById(R.id.mypraise_article)).getCurrentTextColor());
		MyAttentionActivity follows = enter(center, R.id.usercenter_myattentionlayout, MyAttentionActivity.class);
		tap(follows, R.id.myattention_themetitlelayout);
		assertEquals(Color.rgb(50, 175, 117), ((TextView) follows.findViewById(R.id.myattention_theme)).getCurrentTextColor());
		assertEquals(Color.rgb(102, 102, 102), ((TextView) follows.findViewById(R.id.myattention_doc)).getCurrentTextColor());

		// The topic page is opened directly, without going through follows, and its back button
		// finishes it.
		TopicActivity topic = open(TopicActivity.class);
		tap(topic, R.id.topic_back);
		assertTrue(topic.isFinishing());
	}
}
