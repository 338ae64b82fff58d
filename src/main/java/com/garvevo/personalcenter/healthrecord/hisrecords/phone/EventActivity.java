package com.garvevo.personalcenter.healthrecord.hisrecords.phone;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity {
	public PhoneActivity m_context		= null;

	public EventActivity(PhoneActivity context){
		m_context		= context;
	}

	public void onClick(View v) {
		int id	= v.getId();
		switch (id) {
		case R.id.phone_back:
			m_context.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Returns true for Back and Menu only. Only Back has an effect, which is
	 * closing the screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
