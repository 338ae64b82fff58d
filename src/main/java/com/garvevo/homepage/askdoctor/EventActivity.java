/*
 * Receives the clicks and key presses that AskDoctorActivity forwards, closing the page or opening
 * the expert or interrogation screen through the activity's go.
 */
package com.garvevo.homepage.askdoctor;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.expert.ExpertActivity;
import com.garvevo.homepage.interrogate.main.InterrogateActivity;
import com.garvevo.myl.R;

public class EventActivity {
	public AskDoctorActivity m_context = null;

	public EventActivity(AskDoctorActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		// Ids without a case are ignored; each case id is one InitActivity registers.
		switch (view.getId()) {
		case R.id.askdoctor_back:
			m_context.finish();
			break;
		case R.id.askdoctor_expertlayout://专家咨询
			m_context.go(ExpertActivity.class);
			break;
		case R.id.askdoctor_interrogatelayout://在线问诊
			m_context.go(InterrogateActivity.class);
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page; Back and Menu count as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			m_context.finish();
		}
		// Any other key returns false, which Android takes as not handled.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}
}
