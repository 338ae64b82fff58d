/*
 * Sets up the success screen by registering the activity as the click listener on its single
 * go-to-login view; the other init steps are empty.
 */
package com.garvevo.personalcenter.settings.logininfo.phonechange.success;

import android.view.View;

import com.garvevo.myl.R;

/**
 * 修改手机号成功界面初始化
 * @title InitActivity<br>
 * 
 */
public class InitActivity {

	public PhoneChangeSuccessActivity m_context=null;

	public InitActivity(PhoneChangeSuccessActivity context) {
		m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
/**
 * 初始化选项数据
 */
	private void InitData(){}
	
	/**
	 * 初始化所有控件监听事件
	 */
	private void InitListener(){
	    SetOnClickListener(R.id.phonechangesuccess_gologinlayout);
	}
	
	private void InitAdapter(){}
	/**
	 * 设置控件的监听事件
	 * @param id 控件ID
	 */
	private void SetOnClickListener(int id){
		View view=m_context.findViewById(id);
		// A missing or non-clickable view is skipped and is left without a listener.
		if(view!=null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}

}
