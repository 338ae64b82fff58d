/*
 * Hosts the self-test history screen. onCreate sets the layout and then builds two helpers:
 * InitActivity, which starts loading records and wires the back button to this activity, and
 * EventActivity, which handles those clicks and the key presses. The layout must be set first
 * because InitActivity looks up its views while it is being constructed.
 */
package com.garvevo.personalcenter.healthrecord.selftest;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class SelfTestActivity extends FontBaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selftest);
		
		m_initactivity = new InitActivity(SelfTestActivity.this);
		
		// Created after InitActivity; the listener set there only reaches m_eventactivity on later
		// clicks.
		m_eventactivity = new EventActivity(this);
		ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy()
	{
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
	}
	
	@Override
	protected void go(Class des)
	{
		super.go(des);
	}
	
	@Override
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
