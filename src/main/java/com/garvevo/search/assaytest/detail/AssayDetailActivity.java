/*
 * Hosts the assay detail screen and hands setup to InitActivity and click and key handling to
 * EventActivity. onCreate sets the layout first, builds both helpers in that order and registers
 * the activity with ExitApplication. onClick and onKeyDown only forward to the event helper.
 */
package com.garvevo.search.assaytest.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class AssayDetailActivity extends FontBaseActivity implements View.OnClickListener{
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set before InitActivity is built, because its constructor finds views, shows the loading
		// dialog and starts the fetch.
		setContentView(R.layout.assaydetail);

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
