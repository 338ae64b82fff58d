/*
 * Handles the phone-call order screen's clicks and keys for PhoneCallOrderActivity, which forwards
 * every such event here. It reads and changes the views and pricing state held in the activity's
 * InitActivity. The plus and minus buttons change a count of five-minute blocks and redraw the
 * duration and total. The date field opens a picker whose listener writes the chosen date back
 * into that field. GoPay checks the phone number and date, passes staff, id and total to the
 * payway InitActivity through static fields, then starts PDProductPayWayActivity.
 */
package com.garvevo.doctor.orderinfo;

import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.doctor.payway.PDProductPayWayActivity;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.util.ValUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventActivity
{
	public PhoneCallOrderActivity m_context = null;
	/**
	 * Last date chosen in the picker, with month zero-based as DatePicker reports it.
	 */
	public int year = 0;
	public int month = 0;
	public int day = 0;

	public EventActivity(PhoneCallOrderActivity context)
	{
		m_context = context;
	}

	public void onClick(View v)
	{
		int id = v.getId();

		switch (id)
		{
			case R.id.phonecallorder_back:
				m_context.finish();
				break;
			case R.id.phonecallorder_date:
				// These locals shadow the year, month and day fields, so the picker opens on today
				// each time rather than on the previous choice.
				Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
				Date mydate = new Date(); // 获取当前日期Date对象
				mycalendar.setTime(mydate);// 为Calendar对象设置时间为当前日期
				int year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
				// Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
				int month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
				int day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天
				DatePickerDialog dpd = new DatePickerDialog(m_context, Datelistener, year, month, day);
				dpd.show();
				break;
			case R.id.phonecallorder_reduce:
				// number counts five-minute blocks, so it never drops below 1, which is five
				// minutes.
				if (m_context.m_initactivity.number <= 1)
				{
					Toast.makeText(m_context, "最少五分钟通话时间！", Toast.LENGTH_SHORT).show();
					return;
				}
				m_context.m_initactivity.number--;
				m_context.m_initactivity.m_number.setText(m_context.m_initactivity.number + "");
				m_context.m_initactivity.m_totletime.setText(5 * (m_context.m_initactivity.number) + "分钟");
				// Total is unitprice × 5 × number in BigDecimal, e.g. unitprice 2 and number 3
				// give 2 × 5 × 3 = 30, shown as "(共需30元)".
				m_context.m_initactivity.m_totleprice.setText("(共需" + (m_context.m_initactivity.unitprice.multiply(new BigDecimal("5")).multiply(new BigDecimal(String
						.valueOf(m_context.m_initactivity.number))).toString()) + "元)");
				break;
			case R.id.phonecallorder_add:
				// No upper bound is applied to the count.
				m_context.m_initactivity.number++;
				m_context.m_initactivity.m_number.setText(m_context.m_initactivity.number + "");
				m_context.m_initactivity.m_totletime.setText(5 * (m_context.m_initactivity.number) + "分钟");
				m_context.m_initactivity.m_totleprice.setText("(共需" + (m_context.m_initactivity.unitprice.multiply(new BigDecimal("5")).multiply(new BigDecimal(String
						.valueOf(m_context.m_initactivity.number))).toString()) + "元)");
				break;
			case R.id.phonecallorder_gopaylayout:
				GoPay();
				break;
			default:
				break;
		}
	}

	/**
	 * Returns the sign of Calendar.compareTo: negative if targettime is the earlier day, zero if
	 * the same day. Only year, month and day are compared, because the format has no time part.
	 */
	private int CompareDate(String targettime, String comparetime)
	{
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try
		{
			c1.setTime(df.parse(targettime));
			c2.setTime(df.parse(comparetime));
		}
		catch (ParseException e)
		{
			// After a parse failure the exception is only logged, and the calendar that failed
			// keeps the time at which it was created.
			CommonMethod.SystemOutLog("格式不正确", null);
		}
		int result = c1.compareTo(c2);
		return result;
	}

	private void GoPay()
	{
		String phonestar = m_context.m_initactivity.m_phone.getText().toString().trim();
		if (phonestar.length() < 1)
		{
			Toast.makeText(m_context, "请输入您接听的电话号码！", Toast.LENGTH_SHORT).show();
			return;
		}
		else
		{
			if (!ValUtil.isMobile(phonestar))
			{
				Toast.makeText(m_context, "手机号码输入有误！", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		String datestar = m_context.m_initactivity.m_date.getText().toString().trim();
		if (datestar.length() < 1)
		{
			Toast.makeText(m_context, "请选择预约时间！", Toast.LENGTH_SHORT).show();
			return;
		}
		else
		{
			// Only a date before today is rejected, so an appointment for today passes.
			if (CompareDate(datestar, RegUtil.formatDate(new Date())) < 0)
			{
				Toast.makeText(m_context, "预约时间不能小于当前时间", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// The payway screen gets its data through its static fields, so these are set before go()
		// starts it.
		com.garvevo.doctor.payway.InitActivity.eurelid = InitActivity.eurelid;
		com.garvevo.doctor.payway.InitActivity.m_staff = InitActivity.m_staff;
		// The total is recomputed from the current count with the same unitprice × 5 × number
		// formula.
		com.garvevo.doctor.payway.InitActivity.totalprice = m_context.m_initactivity.unitprice.multiply(new BigDecimal("5")).multiply(new BigDecimal(String
				.valueOf(m_context.m_initactivity.number))).toString();
		m_context.go(PDProductPayWayActivity.class);

	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_MENU:
			{
				break;
			}
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				break;
		}
		// Back and Menu are consumed; other keys go on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}

	// 自定义一个日期选择的监听器
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
	{
		// Stores the picked date in the outer fields before redrawing the date field.
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth)
		{
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		// 选择日期后，更新日期显示
		private void updateDate()
		{
			// One is added because DatePicker months are zero-based. Month and day are not
			// zero-padded.
			EventActivity.this.m_context.m_initactivity.m_date.setText((year) + "-" + (month + 1) + "-" + day);
		}
	};
}
