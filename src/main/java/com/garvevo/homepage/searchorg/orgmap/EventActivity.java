package com.garvevo.homepage.searchorg.orgmap;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity {
	public OrgMapActivity m_context = null;

	public EventActivity(OrgMapActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.orgmap_back:
			m_context.finish();
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page and counts as handled; other keys are passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			m_context.finish();
			return true;
		}
		return false;
	}
}
