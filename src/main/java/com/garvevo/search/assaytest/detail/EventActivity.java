/*
 * Handles input on the assay detail screen: the back view and the hardware back key both finish
 * the activity.
 */
package com.garvevo.search.assaytest.detail;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity {

	public AssayDetailActivity m_context = null;
	
	public EventActivity(AssayDetailActivity context) {
		m_context = context;
	}
	
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.assaydetail_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// isDown starts false, so only the keys handled below are reported as handled.
		boolean isDown=false;
		switch (keyCode) {
		// Menu is reported as handled without doing anything.
		case KeyEvent.KEYCODE_MENU:
			isDown=true;
			break;

		// Back finishes the activity and returns true, so the default back handling does not also
		// run.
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
