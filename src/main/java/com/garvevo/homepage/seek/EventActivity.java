package com.garvevo.homepage.seek;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.myl.R;

/**
 * Search page events: back, a tapped result and keys.
 */
public class EventActivity {
	public SeekActivity m_context = null;

	public EventActivity(SeekActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.seek_back:
			m_context.finish();
			break;
		}
	}

	// Nothing in the code names what a result opens, so a tapped row does nothing.
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page; Back and Menu count as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			m_context.finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}
}
