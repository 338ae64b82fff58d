/*
 * Login-info screen whose onCreate sets the layout, then builds the view helper and then the event
 * helper. Each onResume shows the masked phone number in that helper's text view. Clicks and keys
 * go to the event helper, and the static instance lets the password-change flow close this screen.
 */
package com.garvevo.personalcenter.settings.logininfo.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

public class LoginInfoActivity extends FontBaseActivity implements View.OnClickListener 
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	public static LoginInfoActivity  instance=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logininfo);
		
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance=this;
		ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() 
	{
		// Cleared only while it still points to this object, so destroying an older screen does
		// not wipe a newer one's reference.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		String mobile = ApplicationConfig.loginUser.getMobile();
		// Mask the middle digits of the phone number
		mobile = mobile.substring(0, 3)+"*****"+ mobile.substring(8, mobile.length());
		CommonMethod.SystemOutLog("mobile", mobile);
		m_initactivity.m_phonenumber.setText(mobile);
	}
	
	@Override
	protected void go(Class des) 
	{
		super.go(des);
	}
	
	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
