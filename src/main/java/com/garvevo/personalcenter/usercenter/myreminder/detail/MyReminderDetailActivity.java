/*
 * Hosts the reminder detail screen and hands setup and input to two helper objects. onCreate sets
 * the layout, then builds InitActivity to fill the views and EventActivity for input, and
 * registers the activity with ExitApplication's shared instance. onClick and onKeyDown only
 * forward to the event helper.
 */
package com.garvevo.personalcenter.usercenter.myreminder.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class MyReminderDetailActivity extends FontBaseActivity implements View.OnClickListener{
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before InitActivity is built, because its constructor looks views
		// up with findViewById.
		setContentView(R.layout.myreminderdetail);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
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

	@Override
	protected void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	 }
	
}
