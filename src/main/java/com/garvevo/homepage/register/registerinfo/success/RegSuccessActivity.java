/*
 * Shows the registration-success layout and passes its work to two helpers: InitActivity attaches
 * the click listener, and EventActivity handles the clicks and key presses this activity forwards
 * to it. setContentView must come before InitActivity is created, because InitActivity calls
 * findViewById.
 */
package com.garvevo.homepage.register.registerinfo.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class RegSuccessActivity extends FontBaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null; 
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		//初始化界面
		setContentView(R.layout.regsuccess);
		//初始化Activity
		m_initactivity = new InitActivity(this);
		//初始化事件
		m_eventactivity = new EventActivity(this);
		//将Activity添加到Activity管理
		ExitApplication.getInstance().addActivity(this);
	}
	
	/**
	 * These lifecycle overrides only call super.
	 */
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
	
	/**
	 * Redeclaring this protected method in this package lets EventActivity call m_context.go from
	 * the same package.
	 */
	@Override
	protected void go(Class des) 
	{
		super.go(des);
	}
	
	@Override
	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// The helper's return value decides whether the key counts as handled.
		return m_eventactivity.onKeyDown(keyCode,event);
	}
}
