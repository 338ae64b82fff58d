/*
 * Hosts the personal info screen: onCreate loads the personalinfo layout, builds an InitActivity
 * and an EventActivity around this activity, and registers it with ExitApplication. Clicks and key
 * presses are forwarded unchanged to the EventActivity, so both handlers depend on onCreate having
 * run first.
 */
package com.garvevo.personalcenter.settings.personalinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 功能描述：个人信息
 */
public class PersonalInfoActivity extends FontBaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	
	public EventActivity  m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.personalinfo);
		
		m_initactivity = new InitActivity(this);
		
		m_eventactivity = new EventActivity(this);
		
		ExitApplication.getInstance().addActivity(this); 
	}

	protected void onDestroy()
	{
		super.onDestroy();
	}

	protected void onStop()
	{
		super.onStop();
	}
	
	protected void onResume()
	{
		super.onResume();
	}
	
	/**
	 * Redeclared as protected so classes in this package can call go on this activity.
	 */
	protected void go(Class des)
	{
		super.go(des);
	}
	
	public void onClick(View v) 
	{
		m_eventactivity.onClick(v);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
