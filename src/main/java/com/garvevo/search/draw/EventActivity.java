/*
 * Handles the back button and back key of the web page screen. Both step back through the WebView
 * history one page at a time. The screen closes only when no earlier page remains.
 */
package com.garvevo.search.draw;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity {
	public DrawActivity m_context = null;
	
	public EventActivity(DrawActivity context) {
		m_context = context;
	}
	
	public void onClick(View view) {
		int id = view.getId();
		
		switch(id) {
		case R.id.draw_back:
			
			if (m_context.m_initactivity.m_page.canGoBack()) {
				m_context.m_initactivity.m_page.goBack();
			} else {
				m_context.finish();
			}
			
			break;			
		default:
			
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are consumed and return true. Any other key returns false, so default
		// handling applies.
		boolean result = true;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			if (m_context.m_initactivity.m_page.canGoBack()) {
				m_context.m_initactivity.m_page.goBack();
			} else {
				m_context.finish();
			}
			
			break;
		case KeyEvent.KEYCODE_MENU:
			
			break;
		default:
			result = false;
		}
	
		return result;
	}

}
