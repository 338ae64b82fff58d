/*
 * Handles clicks and key presses that DepressionTestSuccessActivity forwards from its result
 * screen. Each of the four buttons follows the same steps: finish the HealthTestActivity held in
 * its static instance field if there is one, open the target screen through the activity's go
 * method, then finish this result screen. View ids that match no case fall through and do nothing.
 */
package com.garvevo.homepage.healthtest.depression.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;

public class EventActivity {
	
	public DepressionTestSuccessActivity m_context = null;
	
	public EventActivity(DepressionTestSuccessActivity context) {
		this.m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		
		switch (id) {
		//返回
		case R.id.depressiontestsuccess_back:
			// The static instance is null when that screen is not alive, so this check avoids a
			// NullPointerException; finishing it here keeps it from staying beneath the next
			// screen.
			if(HealthTestActivity.instance != null){
				HealthTestActivity.instance.finish();
			}
			m_context.go(RegClientMain.class);
			m_context.finish();
			break;
		//挂号
		case R.id.depressiontestsuccess_goreg:
			if(HealthTestActivity.instance != null){
				HealthTestActivity.instance.finish();
			}
			
			m_context.go(OrderActivity.class);
			m_context.finish();
			break;
		//问诊
		case R.id.depressiontestsuccess_goconsult:
			if(HealthTestActivity.instance != null){
				HealthTestActivity.instance.finish();
			}
			
			m_context.go(MyAskActivity.class);
			m_context.finish();
			break;
		//药品库
		case R.id.depressiontestsuccess_godrug:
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
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only back and menu are reported as handled; they are consumed, and there is no
		// super call, so back does not close this screen. Only the on-screen buttons leave it.
		boolean result = false;
		switch (keyCode) {
		
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			result = true;
			break;
		}
		return result;
	}
}
