package com.garvevo.personalcenter.usercenter.myreminder.detail;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity {

	public MyReminderDetailActivity m_context = null;
	
	public EventActivity(MyReminderDetailActivity context) {
		m_context = context;
	}
	
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.myreminderdetail_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// isDown starts false and only the listed keys set it, so other keys are left to the
		// system.
		boolean isDown=false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			isDown=true;
			break;

		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			isDown=true;
			break;
			
		default:
			break;
		}
		return isDown;
	 }
	
}
