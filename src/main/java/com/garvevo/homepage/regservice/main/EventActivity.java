/*
 * Handles the service-booking screen's events, reading and writing fields on that screen's
 * InitActivity: date picking, back, submit and spinner selections. Submit checks the date text and
 * builds an McSurgery from the logged-in user and InitActivity.tcproduct. It then shows a loading
 * dialog and sends the record on a background thread. That thread stores result and message in
 * fields and posts message 1064. The handler then opens the success screen or shows the message on
 * the main thread.
 */
package com.garvevo.homepage.regservice.main;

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
import com.garvevo.homepage.regservice.success.ServiceSuccessActivity;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.webservice.daomain.McSurgery;
import com.garvevo.webservice.service.RegAction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EventActivity
{
	public RegServiceActivity m_context = null;
	/**
	 * Holds the last picked date. The month is zero-based, as DatePicker reports it, so 0 means
	 * January.
	 */
	public int year = 0;
	public int month = 0;
	public int day = 0;
	public int orgpos = 0;
	public int typepos = 0;
	/**
	 * Written by the worker thread in UpdateMcSurgery and read by the handler after message 1064
	 * arrives.
	 */
	public String result = null;
	public String message = null;

	public EventActivity(RegServiceActivity context)
	{
		m_context = context;
	}

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth)
		{
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		private void updateDate()
		{
			// Month index 2 is written as 3, and single-digit months and days are not padded.
			// Parsing with yyyy-MM-dd still accepts these unpadded fields.
			m_context.m_initactivity.m_time.setText(new StringBuilder().append(year).append("-").append(month + 1)
					.append("-").append(day).toString());

		}
	};

	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
		// 选择日期时间
		case R.id.regservice_time:
			// The picker opens at the current date.
			Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
			Date mydate = new Date();
			mycalendar.setTime(mydate);
			int year = mycalendar.get(Calendar.YEAR);
			int month = mycalendar.get(Calendar.MONTH);
			int day = mycalendar.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dpd = new DatePickerDialog(m_context, Datelistener, year, month, day);
			dpd.show();
			break;

		case R.id.regservice_back:
			m_context.finish();
			break;

		case R.id.regservice_submitlayout:
			CommonMethod.SystemOutLog("-----------------提交预约服务需求-----------------", null);
			SubmitRegService();
			break;
		}
	}

	/**
	 * 提交服务需求
	 */
	private void SubmitRegService()
	{
		CommonMethod.SystemOutLog("pos", m_context.m_initactivity.m_area.getSelectedItemPosition());
		// If the text still equals the prompt string, no date has been picked yet.
		if (m_context.m_initactivity.m_time.getText().toString().equals("请选择预约挂号的日期"))
		{
			Toast.makeText(m_context, "请选择您要预约服务的日期！", Toast.LENGTH_SHORT).show();
		}
		else if (CompareDate(m_context.m_initactivity.m_time.getText().toString(),
				RegUtil.formatDate(new Date())) < 0)
		{
			Toast.makeText(m_context, "预约日期不能小于当前日期", Toast.LENGTH_SHORT).show();
		}
		else
		{
			String remarkstr = m_context.m_initactivity.m_remark.getText().toString().trim();
			final McSurgery tempsurgery = new McSurgery();
			tempsurgery.setUser_id(ApplicationConfig.loginUser.getUserId().longValue());
			tempsurgery.setUser_name(ApplicationConfig.loginUser.getNameCn());
			tempsurgery.setUser_sex(Long.valueOf(ApplicationConfig.loginUser.getSex().toString()));
			tempsurgery.setMobile(ApplicationConfig.loginUser.getMobile());
			tempsurgery.setOrg_id(InitActivity.tcproduct.getOrgId().longValue());
			tempsurgery.setOrg_name(InitActivity.tcproduct.getOrgName());
			tempsurgery.setProduct_name(InitActivity.tcproduct.getProductName());
			tempsurgery.setMc_product_id(InitActivity.tcproduct.getProductId().longValue());
			tempsurgery.setStatus("1");
			tempsurgery.setDemand(remarkstr);
			tempsurgery.setOp_user_id(ApplicationConfig.loginUser.getUserId().longValue());
			// If parsing fails, tempdate keeps the current time.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date tempdate = new Date();
			try
			{
				tempdate = sdf.parse(m_context.m_initactivity.m_time.getText().toString());
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}

			tempsurgery.setSurgery_time(tempdate);
			// The dialog is shown here and dismissed by the handler once message 1064 arrives.
			m_context.m_dataloaddialog.show();
			new Thread()
			{
				public void run()
				{
					UpdateMcSurgery(tempsurgery);
					// The message is sent only after UpdateMcSurgery returns, so the handler sees
					// this submit's result and message.
					handler.sendEmptyMessage(1064);
				}
			}.start();
		}
	}

	/**
	 * Sends the record under channel "mcSurgery". If the call returns null, result and message
	 * are both null.
	 */
	public void UpdateMcSurgery(McSurgery mcsurgery)
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("channel", "mcSurgery");
		param.put("REG_WAY_CODE", "MYLADR");
		param.put("mcSurgery", mcsurgery);
		// Resetting first keeps a failed call from reusing values left over from an earlier
		// submit.
		result = null;
		message = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null)
		{
			result = (String) resultMap.get("RESULT");
			CommonMethod.SystemOutLog("result", result);
			message = (String) resultMap.get("MESSAGE");
			CommonMethod.SystemOutLog("result", result);
		}
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		switch (parent.getId())
		{
		case R.id.regservice_org:
			orgpos = position;
			// The spinner position indexes orgList directly, because both share the same row
			// order.
			m_context.m_initactivity.chooseorgid = m_context.m_initactivity.orgList.get(position).getOrgId().toString();
			CommonMethod.SystemOutLog("orgid", m_context.m_initactivity.chooseorgid);
			m_context.m_initactivity.UpdateType(m_context.m_initactivity.orgList.get(position));
			break;

		case R.id.regservice_area:
			// Picking an area reloads the hospital spinner for that area's id. The prompt row
			// passes "-1".
			m_context.m_initactivity.UpdateOrg(m_context.m_initactivity.areaList.get(position).getAreaId().toString());
			break;

		case R.id.regservice_type:
			typepos = position;
			m_context.m_initactivity.productid = m_context.m_initactivity.typeList.get(position).getProductId()
					.toString();
			CommonMethod.SystemOutLog("productid", m_context.m_initactivity.productid);

			break;
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// 提交服务需求完成
			case 1064:
				// Calling equals on the literal means a null result falls through to the else
				// branch without an exception. If message is also null, nothing is shown.
				if ("SUCCESS".equals(result))
				{
					m_context.go(ServiceSuccessActivity.class);
				}
				else
				{
					if (message != null) Toast.makeText(m_context, message, Toast.LENGTH_SHORT).show();
				}
				// The loading dialog is dismissed whether or not the submit succeeded.
				if (m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 比较两个 yyyy-MM-dd 格式的日期
	 * 
	 * @param targettime
	 * @param comparetime
	 * @return 小于 0 表示 targettime 早于 comparetime
	 */
	private int CompareDate(String targettime, String comparetime)
	{
		// Calendar.compareTo gives -1, 0 or 1. If a string fails to parse, its calendar keeps the
		// current instant. A bad target therefore compares after today's midnight and returns 1.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try
		{
			c1.setTime(df.parse(targettime));
			c2.setTime(df.parse(comparetime));
		}
		catch (java.text.ParseException e)
		{
			CommonMethod.SystemOutLog("格式不正确", null);
		}
		int result = c1.compareTo(c2);
		return result;
	}

	/**
	 * Back and menu count as handled: back closes the screen and menu does nothing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;

		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return false;
	}
}
