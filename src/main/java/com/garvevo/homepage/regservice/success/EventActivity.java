/*
 * Handles clicks and keys for the registration-success screen, which forwards its onClick and
 * onKeyDown here. The go-home button closes any open registration activity and this screen, then
 * opens RegClientMain; Back closes the screen and Menu is swallowed.
 */
package com.garvevo.homepage.regservice.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.regservice.main.RegServiceActivity;
import com.garvevo.myl.R;

public class EventActivity {

	public ServiceSuccessActivity m_context = null;
	
	public EventActivity(ServiceSuccessActivity context) {
		m_context = context;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.servicesuccess_gohomepagelayout:
			// instance is a static field, so it is checked for null before it is finished.
			if (RegServiceActivity.instance != null) {
				RegServiceActivity.instance.finish();
			}
			m_context.finish();
			m_context.go(RegClientMain.class);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only Menu and Back return true; other keys reach default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break; 
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			flag = true;
			break; 
		}
		return flag;
	}
}
