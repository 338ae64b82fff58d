/*
 * Wires the interrogate detail screen after its layout is set. Only the back button gets the
 * activity as its click listener; the data and adapter steps do nothing.
 */
package com.garvevo.homepage.interrogate.detail;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	
	public InterrogateDetailActivity m_context=null;

	public InitActivity(InterrogateDetailActivity context)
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
		SetOnClickListener(R.id.interrogatedetail_back);
		
	}
	
	/**适配器*/
	private void InitAdapter()
	{
		
	}
	
	

	
	
	
	// 设置监听
	private void SetOnClickListener(int id) 
	{
		View view = m_context.findViewById(id);
		// Views that are missing or not clickable are skipped.
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
