/*
 * Registers MyAttentionActivity as the click listener for its back view and three tab headers,
 * from the constructor, so it needs the layout already set.
 */
package com.garvevo.personalcenter.usercenter.myattention;

import android.view.View;

import com.garvevo.myl.R;

/**
 * 功能描述:初始化层
 */
public class InitActivity
{
	public MyAttentionActivity m_context = null;
	
	public InitActivity(MyAttentionActivity context)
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
    	SetOnClickListener(R.id.myattention_back);
    	SetOnClickListener(R.id.myattention_doctitlelayout);
    	SetOnClickListener(R.id.myattention_communitytitlelayout);
    	SetOnClickListener(R.id.myattention_themetitlelayout);
    }
    
    private void InitAdapter()
    {
    	
    }
    
    /**
     * Missing or non-clickable views are skipped without error, which leaves them with no
     * listener.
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
