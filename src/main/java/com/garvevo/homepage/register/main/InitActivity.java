/*
 * Runs when the registration home page builds it and wires the back button and the two entry
 * layouts to that page as click listener, so their clicks reach RegisterActivity.onClick.
 */
package com.garvevo.homepage.register.main;

import android.view.View;

import com.garvevo.myl.R;

/**
 * @ClassName: InitActivity
 * @Description: 初始化Activity界面
 */

public class InitActivity
{
	public RegisterActivity m_context = null;

	public InitActivity(RegisterActivity context)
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
		// A view that is absent from the layout or not clickable is skipped without error.
		if (viewobj != null && viewobj.isClickable()) {
			viewobj.setOnClickListener(this.m_context);
		}
	}

	private void InitListener()
	{
		SetOnClickListener(R.id.register_back);// 返回上一页
		SetOnClickListener(R.id.register_registerinfolayout);// 预约挂号
		SetOnClickListener(R.id.register_operationlayout);// 预约手术
		
	}

	private void InitAdapter()
	{

	}
}
