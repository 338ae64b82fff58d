/*
 * Wires the topic-posting screen by making the activity the click listener of the back and submit
 * views. The static type_name and type_id hold the topic type that UpdateAddTopics sends. They
 * start null.
 */
package com.garvevo.homepage.interrogate.issue;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	
	public static String type_name=null;
	public static String type_id=null;
	public IssueActivity m_context=null;

	public InitActivity(IssueActivity context)
	{
		m_context=context;
		
		InitData();
		InitListener();
		InitAdapter();
		
	}
	
	/**数据初始化*/
	private void InitData()
	{
		
		
	}
	
	/**组件绑定*/
	private void InitListener()
	{
		SetOnClickListener(R.id.issue_back);
		SetOnClickListener(R.id.issue_bottomlayout);
		
	}
	
	/**适配器*/
	private void InitAdapter()
	{
		
	}
	
	

	
	
	
	// 设置监听
	private void SetOnClickListener(int id) 
	{
		View view = m_context.findViewById(id);
		// Missing or non-clickable views get no listener.
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
