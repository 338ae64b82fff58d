/*
 * Routes clicks and hardware keys for the login-info screen, which forwards its onClick and
 * onKeyDown here. The back view closes the screen. The two change icons each log a marker, then
 * open either the phone-change verification screen or the password-change screen through the
 * holder's go.
 */
package com.garvevo.personalcenter.settings.logininfo.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.settings.logininfo.passwordchange.main.PasswordChangeActivity;
import com.garvevo.personalcenter.settings.logininfo.phonechange.verify.PhoneChangeVerifyActivity;

public class EventActivity 
{
	public LoginInfoActivity m_context = null;
	
	public EventActivity(LoginInfoActivity context)
	{	
		m_context = context;
	}
	
	public void onClick(View view)
	{
		// Any id other than the three listed falls to default and does nothing.
		int id = view.getId();
		switch(id)
		{
			case R.id.logininfo_back:
			{
				m_context.finish();
			};break;
			case R.id.logininfo_phonenumberchangeimg:
			{
				CommonMethod.SystemOutLog("-----------------修改手机号码-----------------", null);
				
				m_context.go(PhoneChangeVerifyActivity.class);
			};break;
			case R.id.logininfo_passwordchangeimg:
			{
				CommonMethod.SystemOutLog("-----------------修改登录密码-----------------", null);
				
				m_context.go(PasswordChangeActivity.class);
			};break;
			default:break;
		}
	
	}

	/**
	 * Back and Menu are reported as handled, and Back just finishes the screen; other keys
	 * are reported as not handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_BACK:
			{
				m_context.finish();
			};return true;
				
			case KeyEvent.KEYCODE_MENU:
			{
				
			};return true;
			default:; return false;
		}
	}
	
	
}
