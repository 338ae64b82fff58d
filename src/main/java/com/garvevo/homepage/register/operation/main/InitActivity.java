/*
 * Wires the operation page's back button and search layout to OperationActivity as click listener,
 * skipping any view that is absent or not clickable; it must be built after setContentView so
 * findViewById can find them.
 */
package com.garvevo.homepage.register.operation.main;

import android.view.View;

import com.garvevo.myl.R;

/**
 * 				页面初始化
 */
public class InitActivity
{
	public OperationActivity m_context = null;

	public InitActivity(OperationActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{

	}

	private void SetOnClickListener(int id)
	{
		// 设置OnClickListener的监听方法
		View viewobj = this.m_context.findViewById(id);
		if (viewobj != null && viewobj.isClickable()) {
			viewobj.setOnClickListener(this.m_context);
		}
	}

	private void InitListener()
	{
		SetOnClickListener(R.id.operation_back);// 返回上一层
		SetOnClickListener(R.id.operation_searchlayout);// 选择医院
	}

	private void InitAdapter()
	{

	}
}
