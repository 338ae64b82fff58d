/*
 * Activity that shows one news article. onCreate sets the layout first, then builds InitActivity,
 * which fills the views and routes their clicks back to this activity. It then builds
 * EventActivity, to which every click and key press is forwarded. Both helpers keep a reference to
 * this activity and call finish and findViewById on it.
 */
package com.garvevo.search.news.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class NewsDetailActivity extends FontBaseActivity implements View.OnClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsdetail);
		// InitActivity must follow setContentView, since it finds views by id. EventActivity is
		// created in the same onCreate, so it exists before any click can arrive.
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
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key goes through EventActivity. Keys other than Back and Menu return false there
		// and reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
