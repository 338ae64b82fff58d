/*
 * Fills the success screen's text from the static m_result and wires its four buttons to the
 * activity, which forwards clicks to EventActivity; the constructor needs the layout already set.
 */
package com.garvevo.homepage.healthtest.blood.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

public class InitActivity {
	public static JSONObject m_result = new JSONObject();
	public BloodSuccessActivity m_context = null;
	public TextView m_titlecontent;
	
	public InitActivity(BloodSuccessActivity context){
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
		
	}
	private void InitData(){
		m_titlecontent = (TextView)m_context.findViewById(R.id.bloodtestsuccess_content);
		// The eight leading spaces indent the text. A missing SELFCHECK_RESULT shows as "null",
		// and a non-string value throws ClassCastException.
		m_titlecontent.setText("        "+(String)m_result.opt("SELFCHECK_RESULT"));
	}
	private void InitListener(){
		SetOnClickListener(R.id.bloodtestsuccess_back);
		SetOnClickListener(R.id.bloodtestsuccess_goreg);
		SetOnClickListener(R.id.bloodtestsuccess_goconsult);
		SetOnClickListener(R.id.bloodtestsuccess_godrug);
	}
	private void InitAdapter(){
		
	}
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		// Views absent from the layout or not clickable get no listener.
		if (null != view && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
}
