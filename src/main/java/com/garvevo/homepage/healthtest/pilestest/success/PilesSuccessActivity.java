/*
 * Hosts the result screen and hands its work to two helpers. InitActivity fills the views and
 * registers this activity as click listener, and EventActivity answers those clicks and key
 * presses. The layout is set before InitActivity is built because that helper finds views by id.
 * The activity is also registered with ExitApplication.
 */
package com.garvevo.homepage.healthtest.pilestest.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class PilesSuccessActivity extends FontBaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pilessuccess);
		m_initactivity = new InitActivity(this);
		// Clicks are delivered only after onCreate returns, so this helper is already set when the
		// listeners that InitActivity attached first fire.
		m_eventactivity = new EventActivity(this);
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy()
	{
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

	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The helper's answer is returned without calling super, so Back and Menu never reach the
		// default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
