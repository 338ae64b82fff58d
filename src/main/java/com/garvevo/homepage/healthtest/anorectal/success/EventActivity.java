/*
 * Turns the success screen's clicks and keys into navigation. The back button and the back key
 * finish the activity. The next-exam button opens PilesTestActivity through go and then finishes
 * this screen.
 */
package com.garvevo.homepage.healthtest.anorectal.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.healthtest.pilestest.PilesTestActivity;
import com.garvevo.myl.R;

public class EventActivity {
	
	
	public AnorectalTestSuccessActivity m_context = null;
	
	
	public EventActivity(AnorectalTestSuccessActivity context) {
		m_context = context;
	}


	public void onClick(View view) {
		switch (view.getId()) {
		// 返回按钮
		case R.id.anorectaltestsuccess_back:
			m_context.finish();
			break;

		//跳转到下个体检布局
		case R.id.anorectaltestsuccess_gonextexamlayout:
			// go runs before finish, so the next screen is requested while this activity is still
			// alive. This screen is then closed rather than left beneath it.
			m_context.go(PilesTestActivity.class);
			m_context.finish();
			break;
			
		default:
			break;
		}
	}


	/**
	 * Returns true for back and menu, so both are consumed and back closes only through finish().
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			flag = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		}
		return flag;
	}
	
}
