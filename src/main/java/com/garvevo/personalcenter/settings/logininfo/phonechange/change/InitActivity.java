/*
 * Wires the phone-change screen's back, finish and code-request views to the activity, which
 * forwards clicks to EventActivity; InitData and InitAdapter do nothing.
 */
package com.garvevo.personalcenter.settings.logininfo.phonechange.change;

import android.view.View;

import com.garvevo.myl.R;

/**
 * 修改手机号界面初始化
 * 
 * @title InitActivity<br>
 * 
 */
public class InitActivity {

	public PhoneChangeActivity m_context = null;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            所属界面
	 */
	public InitActivity(PhoneChangeActivity context) {
		m_context = context;

		InitData();

		InitListener();

		InitAdapter();	
	}

	/**
	 * 初始化选项数据
	 */
	private void InitData() {		
	}				

	/**
	 * 初始化所有控件监听事件
	 */
	private void InitListener() {
		SetOnClickListener(R.id.phonechange_back);
		SetOnClickListener(R.id.phonechange_finish);
		SetOnClickListener(R.id.phonechange_verification);
	}

	/**
	 * 初始化适配器
	 */
	private void InitAdapter() {
	}

	/**
	 * 设置Button控件的监听事件
	 * 
	 * @param id
	 *            控件ID
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// Views missing from the layout or not clickable are skipped silently and get no listener.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
