/*
 * Handles input on the assay list screen: the back view and the back key finish it, menu is
 * swallowed, and tapping a row opens the detail screen. The chosen record is passed through a
 * static field, not through the intent.
 */
package com.garvevo.search.assaytest.listinfo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.myl.R;
import com.garvevo.search.assaytest.detail.AssayDetailActivity;

public class EventActivity {

	public AssayListInfoActivity m_context = null;
	
	public EventActivity(AssayListInfoActivity context) {
		m_context = context;
	}
	
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.assaylistinfo_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The position indexes m_checklist directly, which matches the adapter because it built
		// one row per entry in the same order. The record goes into the detail InitActivity's
		// static field, which that class's constructor reads.
		com.garvevo.search.assaytest.detail.InitActivity.m_checklistitem = m_context.m_initactivity.m_checklist.get(position);
		m_context.go(AssayDetailActivity.class);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// isDown starts false, so only the keys handled below are reported as handled.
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
