/*
 * Screen whose submit button closes the customized-order screens and opens RegClientMain. It
 * inflates its layout and then hands view setup to InitActivity and input handling to
 * EventActivity, both built with this activity as context. Every click and key press is forwarded
 * to m_eventactivity.
 */
package com.garvevo.healthy.customized.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class CustomizedSuccessActivity extends FontBaseActivity implements
		View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.customizedsuccess);
		// InitActivity calls findViewById in its constructor, so it must come after
		// setContentView. It binds clicks to this activity, which forwards them to
		// m_eventactivity.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		// Adds this activity to the list kept by the ExitApplication singleton.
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

	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	/**
	 * Every key goes to EventActivity, which reports back and menu as consumed, so back does not
	 * leave this screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
