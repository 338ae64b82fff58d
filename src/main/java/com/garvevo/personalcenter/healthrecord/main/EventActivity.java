/*
 * Handles input for the health-record hub screen. The back button and the Back key close the
 * screen. Each of the four layout rows writes a log line and then opens another screen through
 * HealthRecordActivity.go, and the Menu key is consumed without any effect.
 */
package com.garvevo.personalcenter.healthrecord.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.healthrecord.appointment.AppointmentActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.light.LightActivity;
import com.garvevo.personalcenter.healthrecord.selftest.SelfTestActivity;
import com.garvevo.search.assaytest.main.AssayTestActivity;

public class EventActivity {
	public HealthRecordActivity m_context		= null;
	
	public EventActivity(HealthRecordActivity context){
	 m_context		= context;
	}
	
	/**
	 * Every id handled here must also be registered in InitActivity.InitListener, or its view
	 * never delivers clicks. Ids that are not listed fall to default and do nothing.
	 */
	public void onClick(View v) {
		int id	= v.getId();
		switch (id) {
			case R.id.healthrecord_back:
				m_context.finish();
				break;
				
			case R.id.healthrecord_selftestlayout:
				CommonMethod.SystemOutLog("-----------------自测记录-----------------", null);
				m_context.go(SelfTestActivity.class);
				break;
				
			// This row opens LightActivity directly, not HisRecordsMainActivity.
			case R.id.healthrecord_hisrecordslayout: 
				CommonMethod.SystemOutLog("-----------------历史问诊-----------------", null);
				m_context.go(LightActivity.class);
				break;
				
			case R.id.healthrecord_inspectionlayout: 
				CommonMethod.SystemOutLog("-----------------检验报告-----------------", null);
				m_context.go(AssayTestActivity.class);
				break;
				
			case R.id.healthrecord_appointmentlayout:
				CommonMethod.SystemOutLog("-----------------预约诊疗-----------------", null);
				m_context.go(AppointmentActivity.class);
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * Returns true for Back and Menu only. Back closes the screen, and Menu does
	 * nothing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts false so that keys other than Back and Menu are passed on to normal handling.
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
