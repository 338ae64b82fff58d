/*
 * Fills the result screen when it is constructed. It shows the text stored under SELFCHECK_RESULT
 * in the static m_result, then sets the owning activity as click listener on the four navigation
 * buttons, and the activity passes those clicks to EventActivity.
 */
package com.garvevo.homepage.healthtest.depression.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

public class InitActivity {
	
	public DepressionTestSuccessActivity m_context = null;
	
	/**
	 * Static, and read only once while the screen is built; if SELFCHECK_RESULT is absent, the
	 * text becomes the spaces followed by "null".
	 */
	public static JSONObject m_result = new JSONObject(); //测试结果
	public TextView m_titlecontent; //内容
	
	public InitActivity(DepressionTestSuccessActivity context) {
		this.m_context = context;
		
		//InitData
		InitData();
		//AddListener
		InitListener();
		//InitAdapter
		InitAdapter();
	}
	
	private void InitData() {
		m_titlecontent = (TextView) m_context.findViewById(R.id.depressiontestsuccess_content);
		m_titlecontent.setText("        "+(String) m_result.opt("SELFCHECK_RESULT"));
	}
	
	private void InitListener() {
		//返回
		SetOnClickListener(R.id.depressiontestsuccess_back);
		//去预约
		SetOnClickListener(R.id.depressiontestsuccess_goreg);
		//去问诊
		SetOnClickListener(R.id.depressiontestsuccess_goconsult);
		//去药品库
		SetOnClickListener(R.id.depressiontestsuccess_godrug);
	}
	
	private void InitAdapter() {

	}
	
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
}
