package com.garvevo.advert;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity {
	public AdvertActivity m_context = null;

	public EventActivity(AdvertActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.advert_back:
			m_context.finish();
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page; other keys are left to the system.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			m_context.finish();
			return true;
		}
		return false;
	}
}
