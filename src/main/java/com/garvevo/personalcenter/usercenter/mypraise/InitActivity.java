/*
 * Prepares the my-praise screen when MyPraiseActivity builds it. The constructor runs data,
 * listener and adapter setup in that order, and only the listener step acts: it makes the activity
 * the click handler for the back button and for the article and answer title rows.
 */
package com.garvevo.personalcenter.usercenter.mypraise;

import android.view.View;

import com.garvevo.myl.R;

/**
 * 数据初始化类
 * 
 *
 */
public class InitActivity
{
	//上下文参数
	public MyPraiseActivity m_context = null;
	
	/**
	 * 创建数据初始化类对象
	 * 
	 * @param cont
	 */
	public InitActivity(MyPraiseActivity cont)
	{
		this.m_context = cont;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 数据初始化
	 */
	private void InitData()
	{
		
	}
	
	/**
	 * 事件初始化
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.mypraise_back);
		SetOnClickListener(R.id.mypraise_articletitlelayout);
		SetOnClickListener(R.id.mypraise_answertitlelayout);
	}
	
	/**
	 * 适配器初始化
	 */
	private void InitAdapter()
	{
		
	}
	
	private void SetOnClickListener(int id)
	{
		// Views are found in the layout the activity has already set; a view that is missing or
		// not clickable gets no listener.
		View view = m_context.findViewById(id);
		if(view != null)
		{	
			//判断当前布局是否为可点击，只有布局可点击的情况下才会给该按钮绑定点击监听事件
			boolean flag = view.isClickable();
			if(flag)
			{
				view.setOnClickListener(m_context);
			}
		}
	}
}
