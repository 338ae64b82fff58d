/*
 * Builds the order-user screen. The constructor looks up the views, shows the loading dialog and
 * fetches related users on a worker thread. Handler message 2005 then fills the spinner with a
 * placeholder, the logged-in user and those users. After EventActivity fills m_orderinfo,
 * UpdateGetPayNumber runs on a worker thread. Message 2006 then passes the pay URL and the static
 * product to the pay-info InitActivity and opens that screen, or shows a failure toast. Worker
 * threads write userRelList, paynumberresult and payurl; the handler reads them only after the
 * matching message.
 */
package com.garvevo.healthy.customized.userinfo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.healthy.customized.payinfo.CustomizedPayInfoActivity;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.daomain.TcProduct;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {

	public CustomizedUserInfoActivity m_context = null;
	public TextView m_time = null;
	public Spinner m_user = null;
	public RadioGroup m_sexgroup = null;
	public RadioButton m_sexman = null, m_sexwoman = null;
	public EditText m_mobile = null;
	/**
	 * Spinner rows in order: placeholder with id -1, logged-in user, related users. Spinner
	 * positions index this list directly.
	 */
	public List<AmsUser> userChooseList = null;
	/**
	 * Related users from getRelUser; stays an empty list when the call returns null.
	 */
	public List<AmsUser> userRelList = null;
	public OrderInfo m_orderinfo = null;
	/**
	 * Set from RESULT by UpdateGetPayNumber; handler case 2006 treats non-null as an accepted
	 * order.
	 */
	public String paynumberresult = null;
	public String payurl = null;
	/**
	 * Static and read by UpdateGetPayNumber for org and product ids, so it must be set before an
	 * order is submitted.
	 */
	public static TcProduct product = null;

	public InitActivity(CustomizedUserInfoActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_time = (TextView) m_context
				.findViewById(R.id.customizeduserinfo_time);
		m_user = (Spinner) m_context.findViewById(R.id.customizeduserinfo_user);
		m_sexgroup = (RadioGroup) m_context
				.findViewById(R.id.customizeduserinfo_sexgroup);
		m_sexman = (RadioButton) m_context
				.findViewById(R.id.customizeduserinfo_sexman);
		m_sexwoman = (RadioButton) m_context
				.findViewById(R.id.customizeduserinfo_sexwoman);
		m_mobile = (EditText) m_context
				.findViewById(R.id.customizeduserinfo_mobile);
		userChooseList = new ArrayList<AmsUser>();
		userRelList = new ArrayList<AmsUser>();
		m_orderinfo = new OrderInfo();
		// Handler case 2005 dismisses this once the list is built.
		m_context.m_dataloaddialog.show();
		new Thread() {
			public void run() {

				// The RegAction call runs off the UI thread; the handler then builds the spinner
				// on its own thread.
				UpdateRelList();

				handler.sendEmptyMessage(2005);
			}
		}.start();
	}

	private void InitListener() {
		SetOnClickListener(R.id.customizeduserinfo_back);
		SetOnClickListener(R.id.customizeduserinfo_time);
		SetOnClickListener(R.id.customizeduserinfo_nextlayout);
		// Selection events go to the activity, which is passed as the OnItemSelectedListener.
		m_user.setOnItemSelectedListener(m_context);

	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View temp_view = m_context.findViewById(id);
		if (temp_view != null && temp_view.isClickable()) {
			temp_view.setOnClickListener(m_context);
		}
	}

	private void UpdateRelList() {// 加载签约人信息
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getRelUser");
		// Requires ApplicationConfig.loginUser to be set.
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap == null) {
			CommonMethod.SystemOutLog("resultMap", resultMap);
		} else {
			userRelList = (List<AmsUser>) resultMap.get("result");
		}
	}

	/**
	 * Runs on a worker thread. Handler case 2006 treats a non-null RESULT as success. A null reply
	 * clears paynumberresult and payurl.
	 */
	public void UpdateGetPayNumber(OrderInfo orderinfo) {
		CommonMethod.SystemOutLog("-------提交订单详情--------", null);

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channel", "tj");
		param.put("REGWAYCODE", "MYLADR");
		CommonMethod.SystemOutLog("REGWAYCODE", "MYLADR");
		param.put("PAYWAYCODE", "zfb");
		CommonMethod.SystemOutLog("PAYWAYCODE", "zfb");
		param.put("USERID", orderinfo.userid);
		CommonMethod.SystemOutLog("USERID", orderinfo.userid);
		param.put("OPUSERID", ApplicationConfig.loginUser.getUserId().toString());
		CommonMethod.SystemOutLog("OPUSERID", ApplicationConfig.loginUser
				.getUserId().toString());
		param.put("NAMECN", orderinfo.username);
		CommonMethod.SystemOutLog("NAMECN", orderinfo.username);
		param.put("IDCARD", "");
		CommonMethod.SystemOutLog("IDCARD", "");
		param.put("CALLPHONE", orderinfo.mobile);
		CommonMethod.SystemOutLog("CALLPHONE", orderinfo.mobile);
		param.put("ORGID", InitActivity.product.getOrgId().toString());
		CommonMethod.SystemOutLog("ORGID", InitActivity.product.getOrgId()
				.toString());
		param.put("ORGNAME", InitActivity.product.getOrgName());
		CommonMethod.SystemOutLog("ORGNAME", InitActivity.product.getOrgName());
		param.put("ORDERTIME", orderinfo.time);
		CommonMethod.SystemOutLog("ORDERTIME", orderinfo.time);
		param.put("TCID", InitActivity.product.getProductId().toString());
		CommonMethod.SystemOutLog("TCID", InitActivity.product.getProductId()
				.toString());
		// TCID and MCTJID both carry the product id.
		param.put("MCTJID", InitActivity.product.getProductId().toString());
		CommonMethod.SystemOutLog("MCTJID", InitActivity.product.getProductId()
				.toString());
		// Both flags are the constant "on", so the third check overrides the first two and SENDWAY
		// is always "1_2". A single "on" flag would give "1" or "2".
		String sendWay = "";
		String shortMessage = "on";
		String healthSpace = "on";
		if ("on".equalsIgnoreCase(shortMessage)) {
			sendWay = "1";
		}
		if ("on".equalsIgnoreCase(healthSpace)) {
			sendWay = "2";
		}
		if ("on".equalsIgnoreCase(shortMessage)
				&& "on".equalsIgnoreCase(healthSpace)) {
			sendWay = "1_2";
		}
		param.put("SENDWAY", sendWay);
		CommonMethod.SystemOutLog("SENDWAY", sendWay);

		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap == null) {
			CommonMethod.SystemOutLog("resultMap", resultMap);
			paynumberresult = null;
			payurl = null;
		} else {
			paynumberresult = (String) resultMap.get("RESULT");
			payurl = (String) resultMap.get("RETURNURL");
			String message = (String) resultMap.get("MESSAGE");
			CommonMethod.SystemOutLog("payurl", payurl);
			CommonMethod.SystemOutLog("paynumberresult", paynumberresult);
			CommonMethod.SystemOutLog("message", message);
		}
	}

	private void InitRelList() {// 填充订购用户下拉列表

		// The id -1 placeholder goes at position 0; EventActivity treats id -1 and position 0 as
		// no user chosen.
		AmsUser top = new AmsUser();
		top.setUserId(new BigDecimal("-1"));
		top.setNameCn("请选择订购用户");
		userChooseList.add(top);
		userChooseList.add(ApplicationConfig.loginUser);
		userChooseList.addAll(userRelList);
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Each row maps key "org" to the user's name, which the adapter binds to R.id.org in the
		// item layout.
		for (int i = 0; i < userChooseList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("org", userChooseList.get(i).getNameCn());
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem,
				R.layout.list_assaytestspinneritem, new String[] { "org" },
				new int[] { R.id.org });
		m_user.setAdapter(ClistItemAdapter);
	}

	/**
	 * Bound to the looper of the thread that constructs this object, so handleMessage runs there
	 * and not on the workers.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 2005:
				InitRelList();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 2006:
				// Static fields on the pay-info InitActivity carry the URL and product over before
				// that screen starts.
				if (paynumberresult != null) {
					com.garvevo.healthy.customized.payinfo.InitActivity.payurl = payurl;
					com.garvevo.healthy.customized.payinfo.InitActivity.product = product;
					m_context.go(CustomizedPayInfoActivity.class);
				} else {
					Toast.makeText(m_context, "下单失败，请重试！",
							Toast.LENGTH_SHORT).show();
				}

				// The loading dialog is dismissed after both success and failure.
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * Holds the validated form values that NextInfo copies in. idcard is never set here, and
	 * UpdateGetPayNumber sends an empty IDCARD instead.
	 */
	public static class OrderInfo {
		String time;
		String userid;
		String username;
		String usersex;
		String idcard;
		String mobile;
	}
}
