/*
 * Fills the success screen when its constructor runs. It shows SELFCHECK_RESULT from the static
 * m_result, which belongs to the class rather than to any one screen. It also attaches the
 * activity as click listener to the back and next buttons.
 */
package com.garvevo.homepage.healthtest.anorectal.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

public class InitActivity {
	
	
	public static JSONObject m_result = new JSONObject();
	public AnorectalTestSuccessActivity m_context = null;
	
	public TextView m_titlecontent;
	
	
	public InitActivity(AnorectalTestSuccessActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		//获取临近检查结果
		m_titlecontent = (TextView)m_context.findViewById(R.id.anorectaltestsuccess_content);
		// The leading spaces indent the text. If the key is absent, opt returns null and string
		// concatenation shows "null" after the spaces.
		m_titlecontent.setText("        " + (String) m_result.opt("SELFCHECK_RESULT"));
	}

	private void InitListener() {
		SetOnClickListener(R.id.anorectaltestsuccess_back);
		SetOnClickListener(R.id.anorectaltestsuccess_gonextexamlayout);
	}

	private void InitAdapter() {
		
	}
	
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// Views missing from the layout, or not clickable, get no listener, so tapping them does
		// nothing.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
}
