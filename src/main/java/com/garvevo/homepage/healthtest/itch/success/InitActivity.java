/*
 * Sets up the itch-test result screen when ItchSuccessActivity builds it. It shows the text stored
 * under SELFCHECK_RESULT in the static m_result and routes the four buttons' clicks to the
 * activity. Because m_result is static, it must be filled before the screen opens.
 */
package com.garvevo.homepage.healthtest.itch.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

public class InitActivity
{
	public ItchSuccessActivity m_context = null;
	
	public TextView m_titlecontent = null;
	
	public static JSONObject m_result = new JSONObject();
	
	public InitActivity(ItchSuccessActivity context)
	{
		m_context = context;
		
		//InitData
		InitData();
		
		//InitListener
		InitListener();
		
		//InitAdapter
		InitAdapter();
	}
	
	private void InitData()
	{
		// This lookup needs the layout already set by the activity's onCreate.
		m_titlecontent = (TextView) m_context.findViewById(R.id.itchtestsuccess_content);
		
		// The leading spaces indent the result text.
		m_titlecontent.setText("        " + (String)m_result.opt("SELFCHECK_RESULT"));
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.itchtestsuccess_back);
		
		SetOnClickListener(R.id.itchtestsuccess_goreg);
		
		SetOnClickListener(R.id.itchtestsuccess_goconsult);
		
		SetOnClickListener(R.id.itchtestsuccess_godrug);
	}
	
	private void InitAdapter()
	{
		
	}
	
	//-------------private function start-------------
	
	private void SetOnClickListener(int resId)
	{
		// An id that is missing from the layout, or a view that is not clickable, is skipped
		// without error.
		View view = m_context.findViewById(resId);
		if (view == null)
			return;
		if (view.isClickable())
		{
			// The activity is the listener, and it forwards the click to EventActivity.
			view.setOnClickListener(m_context);
		}
	}
}
