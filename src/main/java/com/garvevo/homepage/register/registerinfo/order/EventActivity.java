/*
 * Handles the order page's clicks, spinner selections, date picking and BACK/MENU keys, reading
 * and writing the views, lists and chosen ids held by m_context.m_initactivity. Spinner selections
 * cascade from area to org list to department list and record the chosen ids and positions that
 * SubmitRegClinic later reads. Submission checks the choices in order and builds a RegClinic from
 * them and the logged-in user. The service call then runs on a worker thread, which stores result
 * and message in fields and posts message 1018. handler then either opens the success page or
 * toasts the message.
 */
package com.garvevo.homepage.register.registerinfo.order;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.register.registerinfo.success.RegSuccessActivity;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.webservice.daomain.RegClinic;
import com.garvevo.webservice.service.RegAction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 				点击事件实现
 */
public class EventActivity
{

	/**
	 * The order page; its m_initactivity holds the spinners, lists and chosen ids used below.
	 */
	public OrderActivity m_context = null;
	/**
	 * Last date confirmed in the dialog, set only by Datelistener; month is zero-based like
	 * Calendar.MONTH.
	 */
	public int year = 0;
	public int month = 0;
	public int day = 0;
	
	/**
	 * Positions last selected in the department and org spinners. SubmitRegClinic reads names from
	 * depList and orgList by these positions, so they must index those lists as they stand at
	 * submit time.
	 */
	public int deppos = 0;
	public int orgpos = 0;

	public EventActivity(OrderActivity context)
	{
		m_context = context;
	}

	// OnClickListener的实现方法
	public void onClick(View v)
	{
		// 获取按钮、Layout的控件ID
		int nid = v.getId();

		switch (nid) {
		case R.id.order_back:
			m_context.finish();
			break;
		case R.id.order_time:
			Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
			Date mydate = new Date(); // 获取当前日期Date对象
			{
				mycalendar.setTime(mydate);// //为Calendar对象设置时间为当前日期
			}
			// These locals shadow the fields, so the dialog always opens on today's date and the
			// fields change only when a date is set.
			int year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			int month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			int day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天
			// Datelistener receives the chosen date when the user confirms.
			DatePickerDialog dpd = new DatePickerDialog(m_context, Datelistener, year, month, day);
			dpd.show();// 显示DatePickerDialog组件
			break;
		case R.id.order_submitlayout:
			CommonMethod.SystemOutLog("-----------------提交挂号需求-----------------", null);
			SubmitRegClinic();
			break;
		default:
			break;
		}
	}

	public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
	{
		switch (parent.getId()) {
		case R.id.order_area:
			// position indexes areaList, so the spinner's items must be in the same order as that
			// list.
			m_context.m_initactivity.UpdateOrg(m_context.m_initactivity.areaList.get(position).getAreaId().toString());
			break;
		case R.id.order_org:
			orgpos = position;
			
			// chooseorgid is later parsed with Long.valueOf when the order is submitted.
			m_context.m_initactivity.chooseorgid = m_context.m_initactivity.orgList.get(position).getOrgId().toString();
			CommonMethod.SystemOutLog("orgid", m_context.m_initactivity.chooseorgid);
			m_context.m_initactivity.UpdateDep(m_context.m_initactivity.orgList.get(position).getOrgId().toString());
			break;
		case R.id.order_dep:
			deppos = position;
			
			m_context.m_initactivity.choosedepid = m_context.m_initactivity.depList.get(position).getDepId().toString();
			CommonMethod.SystemOutLog("depid", m_context.m_initactivity.choosedepid);
			break;
		default:
			break;
		}
	}

