/*
 * Covers the health package screens: a catalogue with four tabs that each load their own product
 * type, a package detail with item and place tabs, the order form with its date, orderer and phone
 * checks, and the pay page, whose pay button ends with an incomplete-payment toast. Row names come
 * straight from each list's adapter, so rows outside the visible area are counted too. Ordering
 * needs login; without it the detail's submit button opens the login screen. The last test checks
 * that the success pages ignore the back key and lead home through their buttons.
 */
package com.garvevo.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvevo.AppCase;
import com.garvevo.doctor.success.PDProductPaySuccessActivity;
import com.garvevo.healthy.customized.CustomizedActivity;
import com.garvevo.healthy.customized.detail.CustomizedDetailActivity;
import com.garvevo.healthy.customized.payinfo.CustomizedPayInfoActivity;
import com.garvevo.healthy.customized.success.CustomizedSuccessActivity;
import com.garvevo.healthy.customized.userinfo.CustomizedUserInfoActivity;
import com.garvevo.healthy.main.HealthyActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.usercenter.myorder.MyOrderActivity;
import com.garvevo.userlogin.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The health+ tab, the package catalogue, a package's detail, its order form and the pay page. */
public class CustomizedTest extends AppCase {

	/**
	 * Computed once when the class loads; picking NEXT_YEAR always gives a date after today, and
	 * NEXT_YEAR - 2 one surely before, on any run day.
	 */
	private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

