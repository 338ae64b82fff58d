/*
 * Hosts the phone-consultation list screen. onCreate sets the layout, then builds InitActivity,
 * whose construction starts the background load and attaches click listeners, then builds
 * EventActivity, and then registers with ExitApplication.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.phone;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class PhoneActivity extends FontBaseActivity implements View.OnClickListener{
	public InitActivity 				m_initactivity		= null;
	public EventActivity				m_eventactivity		= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone);
		// Building InitActivity shows m_dataloaddialog and starts the load thread, so the layout
		// must already be set by this point.
		m_initactivity	= new InitActivity(this);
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
	@SuppressWarnings("unchecked")
	protected void go(Class nextClass) {
		super.go(nextClass);
	}
	
	/**
	 * All clicks go to EventActivity, which handles only the back button.
	 */
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key handling is fully delegated, and the handler reports Back and Menu as consumed.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
