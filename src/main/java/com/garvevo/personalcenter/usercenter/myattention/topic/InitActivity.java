/*
 * Registers TopicActivity as the click listener for the topic back view only, from the constructor
 * after the layout is set; a missing or non-clickable view is skipped.
 */
package com.garvevo.personalcenter.usercenter.myattention.topic;

import android.view.View;

import com.garvevo.myl.R;

/**
 * 功能描述:初始化层
 */
public class InitActivity
{
	public TopicActivity m_context = null;
	
	public InitActivity(TopicActivity context)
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
    	SetOnClickListener(R.id.topic_back);
    }
    
    private void InitAdapter()
    {
    	
    }
    
    private void SetOnClickListener(int id)
    {
    	View view = m_context.findViewById(id);
		if (null != view && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
    }
}
