/*
 * Handles clicks and key presses for the itch-test result screen, which ItchSuccessActivity
 * forwards here. Each of the four buttons does the same three steps: it finishes the screen held
 * in HealthTestActivity.instance if there is one, opens its own target screen through the
 * activity's go, then finishes this result screen.
 */
package com.garvevo.homepage.healthtest.itch.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;

public class EventActivity
{
	/**
	 * The screen that created this handler; it is used both to open the next screen and to close
	 * itself.
	 */
	public ItchSuccessActivity m_context = null;
	
	public EventActivity(ItchSuccessActivity context)
	{
		m_context = context;
	}

	//----------------------Event Start-----------------------
	
	public void onClick(View v)
	{
		switch(v.getId())
		{ 
			case R.id.itchtestsuccess_back:
				// The static instance may be null, so it is checked before finish is called on it.
				if(HealthTestActivity.instance != null)
				{
					HealthTestActivity.instance.finish();
				}
				// The order matters: the next screen is opened before this one finishes.
				m_context.go(RegClientMain.class);
				m_context.finish();
				break;
			case R.id.itchtestsuccess_goreg:
				if(HealthTestActivity.instance != null)
				{
					HealthTestActivity.instance.finish();;
				}
				m_context.go(OrderActivity.class);
				m_context.finish();
				break;
			case R.id.itchtestsuccess_goconsult:
				if(HealthTestActivity.instance != null)
				{
					HealthTestActivity.instance.finish();
				}
				m_context.go(MyAskActivity.class);
				m_context.finish();
				break;
			case R.id.itchtestsuccess_godrug:
				if(HealthTestActivity.instance != null)
				{
					HealthTestActivity.instance.finish();
				}
				m_context.go(DrugLibActivity.class);
				m_context.finish();
				break;
		}
	}
	
	/**
	 * Returns true for Back and Menu, so they are consumed and do nothing; leaving this
	 * screen goes only through the buttons.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		}
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}
}
