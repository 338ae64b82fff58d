/*
 * Operation-booking page reached from the registration home page. onCreate sets the operation
 * layout first so InitActivity can find its views, then creates EventActivity; onClick and
 * onKeyDown forward every click and key press to it. The page also registers with ExitApplication,
 * and the other overrides only call super.
 */
package com.garvevo.homepage.register.operation.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class OperationActivity extends FontBaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.operation);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		ExitApplication.getInstance().addActivity(this);// 用于退出应用程序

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
	public boolean onKeyDown(int keyCoder, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCoder, event);
	}

}
