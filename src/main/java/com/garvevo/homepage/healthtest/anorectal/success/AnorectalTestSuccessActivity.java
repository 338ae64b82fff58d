/*
 * Shows the anorectal self-check result screen. onCreate inflates the layout, then builds
 * InitActivity, which fills the result text and registers this activity as click listener, and
 * then EventActivity, which decides what clicks and keys do. onClick and onKeyDown only forward to
 * EventActivity. The activity also registers itself with ExitApplication.
 */
package com.garvevo.homepage.healthtest.anorectal.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class AnorectalTestSuccessActivity extends FontBaseActivity implements
		View.OnClickListener {
	
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because InitActivity's constructor looks up views by id in
		// it.
		setContentView(R.layout.anorectaltestsuccess);
		
		m_initactivity = new InitActivity(this);
		// Clicks are dispatched only after onCreate returns, so m_eventactivity is already set
		// when the first onClick forwards to it.
		m_eventactivity = new EventActivity(this);
		
		// 向ExitApplication中添加Activity用于后台关闭程序。
		ExitApplication.getInstance().addActivity(AnorectalTestSuccessActivity.this);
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
	
	// 跳转函数
	@Override
	protected void go(Class des) {
		super.go(des);
	}
	
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity returns true only for back and menu; other keys reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
