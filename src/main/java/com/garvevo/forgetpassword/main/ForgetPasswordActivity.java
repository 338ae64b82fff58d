/*
 * Activity for the forgot-password layout. It hands listener wiring to InitActivity and click and
 * key handling to EventActivity. It also publishes itself in the static instance so the reset
 * screen can finish it after a successful reset.
 */
package com.garvevo.forgetpassword.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class ForgetPasswordActivity extends FontBaseActivity implements
		View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	public static ForgetPasswordActivity instance = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpassword);

		// InitActivity sets this activity as the click listener. onClick forwards to
		// m_eventactivity, which exists before any click can be dispatched.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		instance = this;
		ExitApplication.getInstance().addActivity(this);

	}

	@Override
	protected void onDestroy() {
		// Cleared only if it still points here, so a newer instance is not wiped.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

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
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
