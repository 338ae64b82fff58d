/*
 * Handles clicks and key presses for the pain self-test result screen, which PainSuccessActivity
 * forwards here. Each of the four buttons closes the test screen if it is still open, opens its
 * own target screen through go, and then finishes the result screen. Neither the test nor the
 * result stays behind the new screen.
 */
package com.garvevo.homepage.healthtest.pain.success;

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
	 * This is the owning screen, used both to open the next screen and to finish itself.
	 */
	public PainSuccessActivity	m_context		= null;

	public EventActivity(PainSuccessActivity context)
	{
		m_context = context;
	}

	public void onClick(View v)
	{
		int i = v.getId();
		switch (i)
		{
		case R.id.paintestsuccess_back:
			// HealthTestActivity.instance is static and may be null once that screen is gone, so
			// it is checked before finish is called on it.
			if (HealthTestActivity.instance != null)
			{
				HealthTestActivity.instance.finish();
			}
			m_context.go(RegClientMain.class);
			m_context.finish();
			break;

		case R.id.paintestsuccess_goreg:
			if (HealthTestActivity.instance != null)
			{
				HealthTestActivity.instance.finish();
			}
			m_context.go(OrderActivity.class);
			m_context.finish();
			break;

		case R.id.paintestsuccess_goconsult:
			if (HealthTestActivity.instance != null)
			{
				HealthTestActivity.instance.finish();
			}
			m_context.go(MyAskActivity.class);
			m_context.finish();
			break;

		case R.id.paintestsuccess_godrug:
			if (HealthTestActivity.instance != null)
			{
				HealthTestActivity.instance.finish();
			}
			m_context.go(DrugLibActivity.class);
			m_context.finish();
			break;

		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and Menu return true, so they are consumed and do nothing; only the four
		// buttons leave this screen.
		boolean ret = true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			break;
		default:
			ret = false;
		}
		return ret;

	}
}
