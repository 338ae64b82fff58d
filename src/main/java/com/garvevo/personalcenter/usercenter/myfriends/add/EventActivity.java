/*
 * Handles events on the add-relative screen. These are back, the birthday picker and the finish
 * button. On finish, AddFriends checks the form and, on a worker thread, asks RegAction.ckUser
 * whether a matching user exists. Back on the UI thread, it either offers to fill the form from
 * that user, or creates a new user and links it through InitActivity.AddRelUser. The outcome
 * reaches InitActivity's handler as message 4003. The picked date is shared between the date
 * listener and the birthday view, and relUser and resultampUser are shared with the worker
 * threads.
 */
package com.garvevo.personalcenter.usercenter.myfriends.add;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.ValUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventActivity {

	public AddFriendsActivity m_context = null;
	
	/**
	 * One instance, filled in only when no existing user is found and then passed to addUser.
	 */
	public AmsUser relUser = new AmsUser();
	/**
	 * Set on the create thread to what RegAction.addUser returns.
	 */
	public AmsUser resultampUser = null;
	
	/**
	 * The date last chosen in the picker. The month is kept zero-based, as DatePickerDialog
	 * reports it.
	 */
	public int year = 0;
	public int month = 0;
	public int day = 0;
	
	public EventActivity(AddFriendsActivity context){
		m_context = context;
	}
	
	public void onClick(View view){
		int id = view.getId();
		switch(id){
			case R.id.addfriends_back:
				m_context.finish();
			break;
			case R.id.addfriends_birthday:
		        // The picker always opens on today's date, not on the date already shown. These
		        // locals shadow the fields, and Calendar.MONTH is zero-based as the dialog
		        // expects.
		        Calendar mycalendar=Calendar.getInstance(Locale.CHINA);
		        Date mydate=new Date();
		        mycalendar.setTime(mydate);
				int year=mycalendar.get(Calendar.YEAR);
				int month=mycalendar.get(Calendar.MONTH);
				int day=mycalendar.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd=new DatePickerDialog(m_context, Datelistener, year, month, day);
				dpd.show();
			break;
			case R.id.addfriends_finish:
				AddFriends();
			break;
		}		
	}
	
	/**
	 * Saves the picked date and writes it to the birthday view as year-month-day. The month gets 1
	 * added and nothing is zero-padded, so month index 0 and day 5 show as "1" and "5".
	 */
	private DatePickerDialog.OnDateSetListener Datelistener=new DatePickerDialog.OnDateSetListener(){
        @Override  
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,int dayOfMonth) {
            year = myyear;  
            month = monthOfYear;  
            day = dayOfMonth;  
            updateDate();  
        }
        private void updateDate() {
            m_context.m_initactivity.m_birthday.setText(new StringBuilder().append(year).append("-").append((month+1)).append("-").append(day));  
        }
	};	
	
	/**
	 * Each check below stops at the first missing or bad field and shows a toast, so nothing is
	 * sent until name, phone and relationship are all present.
	 */
	private void AddFriends(){
		final EditText name = (EditText)m_context.findViewById(R.id.addfriends_realname);
		if(name.getText()==null || name.getText().toString().length()<1 || name.getText().toString().equals("")){
			Toast.makeText(m_context, "请输入亲友姓名", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The sex code comes from the checked button's text. "男" gives "1" and any other text
		// gives "2".
		RadioButton radioButton = (RadioButton)m_context.findViewById(m_context.m_initactivity.m_sexgroup.getCheckedRadioButtonId());
		// These are kept final so the confirm dialog can tick the found user's sex.
		final RadioButton manradioButton = (RadioButton)m_context.findViewById(R.id.addfriends_sexman);
		final RadioButton womanradioButton = (RadioButton)m_context.findViewById(R.id.addfriends_sexwoman);
		
		String sex = "";
		if(radioButton.getText().toString().equals("男"))
			sex = "1";
		else
			sex = "2";
		
		final EditText phonenumber = (EditText)m_context.findViewById(R.id.addfriends_phonenumber);
		if(phonenumber.getText()==null || phonenumber.getText().toString().length()<1 || phonenumber.getText().toString().equals("")){
			Toast.makeText(m_context, "请输入亲友的手机号码", Toast.LENGTH_SHORT).show();
			return;
		}
		else{
			// Runs only after the number is known to be non-empty.
			if(!ValUtil.isMobile(phonenumber.getText().toString())){
				Toast.makeText(m_context, "手机号码填写有误！", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		EditText relationship = (EditText)m_context.findViewById(R.id.addfriends_relationship);
		if(relationship.getText()==null || relationship.getText().toString().length()<1 || relationship.getText().toString().equals("")){
			Toast.makeText(m_context, "请输入亲友的身份", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The lookup sends birth text as shown, sex and mobile. The name is not part of it.
		AmsUser u = new AmsUser();
		u.setBirth(m_context.m_initactivity.m_birthday.getText().toString());
		u.setSex(new BigDecimal(sex));
		u.setMobile(phonenumber.getText().toString());
		// The network call runs off the UI thread. Its result is handed back with runOnUiThread,
		// because the dialog and the views must be touched there.
		new Thread() {
			public void run() {
				final AmsUser fu = RegAction.ckUser(u);
				m_context.runOnUiThread(new Runnable() {
					public void run() {
						if(fu != null){ // 已经注册,续写信息
							// Confirming only copies the found user's data into the form. Nothing
							// is added until finish is tapped again.
							AlertDialog.Builder confirmDialog = new AlertDialog.Builder(m_context);
							confirmDialog.setTitle("添加亲友");
							confirmDialog.setMessage("您输入的亲友被"+fu.getNameCn()+"占用了，是否直接读取他的信息");
							confirmDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
					                dialog.cancel();  
									name.setText(fu.getNameCn());
									// Sex "1" ticks the man button and any other value ticks the
									// woman button.
									if(fu.getSex().toString().equals("1")){
										manradioButton.setChecked(true);
										womanradioButton.setChecked(false);
									}
									else{
										manradioButton.setChecked(false);
										womanradioButton.setChecked(true);
									}
									m_context.m_initactivity.m_birthday.setText(fu.getBirth());
									// The phone field is overwritten only when the found user has
									// a mobile.
									if(fu.getMobile() != null)
										phonenumber.setText(fu.getMobile());
								}
							});
							confirmDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
					                dialog.cancel();  
								}
							});
							confirmDialog.show();
						}
						else{ // 未注册
							// Name, mobile, birth date and sex are copied into relUser. The new user is created
							// with isActive "0", status "C" and user type 1.
							relUser.setNameCn(name.getText().toString());
							relUser.setMobile(phonenumber.getText().toString());
							relUser.setBirth(u.getBirth());
							relUser.setSex(u.getSex());
							relUser.setIsActive("0");
							relUser.setStatus("C");
							relUser.setUserTypeId(new BigDecimal(1));
			
							// The new user is created and linked on a worker thread. The link outcome goes
							// through InitActivity's handler as message 4003, which shows the toast.
							new Thread(){
								@Override
								public void run() {
									resultampUser = new AmsUser();
									resultampUser = RegAction.addUser(relUser);
					
									CommonMethod.SystemOutLog("resultamsUser", resultampUser);
									CommonMethod.SystemOutLog("resultamsUser.userid", resultampUser.getUserId().toString());
									CommonMethod.SystemOutLog("loginUser.UserId", ApplicationConfig.loginUser.getUserId().toString());
					
									// AddRelUser runs on this same thread and stores its result
									// before 4003 is sent, so the handler reads the result of this
									// call.
									m_context.m_initactivity.AddRelUser(resultampUser.getUserId().toString());
									m_context.m_initactivity.handler.sendEmptyMessage(4003);
								}}.start();		
						}
					}
				});
			}
		}.start();
		
	}
	
	/**
	 * Menu and back are consumed. Menu does nothing, back closes the screen, and other keys are
	 * left to the system.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
        switch(keyCode){
        case KeyEvent.KEYCODE_MENU:
            return true;
        case KeyEvent.KEYCODE_BACK:
        	m_context.finish();
            return true;
        }
		return false;
	}
	
}
