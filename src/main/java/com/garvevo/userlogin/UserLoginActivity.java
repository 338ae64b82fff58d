/*
 * Hosts the login layout and, as its own click listener, forwards every click and key press to
 * EventActivity. InitActivity and EventActivity are both built in onCreate.
 */
package com.garvevo.userlogin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class UserLoginActivity extends FontBaseActivity
	implements View.OnClickListener
{
	//初始化类
	public InitActivity m_initactivity = null;
	//事件类
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userlogin);

		//初始化对象
		m_initactivity = new InitActivity(this);
		// InitActivity has to come after setContentView because it finds views by id in this
		// layout.
		m_eventactivity = new EventActivity(this);
		//添加Activity
		ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}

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
		// The EventActivity result is returned as is, so keys it does not list skip the superclass
		// handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
