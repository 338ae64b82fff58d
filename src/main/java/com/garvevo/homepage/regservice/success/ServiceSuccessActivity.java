/*
 * Activity shown when a registration succeeds. It hands view setup to InitActivity and all click
 * and key events to EventActivity, and registers itself with ExitApplication.
 */
package com.garvevo.homepage.regservice.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class ServiceSuccessActivity extends FontBaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because InitActivity looks up its views by id.
		setContentView(R.layout.servicesuccess);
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
	//OnClick
	@Override
	public void onClick(View v) {
		// Clicks arrive here because InitActivity sets this activity as the go-home view's
		// listener.
		m_eventactivity.onClick(v);
	}
	//KeyDown
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
