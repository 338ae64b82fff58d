/*
 * Binds the points-detail screen's back control to its activity while being constructed. The
 * constructor runs data, listener and adapter setup in that order, and only the listener step does
 * any work.
 */
package com.garvevo.personalcenter.usercenter.mypoints.detail;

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
	public MyPointsDetailActivity m_context = null;
	
	/**
	 * 创建数据初始化类对象
	 * 
	 * @param cont
	 */
	public InitActivity(MyPointsDetailActivity cont)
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
		SetOnClickListener(R.id.mypointsdetail_back);
	}
	
	/**
	 * 适配器初始化
	 */
	private void InitAdapter()
	{
		
	}
	
	private void SetOnClickListener(int id)
	{
		// The lookup depends on the layout the activity set before building this object; a view
		// that is missing or not clickable is left without a listener.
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
