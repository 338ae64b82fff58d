/*
 * Handles the personal-info screen: picking a birthday, checking the form and saving it. On save
 * the form is read from InitActivity's views and written into a deep copy of the logged-in user.
 * RegAction.updateUser then sends that copy on a worker thread, which stores the reply in result
 * and posts code 4008 to myHandler. Only when the reply is "1" does the handler copy the edited
 * fields back into ApplicationConfig.loginUser, write it to a file and close the screen, so a
 * failed save leaves the shared user untouched.
 */
package com.garvevo.personalcenter.settings.personalinfo;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Event Activity
 *
 */
public class EventActivity {
	
	//Object
	public PersonalInfoActivity m_context=null;
	/**
	 * On save it is set to a copy of ApplicationConfig.loginUser, and the edited fields are written into
	 * that copy before the request is sent.
	 */
	public AmsUser tempuser=new AmsUser();
	//Variable	
	public int year=0;
	/**
	 * Set only by the date listener; month holds the zero-based month the picker reports.
	 */
	public int month=0;
	public int day=0;
	/**
	 * Written by the save thread and read by myHandler after message 4008.
	 */
	public String result=null;
	/**
	 * 构造函数
	 * @param context
	 */
	public EventActivity(PersonalInfoActivity context){
		m_context=context;
	}
	
	public void onClick(View view) {
		int id = view.getId();
		switch(id) { 
		case R.id.personalinfo_back:
			m_context.finish();
			break;
		case R.id.personalinfo_saveinfolayout:
			SavePersonalInfo();
			break;
		case R.id.personalinfo_birthday:
			// The picker always opens on today's date, not on the birthday already shown.
			Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
			Date mydate=new Date();  
			mycalendar.setTime(mydate);  
			// These locals hide the fields of the same names, which stay unchanged until a date is
			// picked.
			int year=mycalendar.get(Calendar.YEAR);
			int month=mycalendar.get(Calendar.MONTH);
			int day=mycalendar.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dpd=new DatePickerDialog(m_context, Datelistener, year, month, day);
			dpd.show();
			break;
		default:
			break;
		}
		
	}
	
	private void SavePersonalInfo(){
		String namestr=m_context.m_initactivity.m_realname.getText().toString().trim();
		
		String nicknamestr=m_context.m_initactivity.m_nickname.getText().toString().trim();
		// An empty nickname is accepted; otherwise its length must be 4 to 20, so "abc" (3) is
		// refused and "abcd" passes. The real name has no check.
		if (nicknamestr.length()>0&&(nicknamestr.length()<4||nicknamestr.length()>20)){
			Toast.makeText(m_context, "昵称长度为4 - 20字符", Toast.LENGTH_SHORT).show();
		}else{
			String sex;
			// Expects a checked button, which InitActivity sets on start; the label "男" maps to
			// sex "1", any other label to "2".
			RadioButton cb =(RadioButton)m_context.findViewById(m_context.m_initactivity.m_sexgroup.getCheckedRadioButtonId());
			if (cb.getText().toString().equals("男")){
				sex="1";
			}else{
				sex="2";
			}
			String birthdaystr=m_context.m_initactivity.m_birthday.getText().toString().trim();
			String provincestr=m_context.m_initactivity.m_province.getText().toString().trim();
			String citystr=m_context.m_initactivity.m_city.getText().toString().trim();
			String areastr=m_context.m_initactivity.m_area.getText().toString().trim();
			String addressstr=m_context.m_initactivity.m_address.getText().toString().trim();
			String emailstr=m_context.m_initactivity.m_email.getText().toString().trim();
			String qqstr=m_context.m_initactivity.m_qq.getText().toString().trim();
			
			// Edits go into a copy so loginUser changes only after the server accepts them.
			tempuser=copyUser(ApplicationConfig.loginUser);
			tempuser.setNameCn(namestr);
			tempuser.setNickName(nicknamestr);
			tempuser.setSex(new BigDecimal(sex));
			tempuser.setBirth(birthdaystr);
			tempuser.setProvince(provincestr);
			tempuser.setCity(citystr);
			tempuser.setArea(areastr);
			tempuser.setHomeAddr(addressstr);
			tempuser.seteMail(emailstr);
			tempuser.setQq(qqstr);
			
			m_context.m_dataloaddialog.show();
			new Thread() {  
	            @Override  
	            public void run() {    
	            	result=RegAction.updateUser(tempuser);
	            	myHandler.sendEmptyMessage(4008);
	            }  
	        }.start();
			
		}
	}
	
