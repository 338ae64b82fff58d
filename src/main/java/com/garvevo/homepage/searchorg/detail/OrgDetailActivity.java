/*
 * Hosts the organization detail screen: onCreate builds the view helper, which reads the selected
 * organization and starts loading, then the event helper that receives every click and key press
 * forwarded from here.
 */
package com.garvevo.homepage.searchorg.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class OrgDetailActivity extends FontBaseActivity implements
		View.OnClickListener {

	public static OrgDetailActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orgdetail);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		// Published only after both helpers exist; onDestroy clears it only while it still points
		// to this activity, so a newer instance is not dropped.
		instance=this;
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
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	// 跳转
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
