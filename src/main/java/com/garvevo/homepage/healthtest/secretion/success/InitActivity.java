/*
 * Fills in and wires up the success screen when SecretionSuccessActivity builds it after
 * setContentView. It shows the self-check result text from the static m_result and makes the
 * activity the click listener of the four buttons.
 */
package com.garvevo.homepage.healthtest.secretion.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

public class InitActivity {
	public SecretionSuccessActivity m_context = null;
	public TextView m_titlecontent;
	/**
	 * Static and shared, so the result must be stored here before the screen is created. While it
	 * is still empty, opt gives null and the text reads "null" after the indent.
	 */
	public static JSONObject m_result =new JSONObject();
	
	public InitActivity(SecretionSuccessActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	/**
	 * 数据初始化
	 * */
	private void InitData(){
		m_titlecontent=(TextView) m_context.findViewById(R.id.secretiontestsuccess_content);
		// The eight spaces indent the first line of the result text.
		m_titlecontent.setText("        "+(String)m_result.opt("SELFCHECK_RESULT"));
	}
	
	/**
	 * 组件绑定
	 */
	private void InitListener()
	{
		// 绑定组件事件
		SetOnClickListener(R.id.secretiontestsuccess_back);
		SetOnClickListener(R.id.secretiontestsuccess_goreg);
		SetOnClickListener(R.id.secretiontestsuccess_goconsult);
		SetOnClickListener(R.id.secretiontestsuccess_godrug);
	}
	
	/**
	 * 适配器
	 */
	private void InitAdapter()
	{	
	}
	
	// 设置监听
	private void SetOnClickListener(int id) 
	{
		View view = m_context.findViewById(id);
		// A missing or non-clickable view gets no listener, so its clicks never reach
		// EventActivity.
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