	/**
	 * Deep-copies by writing the user through Java serialization into a byte array and reading it
	 * back, so nested objects are copied too; AmsUser and what it holds must be serializable, and
	 * any failure is rethrown as a RuntimeException.
	 */
	private AmsUser copyUser(AmsUser user){
		try {
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			ObjectOutputStream oos=new ObjectOutputStream(bos);
			oos.writeObject(user);
			oos.close();
			ObjectInputStream ois=new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
			return (AmsUser)ois.readObject();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet( DatePicker view,int myyear, 
				 int monthOfYear, 
				 int dayOfMonth) { 
			year = myyear; 
			month = monthOfYear; 
			day = dayOfMonth; 
			//更新日期 
			updateDate(); 
		} 
		//当DatePickerDialog关闭时，更新日期显示 
		private void updateDate() { 
			// The picker's month is zero-based, so one is added; there is no zero padding, so 5
			// March 1990 (month 2) shows as "1990-3-5".
			m_context.m_initactivity.m_birthday.setText(new StringBuilder().append(year).append("-").append((month + 1)).append("-").append(day));
		}
	};
	
	
	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	private Handler myHandler = new Handler(){  
        public void handleMessage(Message msg)   {    
        	super.handleMessage(msg);
        	switch(msg.what){
        	case 4008:
        		// Any reply other than "1", including null, counts as failure and keeps loginUser
        		// as it was.
        		if (result!=null&&result.equals("1")){
        			Toast.makeText(m_context, "个人信息保持成功!", Toast.LENGTH_SHORT).show();
        			// Only these ten fields are copied back; the rest of loginUser, such as the
        			// icon, is left as is.
        			ApplicationConfig.loginUser.setNameCn(tempuser.getNameCn());
        			ApplicationConfig.loginUser.setNickName(tempuser.getNickName());
        			ApplicationConfig.loginUser.setSex(tempuser.getSex());
        			ApplicationConfig.loginUser.setBirth(tempuser.getBirth());
        			ApplicationConfig.loginUser.setProvince(tempuser.getProvince());
        			ApplicationConfig.loginUser.setCity(tempuser.getCity());
        			ApplicationConfig.loginUser.setArea(tempuser.getArea());
        			ApplicationConfig.loginUser.setHomeAddr(tempuser.getHomeAddr());
        			ApplicationConfig.loginUser.seteMail(tempuser.getEMail());
        			ApplicationConfig.loginUser.setQq(tempuser.getQq());
        			CommonMethod.SystemOutLog("NameCn", ApplicationConfig.loginUser.getNameCn());
        			CommonMethod.SystemOutLog("NickName", ApplicationConfig.loginUser.getNickName());
        			CommonMethod.SystemOutLog("Sex", ApplicationConfig.loginUser.getSex());
        			CommonMethod.SystemOutLog("Birth", ApplicationConfig.loginUser.getBirth());
        			CommonMethod.SystemOutLog("Province", ApplicationConfig.loginUser.getProvince());
        			CommonMethod.SystemOutLog("City", ApplicationConfig.loginUser.getCity());
        			CommonMethod.SystemOutLog("Area", ApplicationConfig.loginUser.getArea());
        			CommonMethod.SystemOutLog("HomeAddr", ApplicationConfig.loginUser.getHomeAddr());
        			CommonMethod.SystemOutLog("eMail", ApplicationConfig.loginUser.getEMail());
        			CommonMethod.SystemOutLog("QQ", ApplicationConfig.loginUser.getQq());
        			
        			// Saves the updated user as loginUser.obj under PersonalInfoActivity.filedir.
        			SerializeUtil.saveObject(ApplicationConfig.loginUser, PersonalInfoActivity.filedir+"loginUser.obj");
        			m_context.finish();
        		}else{
        			Toast.makeText(m_context, "个人信息保持失败了，请重试！", Toast.LENGTH_SHORT).show();
        		}
        		// The loading dialog is dismissed on both outcomes.
        		if (m_context.m_dataloaddialog.isShowing()){
        			m_context.m_dataloaddialog.dismiss();
        		}
        		break;
        	default:
        		break;
        	}
        } 
	};
	
	/**
	 * Back finishes the screen, and Back and Menu are reported as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean is=true;
		switch(keyCode){  
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return is;
	    case KeyEvent.KEYCODE_MENU:  
	    	break;  
		default:
			is = false;
		}  
		return is;
	}

}
