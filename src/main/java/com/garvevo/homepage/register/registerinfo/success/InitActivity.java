/*
 * Sends clicks on the success screen's go-home layout to RegSuccessActivity, which passes them to
 * EventActivity.
 */
package com.garvevo.homepage.register.registerinfo.success;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity 
{
	public RegSuccessActivity m_context = null;
	
	public InitActivity(RegSuccessActivity context)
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
		SetOnClickListener(R.id.regsuccess_gohomepagelayout);
	}
	
	private void InitAdapter()
	{

	}
	
	private void SetOnClickListener(int id) 
	{
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable()) 
		{
			view.setOnClickListener(m_context);
		}
	}
}
