/*
 * Activity for the topic-posting screen. It sets the layout, builds InitActivity to wire the
 * buttons and EventActivity to handle events and posting, and registers itself with
 * ExitApplication. Clicks and key presses go straight to EventActivity.
 */
package com.garvevo.homepage.interrogate.issue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class IssueActivity extends FontBaseActivity implements View.OnClickListener {
	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.issue);
		// Must follow setContentView so that the back and submit views can be found.
		m_initactivity = new InitActivity(this);
		// Building EventActivity here on the main thread creates its Handler, so the post result
		// is handled on the main thread.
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
		// EventActivity returns true for back and menu only.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	


}
