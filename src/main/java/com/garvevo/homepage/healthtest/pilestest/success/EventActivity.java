/*
 * Routes taps and hardware keys for the result screen hosted by PilesSuccessActivity. Each of the
 * four buttons first closes the screen held in HealthTestActivity.instance, if there is one. It
 * then opens its own target screen through the host's go and finishes the host. Back and Menu are
 * consumed here.
 */
package com.garvevo.homepage.healthtest.pilestest.success;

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
	public PilesSuccessActivity m_context = null;

	public EventActivity(PilesSuccessActivity context)
	{
		m_context = context;
	}

	/**
	 * 点击事件
	 */
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.pilessuccess_back:
			// Finishing the test screen as well removes it from the back stack, so the user does
			// not land on it again after the host closes.
			if (HealthTestActivity.instance != null)
			{
				HealthTestActivity.instance.finish();
			}
			// go runs before finish, so the new screen is started while this activity is still
			// alive; every case repeats this pattern with only the target class changed.
			m_context.go(RegClientMain.class);
			m_context.finish();

			break;
		case R.id.pilessuccess_goreg:
			if (HealthTestActivity.instance != null)
			{
				HealthTestActivity.instance.finish();
			}
			m_context.go(OrderActivity.class);
			m_context.finish();

			break;
		case R.id.pilessuccess_goconsult:
			if (HealthTestActivity.instance != null)
			{
				HealthTestActivity.instance.finish();
			}
			m_context.go(MyAskActivity.class);
			m_context.finish();

			break;
		case R.id.pilessuccess_godrug:
			if (HealthTestActivity.instance != null)
			{
				HealthTestActivity.instance.finish();
			}
			m_context.go(DrugLibActivity.class);
			m_context.finish();

			break;
		default:
			break;
		}
	}

	/**
	 * Back and Menu are consumed, so this screen can be left only through its
	 * buttons.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		// 屏蔽菜单键
		case KeyEvent.KEYCODE_MENU:
			return true;
		// 捕获手机返回键
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		// Other keys return false, which reports them to the framework as not handled.
		return false;
	}

}
