/*
 * Attaches ChooseOrgActivity as click listener to its back button when that view exists and is
 * clickable; the data and adapter steps are empty. It must be built after the layout is set, or
 * the lookup finds nothing.
 */
package com.garvevo.homepage.register.operation.chooseorg;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity
{
	public ChooseOrgActivity m_context = null;

	public InitActivity(ChooseOrgActivity context)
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
		SetOnClickListener(R.id.chooseorg_back);// 返回上一层
	}

	private void InitAdapter()
	{

	}
}
