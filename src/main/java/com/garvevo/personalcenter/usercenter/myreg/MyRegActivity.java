/*
 * My-registration screen that sets the myreg layout and then builds an InitActivity helper. That
 * helper binds this activity as click listener and starts loading registration orders. An
 * EventActivity helper then receives every click and key press forwarded from here.
 */
package com.garvevo.personalcenter.usercenter.myreg;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 我的挂号主类
 * 
 *
 */
public class MyRegActivity extends FontBaseActivity implements View.OnClickListener
{	
	//数据初始化类实例对象
	public InitActivity m_initactivity = null;
	
	//事件处理类实例对象
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.myreg);
		// InitActivity finds views and shows m_dataloaddialog, so both the layout and that dialog
		// must be ready before this line.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		//将该activity放入在管理中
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
	
	//监听
	@Override
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}
	
	/**
	 * 按键事件处理
	 * 
	 * @param keyCode
	 * @param event
	 * 
	 * @return
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and menu return true; other keys return false and super.onKeyDown is never called.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
