/*
 * Hosts the friends-group screen and splits its work between two helpers that each hold a
 * reference to it. InitActivity wires up the clickable views, and EventActivity decides what each
 * click and key press does. The activity is itself the click listener, so every registered view
 * reaches onClick here, which only forwards to the event helper.
 */
package com.garvevo.search.friendsgroup;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class FriendsGroupActivity extends FontBaseActivity implements View.OnClickListener{
	
	/**
	 * 初始化
	 */
	public InitActivity m_initactivity = null;
	
	/**
	 * 事件
	 */
	public EventActivity m_eventactivity = null;
	
	/**
	 * Init Function -----------------------------------------------------------------------------------------------
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before InitActivity runs, because that helper finds views by ID.
		// Before this call the lookups return null and no listener is attached.
		this.setContentView(R.layout.friendsgroup);
		
		//初始化
		m_initactivity = new InitActivity(this);	
		m_eventactivity = new EventActivity(this);
		
		//把当前这个页面加入到任务栈中
		ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();	
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
	}

	/**
	 * Another Function ------------------------------------------------------------------------------------------
	 */
	@Override
	protected void go(Class des) {
		super.go(des);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	/**
	 * 手机按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode,event);
	}
}