	/** Names in the rows of a list the user sees, once its tab has loaded. */
	private static List<String> rows(Activity screen, int list, int name) {
		// Builds each row with getView(i, null, lv), inflating a new view per position, so
		// positions past the visible area are included; an adapter-less list yields an empty list.
		ListView lv = (ListView) screen.findViewById(list);
		// Fails here if the list's tab is not the current one, rather than reading rows the user
		// cannot see.
		assertTrue(lv.isShown());
		List<String> l = new ArrayList<String>();
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++)
			l.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(name)).getText().toString());
		return l;
	}

	private static List<String> products(CustomizedActivity c, int list) {
		// loaded runs on the screen first, so the rows reflect the finished product fetch.
		return rows(loaded(c), list, R.id.product_name);
	}

	private static CustomizedDetailActivity firstCarePackage(CustomizedActivity c) {
		products(c, R.id.customized_careitem);
		// Reading the products first makes sure the list is loaded before row 0, the first care
		// package, is clicked.
		shadowOf((ListView) c.findViewById(R.id.customized_careitem)).performItemClick(0);
		return next(c, CustomizedDetailActivity.class);
	}

	@Test
	public void packageOrderedFromTheHealthTabStaysUnpaid() {
		login();
		RegClientMain home = open(RegClientMain.class);
		HealthyActivity health = next(tap(home, R.id.common_healthylayout), HealthyActivity.class);
		CustomizedActivity c = next(tap(health, R.id.healthy_customizedlayout), CustomizedActivity.class);
		CustomizedDetailActivity d = firstCarePackage(c);
		assertEquals("肛肠保健套餐", text(d, R.id.customizeddetail_productname));
		assertEquals("东城肛肠医院", text(d, R.id.customizeddetail_org));
		// The price carries its unit suffix, and the pay page shows the same 198元.
		assertEquals("198元", text(d, R.id.customizeddetail_price));
		tap(d, R.id.customizeddetail_itemstitlelayout);
		assertEquals(Arrays.asList("肛门指检", "便常规"), rows(d, R.id.customizeddetail_itemslist, R.id.name));
		tap(d, R.id.customizeddetail_placetitlelayout);
		assertTrue(d.findViewById(R.id.customizeddetail_bmapView).isShown());

		CustomizedUserInfoActivity u = loaded(next(tap(d, R.id.customizeddetail_submitlayout), CustomizedUserInfoActivity.class));
		tap(u, R.id.customizeduserinfo_time);
		// Month 0 is January, as in Calendar; the field then shows the year followed by -1-5,
		// without zero padding.
		pickDate(NEXT_YEAR, 0, 5);
		assertEquals(NEXT_YEAR + "-1-5", text(u, R.id.customizeduserinfo_time));
		Spinner who = (Spinner) u.findViewById(R.id.customizeduserinfo_user);
		// Orderer rows are maps; row 2 holds 李四 under the key org, and choosing it fills the
		// mobile field with 13900000000 once settle lets the screen react.
		assertEquals("李四", ((Map<?, ?>) who.getAdapter().getItem(2)).get("org"));
		who.setSelection(2);
		settle(u);
		assertEquals("13900000000", text(u, R.id.customizeduserinfo_mobile));
		// loaded waits out the order request started by the tap before the pay page is taken.
		CustomizedPayInfoActivity pay = next(loaded(tap(u, R.id.customizeduserinfo_nextlayout)), CustomizedPayInfoActivity.class);
		assertEquals("肛肠保健套餐", text(pay, R.id.customizedpayinfo_productname));
		assertEquals("198元", text(pay, R.id.customizedpayinfo_price));
		assertTrue(text(pay, R.id.customizedpayinfo_payurl).contains("/pay?tjId="));
		tap(pay, R.id.customizedpayinfo_paylayout);
		// Payment does not complete: the toast appears, no activity starts and the pay page stays
		// open.
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pay).getNextStartedActivity());
		assertFalse(pay.isFinishing());

		// the order for the relative is kept, unpaid, in the orderer's "my orders"
		MyOrderActivity orders = loaded(open(MyOrderActivity.class));
		// All orders list three rows with the new package among them; the unpaid tab, after its
		// own load, lists just one package.
		assertEquals(Arrays.asList("肛肠保健套餐", "肛肠保健套餐", "肛肠诊断套餐"), rows(orders, R.id.myorder_allorderlistview, R.id.allorder_name));
		loaded(tap(orders, R.id.myorder_nopayordertitlelayout));
		assertEquals(Arrays.asList("肛肠保健套餐"), rows(orders, R.id.myorder_nopaylistview, R.id.allorder_name));
	}

	@Test
	public void eachTabLoadsItsOwnProductType() {
		// Each title tap switches tabs; products then asserts that the tab's list is shown and
		// loaded before reading it.
		CustomizedActivity c = open(CustomizedActivity.class);
		assertEquals(Arrays.asList("肛肠保健套餐", "中医调理套餐"), products(c, R.id.customized_careitem));
		tap(c, R.id.customized_diagnosistitlelayout);
		assertEquals(Arrays.asList("肛肠诊断套餐"), products(c, R.id.customized_diagnosisitem));
		// The care list is hidden once another tab is chosen.
		assertFalse(c.findViewById(R.id.customized_careitem).isShown());
		tap(c, R.id.customized_recoverytitlelayout);
		assertEquals(Arrays.asList("术后康复套餐"), products(c, R.id.customized_recoveryitem));
		tap(c, R.id.customized_genetitlelayout);
		assertEquals(Arrays.asList("肠癌基因筛查"), products(c, R.id.customized_geneitem));
		tap(c, R.id.customized_caretitlelayout);
		// Coming back to the first tab lists the same two packages, with no rows added twice.
		assertEquals(Arrays.asList("肛肠保健套餐", "中医调理套餐"), products(c, R.id.customized_careitem));
	}

	@Test
	public void orderNeedsLoginAndAFilledForm() {
		CustomizedDetailActivity d = firstCarePackage(open(CustomizedActivity.class));
		// Before login, submit from the detail opens the login screen instead of the form.
		next(tap(d, R.id.customizeddetail_submitlayout), UserLoginActivity.class);

		login();
		CustomizedUserInfoActivity u = loaded(next(tap(d, R.id.customizeddetail_submitlayout), CustomizedUserInfoActivity.class));
		// The form checks, in turn, that a date is chosen, that it is not in the past, that an
		// orderer is chosen, and that the phone is non-empty and well-formed; each toast appears
		// only after the earlier checks pass.
		assertEquals("请选择体检日期！", toast(u, R.id.customizeduserinfo_nextlayout));
		tap(u, R.id.customizeduserinfo_time);
		pickDate(NEXT_YEAR - 2, 0, 1);
		assertEquals("体检日期不能小于当前日期", toast(u, R.id.customizeduserinfo_nextlayout));
		tap(u, R.id.customizeduserinfo_time);
		pickDate(NEXT_YEAR, 0, 5);
		assertEquals("请选择订购用户！", toast(u, R.id.customizeduserinfo_nextlayout));
		((Spinner) u.findViewById(R.id.customizeduserinfo_user)).setSelection(1);
		settle(u);
		// The phone is cleared explicitly so the empty check fires whatever the selection filled
		// in.
		type(u, R.id.customizeduserinfo_mobile, "");
		assertEquals("手机号码不能为空！", toast(u, R.id.customizeduserinfo_nextlayout));
		type(u, R.id.customizeduserinfo_mobile, "1380000");
		assertEquals("手机号码输入有误！", toast(u, R.id.customizeduserinfo_nextlayout));
		// None of the failed checks started another screen.
		assertNull(shadowOf(u).getNextStartedActivity());
	}

	@Test
	public void successPagesLeadHome() {
		CustomizedSuccessActivity done = open(CustomizedSuccessActivity.class);
		// The back key is sent straight to onKeyDown and does not finish the success page; only
		// its button leaves, to the home screen.
		done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(done.isFinishing());
		next(tap(done, R.id.customizedsuccess_submitlayout), RegClientMain.class);
		assertTrue(done.isFinishing());

		PDProductPaySuccessActivity paid = open(PDProductPaySuccessActivity.class);
		next(tap(paid, R.id.pdproductpaysucess_submitlayout), RegClientMain.class);
		assertTrue(paid.isFinishing());
	}
}
