/*
 * Handles the anxiety result screen's buttons and keys. Each of the four buttons finishes the
 * HealthTestActivity held in its static instance field, if set. It then calls go with its
 * destination screen and finally finishes the result screen. Back and Menu are consumed without
 * any other action.
 */
package com.garvevo.homepage.healthtest.anxiety.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;

public class EventActivity {
	public AnxietyTestSuccessActivity m_context = null;

	public EventActivity(AnxietyTestSuccessActivity context){
		this.m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
	    case R.id.anxietytestsuccess_back:
	    	// The static instance is null-checked before finish, because it may be unset.
	    	if(HealthTestActivity.instance != null){
				HealthTestActivity.instance.finish();
			}
	    	// Each case calls go before finish, in the same order as here.
	    	m_context.go(RegClientMain.class);
			m_context.finish();
			break;
	    case R.id.anxietytestsuccess_goreg:
	    	if(HealthTestActivity.instance != null){
				HealthTestActivity.instance.finish();
			}
	    	m_context.go(OrderActivity.class);
			m_context.finish();
	    	break;
	    case R.id.anxietytestsuccess_goconsult:	
	    	if(HealthTestActivity.instance != null){
				HealthTestActivity.instance.finish();
			}
	    	m_context.go(MyAskActivity.class);
			m_context.finish();
			break;
	    case R.id.anxietytestsuccess_godrug:
	    	if(HealthTestActivity.instance != null){
				HealthTestActivity.instance.finish();
			}
	    	m_context.go(DrugLibActivity.class);
			m_context.finish();
			break;
	     		
		default:
			break;
		}
	}
	/**
	 * Back and Menu are reported as consumed, so default handling does not run for them
	 * and Back leaves this screen open.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:

			result = true;
			break;
		case KeyEvent.KEYCODE_MENU:

			result = true;
			break;

		}
		return result;
	}
}
