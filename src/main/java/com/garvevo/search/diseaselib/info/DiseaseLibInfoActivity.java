/*
 * Shows the details of one disease: its name and its HTML description. onCreate sets the layout
 * first, because the InitActivity helper looks up views in it. InitActivity fills those views from
 * the static InitActivity.illness and makes this activity the click listener for the buttons.
 * Clicks and key presses are then passed to the EventActivity helper, and the activity is
 * registered with ExitApplication.
 */
package com.garvevo.search.diseaselib.info;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class DiseaseLibInfoActivity extends FontBaseActivity implements OnClickListener{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diseaselibinfo);
		// The helper runs findViewById on this activity straight away, so setContentView must come
		// first or every lookup returns null.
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

	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
