/*
 * Hosts the phone-call order screen and hands the work to two helpers. InitActivity sets up views
 * and state, and each click and key press goes to EventActivity.
 */
package com.garvevo.doctor.orderinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class PhoneCallOrderActivity extends FontBaseActivity implements View.OnClickListener
{
	/**
	 * Cleared in onDestroy only while it still refers to this activity.
	 */
	public static PhoneCallOrderActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.phonecallorder);
		// InitActivity is built first because EventActivity's handlers read m_initactivity. Both
		// exist before onCreate returns.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void go(Class des)
	{

		super.go(des);
	}

	@Override
	public void onClick(View v)
	{
		// Each click on a registered view goes to EventActivity.
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// EventActivity returns true only for Back and Menu; other keys reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
