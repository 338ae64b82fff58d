package com.garvevo.personalcenter.healthrecord.selftest;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity
{
	public SelfTestActivity m_context = null;
	
	public EventActivity(SelfTestActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.selftest_back:
				m_context.finish();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Returns true only for Back and Menu; other keys reach the default handling. Back closes
	 * this screen and Menu does nothing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				break;
			
			case KeyEvent.KEYCODE_MENU:
				break;
			
			default:
				;
		}
		
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}
	
}
