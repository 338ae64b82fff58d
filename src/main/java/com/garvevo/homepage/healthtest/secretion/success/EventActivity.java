/*
 * Runs the actions for the secretion test success screen. SecretionSuccessActivity forwards its
 * clicks and key presses here. Each of the four buttons first finishes the health test screen
 * through its static instance, if one is set. It then opens its own target with go and finishes
 * this screen. The back and menu keys are consumed but leave nothing.
 */
package com.garvevo.homepage.healthtest.secretion.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;

public class EventActivity {
	
	/**
	 * Owning activity, set once by the constructor; every go and finish call in this class goes
	 * through it.
	 */
	public SecretionSuccessActivity m_context = null;
	
	public EventActivity(SecretionSuccessActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View view)
	{
		switch(view.getId())
		{
		// This back button opens the main screen rather than returning to the previous one.
		case R.id.secretiontestsuccess_back:
		    // The instance is null when no health test screen is alive, so it is finished only
		    // when set; the same guard repeats in every case below.
		    if(HealthTestActivity.instance!=null){
	             HealthTestActivity.instance.finish();
		     	 }
		    m_context.go(RegClientMain.class);
			m_context.finish();
			break;
		case R.id.secretiontestsuccess_goreg:
			if(HealthTestActivity.instance!=null){
	             HealthTestActivity.instance.finish();
		     	 }
			m_context.go(OrderActivity.class);
			m_context.finish();
			break;
		case R.id.secretiontestsuccess_goconsult:
			if(HealthTestActivity.instance!=null){
	             HealthTestActivity.instance.finish();
		     	 }
			m_context.go(MyAskActivity.class);
			m_context.finish();
			break;
		case R.id.secretiontestsuccess_godrug:
			if(HealthTestActivity.instance!=null){
	             HealthTestActivity.instance.finish();
		     	 }
			m_context.go(DrugLibActivity.class);
			m_context.finish();
			break;
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean isFinish = false;
		// Only back and menu return true; other key codes return false so the default key handling
		// runs.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning true without calling finish means the hardware back key leaves this screen
			// open; only the buttons above close it.
			isFinish = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			isFinish = true;
			break;
		}
		return isFinish;
	}
}
