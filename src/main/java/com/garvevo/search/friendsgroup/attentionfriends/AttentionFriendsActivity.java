/*
 * Hosts the attention-friends screen that the friends group opens. InitActivity attaches this
 * activity as click listener to the back view, and EventActivity handles the resulting clicks and
 * the hardware keys. Both helpers hold this activity and are built in onCreate, and the activity
 * is registered through addActivity on ExitApplication's shared instance.
 */
package com.garvevo.search.friendsgroup.attentionfriends;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class AttentionFriendsActivity extends FontBaseActivity implements View.OnClickListener{
	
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
		// Set before the helpers are built, because InitActivity looks up its views by ID straight
		// away.
		this.setContentView(R.layout.attentionfriends);
		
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
