/*
 * Points-detail screen that shows the mypointsdetail layout and forwards every click and key press
 * to an EventActivity helper. An InitActivity helper attaches this activity as the click listener
 * when the screen is created. Both helpers keep a reference back to this activity.
 */
package com.garvevo.personalcenter.usercenter.mypoints.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 我的积分明细类
 * 
 *
 */
public class MyPointsDetailActivity extends FontBaseActivity implements View.OnClickListener
{	
	//数据初始化类实例对象
	public InitActivity m_initactivity = null;
	
	//事件处理类实例对象
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mypointsdetail);
		// InitActivity looks views up in the layout set on the line above, so it must be built
		// after setContentView.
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
	
	/**
	 * Overriding go here makes it callable from classes in this package; the work itself stays in
	 * the base class.
	 */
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
		// Returns true only for back and menu; super.onKeyDown is not called for any key.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
