/*
 * Routes clicks and key presses for the history-records menu screen, which HisRecordsMainActivity
 * forwards here. The back button closes that screen, and each of the two layout rows writes a log
 * line and then opens LightActivity or PhoneActivity through the activity's go method.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.healthrecord.hisrecords.light.LightActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.phone.PhoneActivity;

public class EventActivity {
	public HisRecordsMainActivity m_context		= null;
	
	public EventActivity(HisRecordsMainActivity context){
	 m_context		= context;
	}
	
	/**
	 * Dispatches on the view id. Only the three ids registered in InitActivity.InitListener can
	 * arrive here, and any other id falls to default and does nothing.
	 */
	public void onClick(View v) {
		int id	= v.getId();
		switch (id) {
			case R.id.hisrecordsmain_back:
				m_context.finish();
				break;
				
			case R.id.hisrecordsmain_lightlayout:
				CommonMethod.SystemOutLog("-------------图文咨询--------------", null);
				m_context.go(LightActivity.class);
				break;
				
			case R.id.hisrecordsmain_phonelayout:
				CommonMethod.SystemOutLog("-------------电话咨询--------------", null);
				m_context.go(PhoneActivity.class);
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * Returns true only for Back and Menu, so other keys fall to default handling. Back closes the
	 * screen, and Menu is swallowed with no action.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts false so that keys other than Back and Menu are reported as not consumed.
		boolean result = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				result = true;
				break;
			case KeyEvent.KEYCODE_MENU:
				result = true;
				break;
			default:
				break;
		}
		return result;
	}
}
