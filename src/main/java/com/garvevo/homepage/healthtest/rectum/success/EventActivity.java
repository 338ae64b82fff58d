/*
 * Handles clicks and key presses for the rectum self-test result screen, forwarded from
 * RectumSuccessActivity. Each of the four buttons closes the static HealthTestActivity instance if
 * one is set, opens its destination through the activity's go, and then finishes the result
 * screen.
 */
package com.garvevo.homepage.healthtest.rectum.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;

/**
 * 直肠自测结果事件处理类
 * 
 */
public class EventActivity{

	public RectumSuccessActivity m_context = null;
	
	public EventActivity(RectumSuccessActivity activity)
	{
		this.m_context = activity;
	}

	public void onClick(View view) {
		int viewid = view.getId();
		switch(viewid)
		{
		case R.id.rectumtestsuccess_back:
			// The static instance may be unset, so it is checked before calling finish to avoid a
			// NullPointerException.
			if (HealthTestActivity.instance != null) {
				HealthTestActivity.instance.finish();
			}
			// The back control leads to RegClientMain, not to the previous screen.
			m_context.go(RegClientMain.class);
			m_context.finish();
			break;
		case R.id.rectumtestsuccess_goreg:
			if (HealthTestActivity.instance != null) {
				HealthTestActivity.instance.finish();
			}
			m_context.go(OrderActivity.class);
			m_context.finish();
			break;
		case R.id.rectumtestsuccess_goconsult:
			if (HealthTestActivity.instance != null) {
				HealthTestActivity.instance.finish();
			}
			m_context.go(MyAskActivity.class);
			m_context.finish();
			break;
		case R.id.rectumtestsuccess_godrug:
			if (HealthTestActivity.instance != null) {
				HealthTestActivity.instance.finish();
			}
			m_context.go(DrugLibActivity.class);
			m_context.finish();
			break;
		// Any id not listed here is ignored.
		default:
			break;
		}
	}

	
	
	/**
	 * Back and Menu are consumed with no action, so back does not close this screen. The four buttons
	 * are the only way out.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			return true;
		case KeyEvent.KEYCODE_MENU:

			return true;
			}
		// Other keys return false, so they are reported as unhandled.
		return false;
	}
}
