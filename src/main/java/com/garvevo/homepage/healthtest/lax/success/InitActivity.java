/*
 * Sets up the success screen when LaxSuccessActivity constructs it. It shows the result text held
 * in the static m_result, which must be filled before the screen starts, and routes the four
 * buttons' clicks to the activity. The constructor runs the data, listener and adapter steps in
 * that order, and the adapter step is empty.
 */
package com.garvevo.homepage.healthtest.lax.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

/**
 * LaxSuccessActivity 初始化
 */
public class InitActivity{

	// 上下文
	public LaxSuccessActivity m_context = null;

	// 检测结果
	public static JSONObject m_result = new JSONObject();
	
	// 结果内容
	public TextView m_titlecontent;
	
	/**
	 * 构造
	 */
	public InitActivity(LaxSuccessActivity context) {
		this.m_context = context;

		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 数据初始化
	 */
	private void InitData() {
		m_titlecontent = (TextView)m_context.findViewById(R.id.laxtestsuccess_content);
		// The leading spaces indent the first line of the result paragraph.
		m_titlecontent.setText("        "+(String)m_result.opt("SELFCHECK_RESULT"));
	}

	/**
	 * 界面监听初始化
	 */
	private void InitListener() {
		// 按钮
		SetOnClickListener(R.id.laxtestsuccess_back);
		SetOnClickListener(R.id.laxtestsuccess_goreg);
		SetOnClickListener(R.id.laxtestsuccess_goconsult);
		SetOnClickListener(R.id.laxtestsuccess_godrug);
		
	}

	/**
	 * ListView初始化
	 */
	private void InitAdapter() {

	}
	
	/**
	 * 设置点击监听器
	 */
	private void SetOnClickListener(int id) {
		View mView = m_context.findViewById(id);
		if (mView == null) {
			return;
		}
		// Views that are not clickable are skipped and get no listener.
		if (!mView.isClickable()) {
			return;
		}
		mView.setOnClickListener(m_context);
	}


}
