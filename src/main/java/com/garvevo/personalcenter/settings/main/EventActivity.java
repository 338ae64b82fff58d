/*
 * Routes clicks on the settings screen: back closes it, the login-info and personal-info rows open
 * those screens, and the logout row passes the activity to RegUtil.logout.
 */
package com.garvevo.personalcenter.settings.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.settings.logininfo.main.LoginInfoActivity;
import com.garvevo.personalcenter.settings.personalinfo.PersonalInfoActivity;
import com.garvevo.util.RegUtil;

public class EventActivity {
	//Object
	public SettingsActivity m_context=null;
	/**
	 * 构造函数
	 * @param context
	 */
	public EventActivity(SettingsActivity context){
		m_context=context;
	}
	
	/**
	 * Each handled row first writes a marker line through CommonMethod.SystemOutLog; unknown ids
	 * do nothing.
	 */
	public void onClick(View view) {
		int id = view.getId();
		switch(id) { 
		case R.id.settings_back:
			m_context.finish();
			break;
		case R.id.settings_logininfolayout:
			CommonMethod.SystemOutLog("-----------------登录信息-----------------", null);
			m_context.go(LoginInfoActivity.class);
			break;
		case R.id.settings_personalinfolayout:
			CommonMethod.SystemOutLog("-----------------个人信息-----------------", null);
			m_context.go(PersonalInfoActivity.class);
			break;
		case R.id.settings_loginoutlayout:
			CommonMethod.SystemOutLog("-----------------退出登录-----------------", null);
			RegUtil.logout(m_context);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Back finishes the screen, and Back and Menu are reported as handled, so default key
	 * handling does not run for them.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean is=true;
		switch(keyCode){  
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return is;
	    case KeyEvent.KEYCODE_MENU:  
	    	break;  
		// Any key but Back and Menu returns false so the system handles it.
		default:
			is = false;
		}  
		return is;
	}

}
