/*
 * Fills the user-agreement text view from a string resource rendered as HTML, and makes the
 * activity the click listener for the back control; all of this happens in the constructor.
 */
package com.garvevo.userprotocol;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

/**
   * 用户协议页面的初始化类 
*/
public class InitActivity
{
	public UserProtocolActivity m_context = null;
	//协议内容
	public TextView m_content = null;
	
	//构造函数
	public InitActivity(UserProtocolActivity context)
	{
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	//初始化变量
	private void InitData()
	{
		m_content = (TextView)m_context.findViewById(R.id.userprotocol_content);
		// The resource text is parsed by Html.fromHtml, so markup in it shows as styled text
		// instead of raw tags.
		m_content.setText(Html.fromHtml(m_content.getResources().getText(R.string.userprotocol_content).toString()));
	}
	
	//初始化监听
	private void InitListener()
	{
		SetOnClickListener(R.id.userprotocol_back);
	}
	
	//初始化适配器
	private void InitAdapter()
	{

	}
	
	//设置监听
	private void SetOnClickListener(int id)
	{
		//找到视图
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
