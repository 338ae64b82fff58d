/*
 * Binds the points main screen's controls to MyPointsActivity while being constructed. The
 * constructor runs data, listener and adapter setup in that order, and only the listener step
 * acts: it makes the activity the click listener for the back button and the total-points row.
 */
package com.garvevo.personalcenter.usercenter.mypoints.main;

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
	public MyPointsActivity m_context = null;
	
	/**
	 * 创建数据初始化类对象
	 * 
	 * @param cont
	 */
	public InitActivity(MyPointsActivity cont)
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
		SetOnClickListener(R.id.mypoints_back);
		// A tap on this row makes EventActivity open the detail screen.
		SetOnClickListener(R.id.mypoints_totallayout);
	}
	
	/**
	 * 适配器初始化
	 */
	private void InitAdapter()
	{
		
	}
	
	private void SetOnClickListener(int id)
	{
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
