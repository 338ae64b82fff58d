/*
 * Shows the seek layout and hands the screen's work to two helpers, InitActivity and
 * EventActivity, both built with this activity. Click, list item click and key events are all
 * forwarded to the EventActivity helper, so it must exist before any of them arrive. The static
 * instance field points to the live screen, and the activity is registered with ExitApplication.
 */
package com.garvevo.homepage.seek;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class SeekActivity extends FontBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	public static  SeekActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seek);
		// Both helpers are built after setContentView, so the seek layout's views already exist
		// when they are constructed.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
		ExitApplication.getInstance().addActivity(this);
		
	}

	@Override
	protected void onDestroy() {
		// The static reference is cleared only if it still points here, so a newer instance
		// created before this one is destroyed keeps its reference.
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
