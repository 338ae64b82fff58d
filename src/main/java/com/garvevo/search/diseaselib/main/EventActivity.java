/*
 * Handles events for the disease list screen. A tapped row selects an illness for the info screen
 * and then opens that screen. Both the back button and the back key close the list.
 */
package com.garvevo.search.diseaselib.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.myl.R;
import com.garvevo.search.diseaselib.info.DiseaseLibInfoActivity;

public class EventActivity {
	public DiseaseLibActivity m_context = null;
	
	public EventActivity(DiseaseLibActivity context) {
		m_context = context;
	}
	
	public void onClick(View view) {
		int id = view.getId();
		
		switch(id) {
		case R.id.diseaselib_back:
			m_context.finish();
			
			break;
		}
	}
	
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// The position indexes m_illnesslist directly. This works because InitIllnessAdapter
		// builds one row per illness in list order, so row 2 is element 2.
		com.garvevo.search.diseaselib.info.InitActivity.illness = m_context.m_initactivity.m_illnesslist.get(position);
		
		m_context.go(DiseaseLibInfoActivity.class);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			m_context.finish();
			
			break;
		case KeyEvent.KEYCODE_MENU:
			
			break;
		default:
			result = false;
		}
	
		return result;
	}

}
