package com.garvevo.healthy.main;

import android.view.View;

import com.garvevo.myl.R;

/**
 * Wires the health-package entry and the bottom bar to HealthyActivity's click handler.
 */
public class InitActivity {

	public HealthyActivity m_context = null;

	public InitActivity(HealthyActivity context) {
		m_context = context;

		InitData();//读取记录
		InitListener();//初始化事件
		InitAdapter();//初始化渲染
	}

	private void InitData() {
	}

	private void InitListener() {
		// Every id here also has a case in EventActivity.onClick.
		SetOnClickListener(R.id.common_homepagelayout);//首页
		SetOnClickListener(R.id.common_searchlayout);//发现
		SetOnClickListener(R.id.common_melayout);//我的

		SetOnClickListener(R.id.healthy_customizedlayout);//健康套餐
	}

	private void InitAdapter() {
	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);

		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
