/*
 * Sets up the add-relative screen. The constructor finds the sex group and birthday view, fills
 * the birthday with today's date, and binds back, birthday and finish clicks to the activity. It
 * also holds AddRelUser, which stores the server's answer in result. Its handler turns that answer
 * into a toast when message 4003 arrives.
 */
package com.garvevo.personalcenter.usercenter.myfriends.add;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InitActivity {
	public AddFriendsActivity m_context = null;

	public RadioGroup m_sexgroup = null;
	public TextView m_birthday = null;
	public String result = null;

	public InitActivity(AddFriendsActivity context) {
		m_context = context;
		
		// InitData runs first because EventActivity later reads m_sexgroup and m_birthday from it.
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
        m_sexgroup = (RadioGroup)m_context.findViewById(R.id.addfriends_sexgroup);
        m_birthday = (TextView)m_context.findViewById(R.id.addfriends_birthday);
        
        Calendar mycalendar=Calendar.getInstance(Locale.CHINA);
        Date mydate=new Date();
        mycalendar.setTime(mydate);
		int year=mycalendar.get(Calendar.YEAR);
		int month=mycalendar.get(Calendar.MONTH);
		int day=mycalendar.get(Calendar.DAY_OF_MONTH);
        // Same unpadded year-month-day form the date picker writes.
        m_birthday.setText(new StringBuilder().append(year).append("-").append((month+1)).append("-").append(day));
	}

	private void InitListener() {
		SetOnClickListener(R.id.addfriends_back);
		SetOnClickListener(R.id.addfriends_birthday);
		SetOnClickListener(R.id.addfriends_finish);
	}

	private void InitAdapter() {
	}

	/**
	 * Links userid to the logged-in user. If the call returns null, result keeps whatever it held
	 * before.
	 */
	public void AddRelUser(String userid){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "addRelUser");
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		param.put("relUserId", userid);
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if(resultMap != null){
			result = (String) resultMap.get("result");
		}
	}
	

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 4003:
				// "success" closes the screen and "repeat" means the relative was already linked.
				// Any other value, null included, shows the failure toast and leaves the screen
				// open.
				if("success".equals(result)){
					Toast.makeText(m_context, "添加成功", Toast.LENGTH_SHORT).show();
					m_context.finish();
				}
				else if("repeat".equals(result)){
					Toast.makeText(m_context, "已经添加过该亲友", Toast.LENGTH_SHORT).show();
				}
				else{
					Toast.makeText(m_context, "添加亲友失败", Toast.LENGTH_SHORT).show();
				}

				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}					
				break;
			default:
				break;
			}
		}
	};
	
	private void SetOnClickListener(int id) {
		final View view = m_context.findViewById(id);
		// A view that is missing or not clickable gets no listener, without any error.
		if (view != null && view.isClickable() == true)
			view.setOnClickListener(m_context);
	}

}
