/*
 * Sets up the reminder form: it finds the spinners and text fields, loads the users a reminder can
 * be set for, and fills both spinners. The constructor shows the loading dialog and starts a
 * thread that fetches related users into userRelList, then posts 1029. The handler then builds the
 * person spinner from a placeholder, the logged-in user and those related users, builds the
 * frequency spinner and hides the dialog. UpdateAddDrugRemind runs on EventActivity's worker
 * thread and stores the server's reply in result, which the handler checks on 1030.
 */
package com.garvevo.homepage.medicationguide.drugreminder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.daomain.JbDrugRemind;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	// 声明该类的上下文引用
	public DrugReminderActivity m_context = null;
	//声明提醒对象Spinner对象
	public Spinner m_user = null;
	//声明提醒情况Spinner对象
	public Spinner m_alert = null;
	//声明提醒次数List<String>集合
	public List<String> alerttimes = null;
	// 声明提醒可操作对象List<AmsUser>集合 
	public List<AmsUser> userChooseList = null;
	// 声明提醒人对象List<AmsUser>集合 
	public List<AmsUser> userRelList = null;	
	//声明药物EditText对象
	public EditText m_drug = null;
	//声明病情EditText对象
	public EditText m_remark = null;
	//声明保存结果字符串
	public String result = null;
	
	/**
	 * 初始化该类对象引用，因为使用该类不可能脱离DrugReminder上下文单独使用，
	 * 所以，该构造函数有参数
	 * 
	 * @param DrugReminder
	 * */
	public InitActivity(DrugReminderActivity d) {
		// 保存DrugReminderActivity上下文引用
		m_context = d;
		// 初始化全局变量，控件等
		InitData();
		// 初始化事件监听器
		InitListener();
		// 初始化数据适配器
		InitAdapter();
	}		
	/**
	 * 声明事件处理对象
	 * **/
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both cases run on the handler's thread, so the spinners, toast and dialog are
			// touched there instead of on the worker threads.
			switch (msg.what) {
			case 1029:
				InitRelList();
				InitAlertList();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1030:
				// Only a reply of exactly "success" closes the screen; on a null or any other
				// reply the form stays open with its input.
				if ("success".equals(result)) {
					Toast.makeText(m_context, "提醒添加成功！", Toast.LENGTH_SHORT)
					.show();
					m_context.finish();
				}
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}				
				break;
			}
		}
	};
	
	/**
	 * 初始化全局变量，BaseAdapter，事件处理回调对象等
	 **/
	@SuppressWarnings("deprecation")
	private void InitData() {
		// UI
		m_user = (Spinner) m_context.findViewById(R.id.drugreminder_remindperson);
		m_drug = (EditText) m_context.findViewById(R.id.drugreminder_drug);	
		m_alert = (Spinner) m_context.findViewById(R.id.drugreminder_alert);
		m_remark = (EditText) m_context.findViewById(R.id.drugreminder_remarkbox);
		//提醒频率
		alerttimes = new ArrayList<String>();
		// Created empty here so InitRelList can add to it, while userRelList is replaced as a
		// whole if the fetch returns a map.
		userChooseList = new ArrayList<AmsUser>();
		userRelList = new ArrayList<AmsUser>();		
		m_context.m_dataloaddialog.show();
		new Thread() {
			public void run() {
				UpdateRelList();
				handler.sendEmptyMessage(1029);
			}
		}.start();
	}

	/**
	 * 初始化事件监听器
	 **/
	private void InitListener() {
		SetOnClickListener(R.id.drugreminder_back);
		SetOnClickListener(R.id.drugreminder_confirm);
	}

	/**
	 * 初始化适配器
	 * */
	private void InitAdapter() {

	}
	/**
	 * 获取所有提醒用户
	 * **/
	private void UpdateRelList() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getRelUser");
		// Asks for the users related to the logged-in user, keyed by that user's id as a string.
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);

		// On a null reply userRelList stays the empty list from InitData, so the spinner shows
		// only the placeholder and the logged-in user.
		if (resultMap == null) {
			CommonMethod.SystemOutLog("resultMap", resultMap);
		} else {
			userRelList = (List<AmsUser>) resultMap.get("result");
		}
		
	}
	/**
	 * 用药提醒保存
	 * **/
	public void UpdateAddDrugRemind(JbDrugRemind adddrug) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "drugRemind");
		param.put("ctrl", "add");
		// The target user's id is sent both as its own parameter and inside the reminder object.
		param.put("userId", adddrug.getUserId());
		param.put("drugRemind", adddrug);
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap == null) {
			CommonMethod.SystemOutLog("resultMap", resultMap);
		} else {
			// Written on the worker thread and read by the handler once message 1030 arrives.
			result = (String) resultMap.get("result");
			CommonMethod.SystemOutLog("result", result);
		}
	}
	/**
	 * 提醒人员列表初始化
	 * **/	
	private void InitRelList(){
		// Placeholder with id -1 at position 0, which EventActivity treats as no choice made.
		AmsUser top=new AmsUser();
		top.setUserId(new BigDecimal(-1));
		top.setNameCn("请选择提醒对象");	
		userChooseList.add(top);
		// In this list the logged-in user is always at position 1, ahead of the related users.
		userChooseList.add(ApplicationConfig.loginUser);
		userChooseList.addAll(userRelList);
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Each row maps getNameCn() under the key org to the R.id.org text view.
		for (int i = 0; i < userChooseList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("org", userChooseList.get(i).getNameCn());
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem,
				R.layout.list_assaytestspinneritem, new String[] { "org" },new int[] { R.id.org });
		m_user.setAdapter(ClistItemAdapter);
	}
	/**
	 * 提醒频率列表初始化
	 * **/
	private void InitAlertList(){
		String onetime="每天一次";
		String twotime="每天两次";
		String threetime="每天三次";
		String fourtime="每天四次";
		// The order matters: EventActivity sends the position plus one as the reminder count, so
		// these entries must stay in rising frequency.
		alerttimes.add(onetime);
		alerttimes.add(twotime);
		alerttimes.add(threetime);
		alerttimes.add(fourtime);
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < alerttimes.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("org", alerttimes.get(i));
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem,
				R.layout.list_assaytestspinneritem, new String[] { "org" },new int[] { R.id.org });
		m_alert.setAdapter(ClistItemAdapter);
	}
	/**
	 * 为内部控件设置事件监听器
	 * */
	private void SetOnClickListener(int resid) {
		View view = m_context.findViewById(resid);
		// Only views that exist and are clickable get the activity as their click listener.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
}
