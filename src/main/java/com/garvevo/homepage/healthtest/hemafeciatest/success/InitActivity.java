/*
 * Sets up HemafeciaTestSuccessActivity at construction: it shows the text stored under
 * SELFCHECK_RESULT in the static m_result, then makes the activity the click listener of the back
 * button and the two exam buttons.
 */
package com.garvevo.homepage.healthtest.hemafeciatest.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

//实现控件初始化
public class InitActivity 
{
	public HemafeciaTestSuccessActivity m_context = null;
	/**
	 * Static, so a result put here before the screen opens is what InitData shows.
	 */
	public static JSONObject m_result = new JSONObject();
	public TextView m_titlecontent;
	
	public InitActivity(HemafeciaTestSuccessActivity context)
    {
    	this.m_context = context;
    	
    	InitData();
    	InitListener();
    	InitAdapter();
    }
	
	private void InitData()
	{
		m_titlecontent = (TextView)m_context.findViewById(R.id.hemafeciatestsuccess_content);
		m_titlecontent.setText("        "+(String)m_result.opt("SELFCHECK_RESULT"));
	}
	
	
	private void InitListener()
	{
		SetOnClickListener(R.id.hemafeciatestsuccess_back);
		SetOnClickListener(R.id.hemafeciatestsuccess_anxietyexam);
		SetOnClickListener(R.id.hemafeciatestsuccess_depressionexam);
	}
	
	private void InitAdapter()
	{
		
	}
	
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// Ids not in the layout, and views that are not clickable, get no listener.
		if(view != null)
		{
		   if(view.isClickable())
		   {
			  view.setOnClickListener(m_context);
		   }
		}
	}
	
}
