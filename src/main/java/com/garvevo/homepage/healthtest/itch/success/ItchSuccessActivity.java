/*
 * Shows the itch-test result. onCreate sets the layout, then builds InitActivity to fill the view
 * and wire the buttons, and then EventActivity to handle input. It also registers the screen with
 * ExitApplication. Clicks and key presses are passed straight to EventActivity.
 */
package com.garvevo.homepage.healthtest.itch.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class ItchSuccessActivity extends FontBaseActivity implements android.view.View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// This must come before InitActivity is built, because InitActivity looks up views in this
		// layout.
		setContentView(R.layout.itchtestsuccess);
		
		// Once InitActivity is built, the buttons send clicks here, and those clicks need
		// m_eventactivity set on the next line.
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
	
	//----------------------Event Start-----------------------
	
		@Override
		public void onClick(View v)
		{
			// m_eventactivity is set in onCreate.
			m_eventactivity.onClick(v);
		}
		
		/**
		 * The delegate returns true for Back and Menu, so neither reaches the default
		 * handling.
		 */
		@Override  
        public boolean onKeyDown(int keyCode, KeyEvent event) 
		{  
            return m_eventactivity.onKeyDown(keyCode, event);
        }
}
