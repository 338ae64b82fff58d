/*
 * Hosts the topic screen. onCreate sets the topic layout, lets InitActivity wire the back view,
 * creates the EventActivity that then receives every forwarded click and key press, and registers
 * with ExitApplication.
 */
package com.garvevo.personalcenter.usercenter.myattention.topic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 功能描述:关注的话题
 */
public class TopicActivity extends FontBaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	
	public EventActivity  m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must come before InitActivity, which looks up the back view in this layout.
		this.setContentView(R.layout.topic);
		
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
