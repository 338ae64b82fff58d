/*
 * Prepares the About screen's views. The constructor stores the activity, fills the content text
 * from a string resource parsed as HTML, and then makes the activity the click listener of the
 * back view. All of this runs in the constructor, so it must be created after setContentView.
 */
package com.garvevo.personalcenter.aboutours;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

/**
 * <p>标        题:数据，监听，控件初始化类</p>
 */

public class InitActivity{	
	
	//系统变量
	//界面
	public AboutOursActivity m_context = null;
	
	//界面变量
	public TextView m_content = null;
	
	// 数据,监听，控件初始化类构建
	public InitActivity(AboutOursActivity context) {
		m_context = context;
		// 数据初始化
		InitData();
		// 监听初始化
		InitListener();
		// 配置器初始化
		InitAdapter();
	}
	
	/**
	 * 说       明：数据初始化方法
	 */
	private void InitData() {
		m_content = (TextView) m_context.findViewById(R.id.aboutours_content);
		// toString drops any styling already in the resource text; Html.fromHtml then rebuilds
		// styling from the markup in the string.
		m_content.setText(Html.fromHtml(m_content.getResources().getText(R.string.aboutours_content).toString()));
	}
	
	/**
	 * 说       明：监听初始化方法
	 */
	private void InitListener() {
		//返回键
		SetOnClickListener(R.id.aboutours_back);
	}
	
	/**
	 * 说       明：配置器初始化方法
	 */
	private void InitAdapter() {
			
	}
	
	/**
	 * 说       明：按钮监听方法
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// A missing or non-clickable back view gets no listener, so its taps never reach
		// EventActivity.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
		
}
