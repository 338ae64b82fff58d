/*
 * Fills the rectum result screen once, from the constructor. It shows the stored self-check result
 * text and makes the owning activity the click listener for its four buttons. Every step looks up
 * views, so the activity's layout must already be set.
 */
package com.garvevo.homepage.healthtest.rectum.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

/**
 * 直肠自测结果初始化类
 * 
 */
public class InitActivity{

	public RectumSuccessActivity m_context = null;//传入的activity
	/**
	 * This field is static, so the screen shows whatever it holds when the constructor runs; later
	 * changes do not reach an open screen.
	 */
	public static JSONObject m_result = new JSONObject();//保存自查结果
	public TextView m_titlecontent ;//标题内容

	public InitActivity(RectumSuccessActivity activity)
	{
		this.m_context = activity;
		InitData();
		InitListener();
		InitAdapter();

	}

	/**
	 * 界面数据处理函数：
	 * 获取界面控件和数据，包括处理传入参数
	 */
	private void InitData() {
		m_titlecontent = (TextView) m_context.findViewById(R.id.rectumtestsuccess_content);
		// A missing SELFCHECK_RESULT key gives null, and the concatenation then shows the text
		// null after the eight-space indent.
		m_titlecontent.setText("        "+(String)m_result.opt("SELFCHECK_RESULT"));
	}

	/**
	 * 界面控件侦听注册函数：
	 * 为所有控件添加侦听器，也称为EventListener；
	 * 侦听器可以理解为为控件器添加一定触发条件的事件。
	 */
	private void InitListener() {
		SetOnClickListener(R.id.rectumtestsuccess_back);
		SetOnClickListener(R.id.rectumtestsuccess_goreg);
		SetOnClickListener(R.id.rectumtestsuccess_goconsult);
		SetOnClickListener(R.id.rectumtestsuccess_godrug);
	}

	/**
	 * 界面控件和适配器关联函数：
	 * 为控件添加适配器，用于显示数据。
	 */
	private void InitAdapter() {
	}
	
	/**
	 * 为控件添加监听事件
	 * @param viewId 待添加监听事件控件Id
	 */
	private void SetOnClickListener(int viewId) {
		/** 寻找待添加监听事件控件 */
		View view = m_context.findViewById(viewId);
		// A missing id, or a view that is not clickable in the layout, is skipped silently and
		// gets no listener.
		if (view != null && view.isClickable()) {
			/** 为控件添加监听器 */
			view.setOnClickListener(m_context);
		}
	}



}
