/*
 * Handles the buttons and keys of the blood-test success screen. Each of the four buttons finishes
 * the still-open HealthTestActivity, opens its own destination through go, then finishes the
 * success screen, so neither screen stays behind the new one.
 */
package com.garvevo.homepage.healthtest.blood.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;

public class EventActivity {
	public BloodSuccessActivity m_context = null;
	public EventActivity(BloodSuccessActivity context){
		m_context = context;
	}
	public void onClick(View view){
		int id = view.getId();
		// Any view id not listed falls through the switch and does nothing.
		switch (id)
		{
			case R.id.bloodtestsuccess_back:
				// The static instance may be null when that screen is already gone, so it is
				// finished only when present.
				if(HealthTestActivity.instance != null)
				{
					HealthTestActivity.instance.finish();
				}
				m_context.go(RegClientMain.class);
				m_context.finish();
				break;
			case R.id.bloodtestsuccess_goreg:
				if(HealthTestActivity.instance != null)
				{
					HealthTestActivity.instance.finish();
				}
				m_context.go(OrderActivity.class);
				m_context.finish();
				break;
			case R.id.bloodtestsuccess_goconsult:
				if(HealthTestActivity.instance != null)
				{
					HealthTestActivity.instance.finish();
				}
				m_context.go(MyAskActivity.class);
				m_context.finish();
				break;
			case R.id.bloodtestsuccess_godrug:
				if(HealthTestActivity.instance != null)
				{
					HealthTestActivity.instance.finish();
				}
				m_context.go(DrugLibActivity.class);
				m_context.finish();
				break;

		}
	}
	/**
	 * Back and Menu are reported as handled. Back therefore never closes this
	 * screen; only the buttons leave it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_MENU:
				return true;
			case KeyEvent.KEYCODE_BACK:
				return true;
		}
		// Other keys return false, so the activity's default key handling still runs for them.
		return false;
	}

}
