package com.garvevo.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import com.garvevo.personalcenter.usercenter.myreg.MyRegActivity;
import com.garvevo.webservice.daomain.McSurgery;
import com.garvevo.webservice.daomain.RegClinic;
import com.garvevo.webservice.service.RegAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** P3: the user center's orders, points, likes, bookings, relatives and follows. */
public class UserCenterTest extends AppCase {

	private static UserCenterActivity userCenter() {
		login();
		PersonalCenterActivity me = open(PersonalCenterActivity.class);
		tap(me, R.id.personalcenter_usercenterlayout);
		return next(me, UserCenterActivity.class);
	}

	/** Taps an entry of the user center and waits until the page has loaded. */
	private static <T extends FontBaseActivity> T enter(UserCenterActivity center, int entry, Class<T> page) {
		tap(center, entry);
		T screen = next(center, page);
		waitFor(() -> !screen.m_dataloaddialog.isShowing());
		return screen;
	}

	/** Taps a tab and waits for its list. */
	private static ListView tab(FontBaseActivity screen, int title, int list) {
		tap(screen, title);
		waitFor(() -> !screen.m_dataloaddialog.isShowing());
		return (ListView) screen.findViewById(list);
	}

	private static String row(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static Map<String, Object> call(Object... kv) {
		Map<String, Object> param = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			param.put((String) kv[i], kv[i + 1]);
		return RegAction.callMethod(param);
	}

	private static Date day(String yyyyMMdd) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd);
		} catch (ParseException e) {
			throw new AssertionError(e);
		}
	}

	/** Each tab lists the orders of its state (an unpaid one is ordered first); a row opens its detail. */
	@Test
	public void ordersByStateOpenTheirDetail() {
		UserCenterActivity center = userCenter();
		call("channel", "tj", "REGWAYCODE", "MYLADR", "PAYWAYCODE", "zfb", "USERID", "1", "OPUSERID", "1", "NAMECN", "张三",
				"IDCARD", "", "CALLPHONE", "13800000000", "ORGID", "1704", "ORGNAME", "海淀肛肠专科医院", "ORDERTIME", "2030-5-20",
				"TCID", "504", "MCTJID", "504", "SENDWAY", "1_2");
		MyOrderActivity orders = enter(center, R.id.usercenter_myorderlayout, MyOrderActivity.class);
		ListView all = (ListView) orders.findViewById(R.id.myorder_allorderlistview);
		assertEquals(3, all.getCount());
		assertEquals("术后康复套餐 460元", row(all, 0, R.id.allorder_name) + " " + row(all, 0, R.id.allorder_price));
		ListView unpaid = tab(orders, R.id.myorder_nopayordertitlelayout, R.id.myorder_nopaylistview);
		assertEquals(1, unpaid.getCount());
		assertEquals("术后康复套餐", row(unpaid, 0, R.id.allorder_name));
		ListView paid = tab(orders, R.id.myorder_payordertitlelayout, R.id.myorder_payedlistview);
		assertEquals(1, paid.getCount());
		assertEquals("肛肠保健套餐", row(paid, 0, R.id.allorder_name));
		ListView expired = tab(orders, R.id.myorder_overordertitlelayout, R.id.myorder_overtimelistview);
		assertEquals(1, expired.getCount());

		shadowOf(expired).performItemClick(0);
		MyOrderDetailActivity detail = next(orders, MyOrderDetailActivity.class);
		assertEquals("肛肠诊断套餐 880元 已过期 740122", text(detail, R.id.myorderdetail_productname) + " "
				+ text(detail, R.id.myorderdetail_price) + " " + text(detail, R.id.myorderdetail_status) + " "
				+ text(detail, R.id.myorderdetail_mima));
	}

	/** A registration (D3) and a service booking (D5) made through their channels appear in my bookings. */
	@Test
	public void bookingsMadeByTheBookingScreensAppear() {
		UserCenterActivity center = userCenter();
		MyRegActivity bookings = enter(center, R.id.usercenter_myreglayout, MyRegActivity.class);
		assertEquals(1, ((ListView) bookings.findViewById(R.id.myreg_regorderlistview)).getCount());
		assertEquals(0, tab(bookings, R.id.myreg_regservicetitlelayout, R.id.myreg_regservicelistview).getCount());

		RegClinic reg = new RegClinic();
		reg.setUser_id(new BigDecimal(1));
		reg.setOp_user_id(new BigDecimal(1));
		reg.setUser_sex(new BigDecimal(1));
		reg.setUser_name("张三");
		reg.setCall_phone("13800000000");
		reg.setOrg_id(1701L);
		reg.setOrg_name("东城肛肠医院");
		reg.setDep_id(102L);
		reg.setDep_name("消化内科");
		reg.setStaff_sex(2L);
		reg.setOrder_time(day("2030-05-20"));
		reg.setStatus(5L);
		reg.setIs_used("U");
		reg.setCreate_time(new Date());
		assertEquals("SUCCESS", call("channel", "regClinic", "REG_WAY_CODE", "MYLADR", "regClinic", reg).get("RESULT"));
		McSurgery surgery = new McSurgery();
		surgery.setUser_id(1);
		surgery.setOp_user_id(1);
		surgery.setUser_name("张三");
		surgery.setUser_sex(1L);
		surgery.setMobile("13800000000");
		surgery.setOrg_id(1701);
		surgery.setOrg_name("东城肛肠医院");
		surgery.setMc_product_id(511);
		surgery.setProduct_name("痔疮微创手术");
		surgery.setStatus("1");
		surgery.setDemand("");
		surgery.setSurgery_time(day("2030-06-01"));
		assertEquals("SUCCESS", call("channel", "mcSurgery", "REG_WAY_CODE", "MYLADR", "mcSurgery", surgery).get("RESULT"));

		ListView regs = tab(bookings, R.id.myreg_regordertitlelayout, R.id.myreg_regorderlistview);
		assertEquals(2, regs.getCount());
		assertEquals("东城肛肠医院 消化内科 2030-05-20 未分配", row(regs, 0, R.id.regorder_org) + " " + row(regs, 0, R.id.regorder_dep)
				+ " " + row(regs, 0, R.id.regorder_time) + " " + row(regs, 0, R.id.regorder_status));
		assertEquals("已使用", row(regs, 1, R.id.regorder_status));
		ListView services = tab(bookings, R.id.myreg_regservicetitlelayout, R.id.myreg_regservicelistview);
		assertEquals(1, services.getCount());
		assertEquals("痔疮微创手术 2030-06-01 未处理", row(services, 0, R.id.regservice_item) + " "
				+ row(services, 0, R.id.regservice_time) + " " + row(services, 0, R.id.regservice_status));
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
		tap(add, R.id.addfriends_finish);
		waitFor(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

		MyFriendsActivity again = enter(center, R.id.usercenter_myfriendslayout, MyFriendsActivity.class);
		ListView list2 = (ListView) again.findViewById(R.id.myfriends_itemlist);
		assertEquals(2, list2.getCount());
		assertEquals("王小", row(list2, 1, R.id.userrellist_name));
		for (int left = 1; left >= 0; left--) {
			list2.getAdapter().getView(0, null, list2).findViewById(R.id.userrellist_delete).performClick();
			final int n = left;
			waitFor(() -> !again.m_dataloaddialog.isShowing() && list2.getCount() == n);
		}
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
		String[][] steps = {{"", "", "", "请输入亲友姓名"}, {"李", "", "", "请输入亲友的手机号码"}, {"李", "1390000000", "", "手机号码填写有误！"},
				{"李", "23900000000", "", "手机号码填写有误！"}, {"李", "13900000000", "", "请输入亲友的身份"}};
		for (String[] s : steps) {
			type(add, R.id.addfriends_realname, s[0]);
			type(add, R.id.addfriends_phonenumber, s[1]);
			type(add, R.id.addfriends_relationship, s[2]);
			tap(add, R.id.addfriends_finish);
			assertEquals(s[3], ShadowToast.getTextOfLatestToast());
		}

		type(add, R.id.addfriends_relationship, "母亲");
		tap(add, R.id.addfriends_finish);
		waitFor(() -> "已经添加过该亲友".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!add.isFinishing());

		tap(add, R.id.addfriends_sexwoman);
		tap(add, R.id.addfriends_birthday);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(1985, 5, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(picker);
		assertEquals("1985-6-15", text(add, R.id.addfriends_birthday));
		tap(add, R.id.addfriends_finish);
		AlertDialog known = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您输入的亲友被李四占用了，是否直接读取他的信息", shadowOf(known).getMessage().toString());
		known.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
		assertEquals(Color.rgb(50, 175, 117), ((TextView) likes.findViewById(R.id.mypraise_answer)).getCurrentTextColor());
		assertEquals(Color.rgb(102, 102, 102), ((TextView) likes.findViewById(R.id.mypraise_article)).getCurrentTextColor());
		MyAttentionActivity follows = enter(center, R.id.usercenter_myattentionlayout, MyAttentionActivity.class);
		tap(follows, R.id.myattention_themetitlelayout);
		assertEquals(Color.rgb(50, 175, 117), ((TextView) follows.findViewById(R.id.myattention_theme)).getCurrentTextColor());
		assertEquals(Color.rgb(102, 102, 102), ((TextView) follows.findViewById(R.id.myattention_doc)).getCurrentTextColor());

		TopicActivity topic = open(TopicActivity.class);
		tap(topic, R.id.topic_back);
		assertTrue(topic.isFinishing());
	}
}
