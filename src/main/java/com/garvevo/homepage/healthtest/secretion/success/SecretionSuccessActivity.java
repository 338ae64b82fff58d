/*
 * Activity for the secretion test success screen. It sets the layout, then builds InitActivity to
 * fill and wire the views and EventActivity to act on them, and registers itself with
 * ExitApplication. Clicks and key presses are passed straight to EventActivity.
 */
package com.garvevo.homepage.healthtest.secretion.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class SecretionSuccessActivity extends FontBaseActivity implements
		View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secretiontestsuccess);
		// This must follow setContentView, because InitActivity looks up views from the layout at
		// construction.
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
		// Returns EventActivity's answer without calling super, so back and menu never reach the
		// default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
