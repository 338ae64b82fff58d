package com.garvevo.healthy.customized.payinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * Pay page of a health package: product, price, the pay address and the pay control. View setup
 * is in InitActivity; clicks and keys go to EventActivity.
 */
public class CustomizedPayInfoActivity extends FontBaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate, so the success screen can finish this one through it.
	 */
	public static CustomizedPayInfoActivity instance = null;

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before InitActivity is built, because InitActivity looks up its
		// views.
		this.setContentView(R.layout.customizedpayinfo);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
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
