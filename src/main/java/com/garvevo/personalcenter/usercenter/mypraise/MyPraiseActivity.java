/*
 * My-praise screen that sets the mypraise layout and has an InitActivity helper bind this activity
 * to its clickable views. Every click and key press is passed to an EventActivity helper, which
 * switches between the article and answer tabs or closes the screen.
 */
package com.garvevo.personalcenter.usercenter.mypraise;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 我的赞主类
 * 
 *
 */
public class MyPraiseActivity extends FontBaseActivity implements View.OnClickListener
{	
	//数据初始化类实例对象
	public InitActivity m_initactivity = null;
	
	//事件处理类实例对象
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mypraise);
		// Must come after setContentView, because InitActivity looks views up in that layout.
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
		// Back and menu return true; other keys return false without reaching super.onKeyDown.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
