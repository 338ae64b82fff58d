/*
 * Runs once from the password-change screen's onCreate, after the layout is set. It sends clicks
 * from the back view and the complete layout to that screen, and views that are missing or not
 * clickable get no listener.
 */
package com.garvevo.personalcenter.settings.logininfo.passwordchange.main;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity
{
	public PasswordChangeActivity m_context = null;
	
	public InitActivity(PasswordChangeActivity context)
	{	
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.passwordchange_back);	
		SetOnClickListener(R.id.passwordchange_completelayout);
		
	}
	
	private void InitAdapter()
	{
		
	}
	
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
