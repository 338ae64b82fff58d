/*
 * Runs once from the login-info screen's onCreate, after the layout is set, so findViewById can
 * resolve. It keeps the phone-number text view for onResume and makes the back view and two change
 * icons send clicks to the screen.
 */
package com.garvevo.personalcenter.settings.logininfo.main;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

public class InitActivity
{
	public LoginInfoActivity m_context = null;
	public TextView m_phonenumber = null;
	
	public InitActivity(LoginInfoActivity context)
	{	
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_phonenumber = (TextView)m_context.findViewById(R.id.logininfo_phonenumber);
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.logininfo_back);
		SetOnClickListener(R.id.logininfo_phonenumberchangeimg);
		SetOnClickListener(R.id.logininfo_passwordchangeimg);
	}
	
	private void InitAdapter()
	{

	}
	
	private void SetOnClickListener(int id)
	{
		View view =  m_context.findViewById(id);
		// Views missing from the layout or not clickable are skipped silently and get no listener.
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