	/** OnKeyDown事件的实现方法 */
	public boolean onKeyDown(int keyCoder, KeyEvent event)
	{
		// BACK finishes the page and, like MENU, is consumed by returning true; other keys return
		// false.
		boolean flag = false;
		switch (keyCoder) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();// 结束当前页面
			flag = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		default:
			break;
		}
		return flag;
	}

	/* 时间回调，获取时间，产生响应按钮 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
	{

		/** params：view：该事件关联的组件 params：myyear：当前选择的年 params：monthOfYear：当前选择的月
		 * params：dayOfMonth：当前选择的日 */
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth)
		{
			// 修改日历控件的年，月，日
			// 这里的year,monthOfYear,dayOfMonth的值与DatePickerDialog控件设置的最新值是一致的
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			// 将修改后的值显示在界面上
			updateDate();
		}

		/* 更新日期显示 */
		private void updateDate()
		{
			// Calendar months count from 0, so monthOfYear 2 with day 5 displays as year-3-5,
			// without zero padding. SubmitRegClinic later parses this text with the pattern
			// yyyy-MM-dd.
			m_context.m_initactivity.m_time.setText(new StringBuilder().append(year).append("-").append((month + 1))
					.append("-").append(day));// 更新TextView组件中的值
		}
	};

	// 定义handler类来接受消息
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		// The no-argument Handler binds to the Looper of the thread that constructs this object,
		// so handleMessage runs there and not on the worker thread.
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
			// 1018 is the only message handled. The submit worker sends it after UpdateRegClinic
			// has filled result and message.
			case 1018:
				// Only an exact "SUCCESS" opens the success page. If the service returned null,
				// result and message are both "".
				if (result.equals("SUCCESS")) {
					m_context.go(RegSuccessActivity.class);
				}
				else {
					Toast.makeText(m_context, message, Toast.LENGTH_SHORT).show();
				}
				// The loading dialog shown before the worker started is dismissed after either
				// outcome.
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;

			default:
				break;
			}
		}
	};

	private void SubmitRegClinic()
	{
		CommonMethod.SystemOutLog("pos", m_context.m_initactivity.m_area.getSelectedItemPosition());
		// Position 0 in each spinner counts as nothing chosen. The checks run in order and only
		// the first failing one shows a toast; nothing is sent until all of them pass.
		if (m_context.m_initactivity.m_area.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择您要预约挂号的区域！", Toast.LENGTH_SHORT).show();
		}
		else if (m_context.m_initactivity.m_org.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择您要预约挂号的医院！", Toast.LENGTH_SHORT).show();
		}
		else if (m_context.m_initactivity.m_dep.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择您要预约挂号的科室！", Toast.LENGTH_SHORT).show();
		}
		else if (m_context.m_initactivity.m_sex.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择您要预约医生的性别！", Toast.LENGTH_SHORT).show();
		}
		else if (m_context.m_initactivity.m_time.getText().toString().equals("请选择预约挂号的日期")) {
			Toast.makeText(m_context, "请选择您要预约挂号的日期！", Toast.LENGTH_SHORT).show();
		}
		else if (CompareDate(m_context.m_initactivity.m_time.getText().toString(), RegUtil.formatDate(new Date())) < 0) {
			// Only a day earlier than the one parsed from the second string fails here; an equal
			// day compares as 0 and passes.
			Toast.makeText(m_context, "预约日期不能小于当前日期", Toast.LENGTH_SHORT).show();
		}
		else {
			// Built from the chosen ids, the names looked up by orgpos and deppos, the picked date
			// and the logged-in user's details in ApplicationConfig.loginUser.
			final RegClinic tempclinic = new RegClinic();
			tempclinic.setUser_id(ApplicationConfig.loginUser.getUserId());
			tempclinic.setDep_id(Long.valueOf(m_context.m_initactivity.choosedepid));
			tempclinic.setOrg_id(Long.valueOf(m_context.m_initactivity.chooseorgid));
			tempclinic.setCall_phone(ApplicationConfig.loginUser.getMobile());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date tempdate = new Date();
			try {
				// If the text fails to parse, tempdate keeps the current moment assigned just
				// above.
				tempdate = sdf.parse(m_context.m_initactivity.m_time.getText().toString());
			}
			catch (ParseException e) {
				e.printStackTrace();
			}
			tempclinic.setOrder_time(tempdate);
			tempclinic.setStatus(5L);
			tempclinic.setDep_name(m_context.m_initactivity.depList.get(deppos).getDepName());
			tempclinic.setOrg_name(m_context.m_initactivity.orgList.get(orgpos).getOrgName());
			tempclinic.setIs_used("U");
			tempclinic.setUser_name(ApplicationConfig.loginUser.getNameCn());
			tempclinic.setCreate_time(new Date());
			tempclinic.setOp_user_id(ApplicationConfig.loginUser.getUserId());
			tempclinic.setUser_sex(ApplicationConfig.loginUser.getSex());
			// Spinner positions 1 and 2 map to staff sex 1 and 2; any higher position leaves it
			// unset.
			if (m_context.m_initactivity.m_sex.getSelectedItemPosition() == 1) {
				tempclinic.setStaff_sex(Long.valueOf("1"));
			}
			else if (m_context.m_initactivity.m_sex.getSelectedItemPosition() == 2) {
				tempclinic.setStaff_sex(Long.valueOf("2"));
			}

			// Shown on the calling thread before the request starts; handler dismisses it when the
			// worker reports back.
			m_context.m_dataloaddialog.show();
			// The service call runs off the calling thread; once it returns, message 1018 hands
			// the outcome to handler.
			new Thread()
			{
				@Override
				public void run()
				{
					UpdateRegClinic(tempclinic);
					handler.sendEmptyMessage(1018);
				}
			}.start();
		}
	}

	/**
	 * Outcome of the last UpdateRegClinic call: written by the worker thread, then read by handler
	 * after message 1018.
	 */
	public String result = "";
	public String message = "";

	public void UpdateRegClinic(RegClinic regclinic)
	{
		// 传递参数
		HashMap<String, Object> param = new HashMap<String, Object>();
		// The map passed to RegAction.callMethod carries the channel name, the registration way
		// code and the RegClinic itself.
		param.put("channel", "regClinic");
		
		//添加渠道号：MYLADR-安卓挂号
		param.put("REG_WAY_CODE", "MYLADR");
		
		param.put("regClinic", regclinic);
		// Cleared before each call so an earlier submission's outcome is not reported again.
		result = "";
		message = "";
		// 调用接口获取数据
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// A null map leaves result and message empty.
		if (resultMap != null) {
			// RESULT and MESSAGE are cast to String, so the service must put strings under these
			// keys.
			result = (String) resultMap.get("RESULT");
			CommonMethod.SystemOutLog("result", result);
			message = (String) resultMap.get("MESSAGE");
			CommonMethod.SystemOutLog("result", result);
		}
	}

	/**
	 * 比较两个时间日期
	 */
	private int CompareDate(String s1, String s2)
	{
		// 返回值小于0表示s1早于s2，等于0表示同一天，大于0表示s1晚于s2
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// Both strings are parsed with a day-only pattern, so each Calendar holds midnight of its
		// day and the comparison is by day.
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(s1));
			c2.setTime(df.parse(s2));
		}
		catch (ParseException e) {
			// If s1 fails to parse, neither Calendar is set and both keep the moment getInstance
			// gave them; if only s2 fails, c2 keeps that moment. The comparison still runs.
			CommonMethod.SystemOutLog("格式不正确", null);
		}
		int result = c1.compareTo(c2);
		return result;
	}

}
