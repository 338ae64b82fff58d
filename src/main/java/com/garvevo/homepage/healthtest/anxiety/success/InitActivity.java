/*
 * Prepares the anxiety result screen when it is constructed. It shows the SELFCHECK_RESULT value
 * from the static m_result and points the four buttons at the activity's onClick.
 */
package com.garvevo.homepage.healthtest.anxiety.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

public class InitActivity {

	/**
	 * The field is static, so whatever fills it before this screen opens supplies the text. If the
	 * key is absent, opt gives null and the label reads "null" after the indent.
	 */
	public static JSONObject m_result = new JSONObject();
    
	public AnxietyTestSuccessActivity m_context = null;
	public TextView m_titlecontent;
	
	public InitActivity(AnxietyTestSuccessActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_titlecontent = (TextView) m_context.findViewById(R.id.anxietytestsuccess_content);
		m_titlecontent
				.setText("        "+(String) m_result.opt("SELFCHECK_RESULT"));
	}

	private void InitListener() {
		SetOnClickListener(R.id.anxietytestsuccess_back);
		SetOnClickListener(R.id.anxietytestsuccess_goreg);
		SetOnClickListener(R.id.anxietytestsuccess_goconsult);
		SetOnClickListener(R.id.anxietytestsuccess_godrug);
		
	}

	private void InitAdapter() {
		
	}


	private void SetOnClickListener(int id) {
		View view;
		view = m_context.findViewById(id);
		// Views that are missing or not clickable get no listener.
		if (null != view && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
