/*
 * Builds the health-test screen: the layout is set first, then InitActivity fills the prompts and
 * registers this activity as click listener, and then EventActivity is created to receive
 * forwarded clicks and keys. Each instance is also stored in the static instance field and
 * registered with ExitApplication.
 */
package com.garvevo.homepage.healthtest;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class HealthTestActivity extends FontBaseActivity implements View.OnClickListener {
	/**
	 * Static handle to the most recently created screen, assigned in onCreate.
	 */
	public static HealthTestActivity	instance			= null;
	public InitActivity					m_initactivity		= null;
	public EventActivity				m_eventactivity		= null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.healthtest);
		// Must follow setContentView, because InitActivity looks up views by id in this layout.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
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
		// Clicks from every view InitActivity wired arrive here and go to EventActivity.
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key goes through EventActivity, which consumes only back and menu.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
