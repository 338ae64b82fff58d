/*
 * Handles input on the order-user screen: back, a date picker, spinner selection and the next
 * button. The picker writes the chosen date into InitActivity's m_time. Spinner selection presets
 * the sex buttons and mobile field from the chosen user. NextInfo validates the form, copies it
 * into m_orderinfo and submits it on a worker thread, whose result InitActivity's handler handles.
 */
package com.garvevo.healthy.customized.userinfo;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.util.ValUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventActivity {

	public CustomizedUserInfoActivity m_context = null;
	/**
	 * Last date picked in the dialog; month is zero-based as DatePicker reports it. Only the date
	 * listener writes these fields.
	 */
	public int year = 0;
	public int month = 0;
	public int day = 0;
	/**
	 * Spinner position last selected. NextInfo uses it to pick the user from userChooseList; it
	 * stays 0, the placeholder row, until onItemSelected runs.
	 */
	public int pos = 0;

	public EventActivity(CustomizedUserInfoActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {
		int temp_id = v.getId();
		switch (temp_id) {
		case R.id.customizeduserinfo_back:
			m_context.finish();
			break;
		case R.id.customizeduserinfo_nextlayout:
			NextInfo();
			break;
		case R.id.customizeduserinfo_time:
			// The dialog opens on today's date. These locals shadow the fields, which change only
			// when a date is set.
			Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
			Date mydate = new Date();
			mycalendar.setTime(mydate);
			int year = mycalendar.get(Calendar.YEAR);
			int month = mycalendar.get(Calendar.MONTH);
			int day = mycalendar.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dpd = new DatePickerDialog(m_context, Datelistener,
					year, month, day);// 绑定监听器
			dpd.show();
			break;
		}
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		pos = position;
		// The placeholder row has user id -1. Choosing it resets sex to male and clears the mobile
		// field.
		if (m_context.m_initactivity.userChooseList.get(position)
				.getUserId().toString().equals("-1")) {
			m_context.m_initactivity.m_sexman.setChecked(true);
			m_context.m_initactivity.m_sexwoman.setChecked(false);
			m_context.m_initactivity.m_mobile.setText("");
		} else {
			// Sex "2" checks the woman button; any other value checks the man button.
			if (m_context.m_initactivity.userChooseList
					.get(position).getSex().toString().equals("2")) {
				m_context.m_initactivity.m_sexman.setChecked(false);
				m_context.m_initactivity.m_sexwoman.setChecked(true);
			} else {
				m_context.m_initactivity.m_sexman.setChecked(true);
				m_context.m_initactivity.m_sexwoman.setChecked(false);
			}
			// A user with no mobile gets an empty field, not the text "null".
			if(m_context.m_initactivity.userChooseList
					.get(position).getMobile()==null){
				m_context.m_initactivity.m_mobile.setText("");
			}else{
			m_context.m_initactivity.m_mobile.setText(m_context.m_initactivity.userChooseList
					.get(position).getMobile());
			}
		}
		
	}

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		/**
		 * params：view：该事件关联的组件 params：myyear：当前选择的年 params：monthOfYear：当前选择的月
		 * params：dayOfMonth：当前选择的日
		 */
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			// monthOfYear is zero-based, so updateDate adds 1 and writes no zero padding. For
			// example, month 2 and day 5 show as year-3-5.
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			// 更新日期
			updateDate();

		}

		// 当DatePickerDialog关闭时，更新日期显示
		private void updateDate() {
			// 在TextView上显示日期
			m_context.m_initactivity.m_time.setText(new StringBuilder()
					.append(year).append("-").append((month + 1)).append("-")
					.append(day));
		}
	};

	/**
	 * Checks run in order: a date is set, the date is not before today, a real user is chosen, the
	 * mobile is non-empty and valid. The first failure shows a toast and returns. Only when all
	 * pass is m_orderinfo filled and the order submitted.
	 */
	private void NextInfo() {
		String timestr = m_context.m_initactivity.m_time.getText().toString()
				.trim();
		if (timestr.length()<1) {
			Toast.makeText(m_context, "请选择体检日期！",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (CompareDate(m_context.m_initactivity.m_time.getText()
				.toString(), RegUtil.formatDate(new Date())) < 0) {
			Toast.makeText(m_context, "体检日期不能小于当前日期",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Position 0 is the placeholder row added by InitRelList.
		if (m_context.m_initactivity.m_user.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择订购用户！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The checked button's label decides the code: "男" gives "1", and any other label gives
		// "2".
		RadioButton temp_rb_checked = ((RadioButton) m_context
				.findViewById(m_context.m_initactivity.m_sexgroup
						.getCheckedRadioButtonId()));
		String sex;
		if(temp_rb_checked.getText().toString().equals("男")){
			sex="1";
		}
		else{
			sex="2";
		}
		
		String mobilestr = m_context.m_initactivity.m_mobile.getText()
				.toString().trim();
		if (TextUtils.isEmpty(mobilestr)) {
			Toast.makeText(m_context, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!ValUtil.isMobile(mobilestr)) {
			Toast.makeText(m_context, "手机号码输入有误！", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		CommonMethod.SystemOutLog("--------订购信息----------", null);

		m_context.m_initactivity.m_orderinfo.time = timestr;
		CommonMethod.SystemOutLog("timestr", timestr);
		// pos indexes userChooseList, the same list the spinner shows, so it names the selected
		// user.
		m_context.m_initactivity.m_orderinfo.userid = m_context.m_initactivity.userChooseList.get(pos).getUserId().toString();
		CommonMethod.SystemOutLog("userid", m_context.m_initactivity.m_orderinfo.userid);
		m_context.m_initactivity.m_orderinfo.username = m_context.m_initactivity.userChooseList.get(pos).getNameCn();
		CommonMethod.SystemOutLog("username", m_context.m_initactivity.m_orderinfo.username);
		m_context.m_initactivity.m_orderinfo.usersex = sex;
		CommonMethod.SystemOutLog("usersex", m_context.m_initactivity.m_orderinfo.usersex);
		m_context.m_initactivity.m_orderinfo.mobile = mobilestr;
		CommonMethod.SystemOutLog("mobile", m_context.m_initactivity.m_orderinfo.mobile);

		// Handler case 2006 dismisses this dialog after UpdateGetPayNumber returns. Sending the
		// message moves handling of the result back to the handler's thread.
		m_context.m_dataloaddialog.show();
		new Thread() {

			public void run() {
				m_context.m_initactivity
						.UpdateGetPayNumber(m_context.m_initactivity.m_orderinfo);
				m_context.m_initactivity.handler.sendEmptyMessage(2006);
			}
		}.start();
	}

	/**
	 * Returns the sign from Calendar.compareTo, negative when targettime is earlier. A parse
	 * failure is only logged, and that Calendar keeps the current time.
	 */
	private int CompareDate(String targettime, String comparetime) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(targettime));// 需要比较的时间
			c2.setTime(df.parse(comparetime));
		} catch (ParseException e) {
			CommonMethod.SystemOutLog("格式不正确", null);
		}
		int result = c1.compareTo(c2);
		return result;
	}

	/**
	 * Back closes this screen. Back and Menu are reported as consumed; other keys are not.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isconsumed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			isconsumed = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			isconsumed = true;
			break;
		}
		return isconsumed;
	}

}
