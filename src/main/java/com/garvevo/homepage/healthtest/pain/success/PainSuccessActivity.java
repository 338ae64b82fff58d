/*
 * Hosts the pain test result screen and hands its work to two helpers. InitActivity fills the
 * views and registers this activity as the click listener. EventActivity receives every click and
 * key press that is forwarded from here.
 */
package com.garvevo.homepage.healthtest.pain.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class PainSuccessActivity extends FontBaseActivity implements View.OnClickListener
{
	public InitActivity		m_initactivity		= null;
	public EventActivity		m_eventactivity		= null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be in place before InitActivity is built, because its constructor looks
		// up views by id.
		super.setContentView(R.layout.paintestsuccess);
		m_initactivity = new InitActivity(this);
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

	@Override
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Every key is forwarded, and EventActivity consumes Back and Menu.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
