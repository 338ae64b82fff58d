/*
 * Registers UserCenterActivity as the click listener for the user center views, all from the
 * constructor, so it must be built after setContentView.
 */
package com.garvevo.personalcenter.usercenter.main;

import android.view.View;

import com.garvevo.myl.R;

/**
 * 功能描述:初始化层
 */
public class InitActivity
{
	public UserCenterActivity m_context = null;
	
	public InitActivity(UserCenterActivity context)
	{
		this.m_context = context;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
	}
	
	private void InitData()
	{
		
	}

    private void InitListener()
    {
    	// These are the same eight ids as the cases in EventActivity.onClick, so keep both lists
    	// in step.
    	SetOnClickListener(R.id.usercenter_back);
    	SetOnClickListener(R.id.usercenter_mypointslayout);
    	SetOnClickListener(R.id.usercenter_myattentionlayout);
    	SetOnClickListener(R.id.usercenter_mypraiselayout);
    	SetOnClickListener(R.id.usercenter_myfriendslayout);
    	SetOnClickListener(R.id.usercenter_myreminderlayout);
    	SetOnClickListener(R.id.usercenter_myorderlayout);
    	SetOnClickListener(R.id.usercenter_myreglayout);
    }
    
    private void InitAdapter()
    {
    	
    }
    
    /**
     * A view that is missing or not clickable is skipped silently, so each container must be
     * clickable in the layout to get a listener.
     */
    private void SetOnClickListener(int id)
    {
    	View view = m_context.findViewById(id);
		if (null != view && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
    }
}
