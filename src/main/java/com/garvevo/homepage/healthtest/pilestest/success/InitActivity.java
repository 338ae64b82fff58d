/*
 * Builds the result screen once, from the PilesSuccessActivity constructor call. It fills the
 * content text from the static m_result object and registers the activity as click listener for
 * the four button ids. It must run after setContentView, because every step looks up views by id.
 */
package com.garvevo.homepage.healthtest.pilestest.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

public class InitActivity
{
	public PilesSuccessActivity m_context = null;
	/**
	 * Static, so it is shared by every instance; whatever SELFCHECK_RESULT holds when the screen
	 * is built is what gets shown.
	 */
	public static JSONObject m_result=new JSONObject();
	public TextView m_titlecontent;
	public InitActivity(PilesSuccessActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 初始化数据
	 */
	private void InitData()
	{
		m_titlecontent=(TextView)m_context.findViewById(R.id.pilessuccess_content);
		// The text is indented with eight spaces; opt returns null for a missing key, and the
		// concatenation then shows the word null.
		m_titlecontent.setText("        "+(String)m_result.opt("SELFCHECK_RESULT"));
	}

	/**
	 * 初始化事件处理者
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.pilessuccess_back);
		SetOnClickListener(R.id.pilessuccess_goreg);
		SetOnClickListener(R.id.pilessuccess_goconsult);
		SetOnClickListener(R.id.pilessuccess_godrug);
	}

	/**
	 * 初始化适配器
	 */
	private void InitAdapter()
	{
	}

	/**
	 * 添加点击事件
	 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if (view != null)
		{
			// Ids missing from the layout and views that are not clickable get no listener.
			if (view.isClickable())
			{
				view.setOnClickListener(m_context);
			}
		}
	}

}
