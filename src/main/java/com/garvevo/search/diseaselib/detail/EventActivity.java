/*
 * Handles clicks on the disease detail screen. The back view closes the screen. Each of the four
 * section title bars (summary, pathogeny, nosogenesis and clinical) toggles its content layout and
 * swaps its sign icon. The four cases repeat one pattern with different ids, and key presses are
 * handled separately in onKeyDown.
 */
package com.garvevo.search.diseaselib.detail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.garvevo.myl.R;

/**
 * 类名：监听类
 */
public class EventActivity {
	//Delegate
	public DiseaseLibDetailActivity m_context = null;//委托对象

	/**
	 * 函数名：EventActivity
	 * 功能描述：构造函数
	 */
	public EventActivity(DiseaseLibDetailActivity context){
		m_context = context;
	}
	
	/**
	 * 函数名：onClick
	 * 功能描述：监听点击事件
	 */
	public void onClick(View view){
		int id = view.getId();
		switch(id){
		case R.id.diseaselibdetail_back:
			m_context.finish();
			break;
		// A section counts as open only when it is VISIBLE; INVISIBLE and GONE both take the else
		// branch and open it. Closing sets common_signnormal and calls LayoutShowOrHide with
		// false, while opening sets common_signdown and passes true. For example, tapping an open
		// summary once switches its icon to common_signnormal.
		case R.id.diseaselibdetail_summarytitlelayout://概述
			View summarylayout = m_context.findViewById(R.id.diseaselibdetail_summarylayout);
			if(summarylayout.getVisibility() == View.VISIBLE){
				ImageView summarysign = (ImageView)m_context.findViewById(R.id.diseaselibdetail_summarysign);
				summarysign.setImageResource(R.drawable.common_signnormal);
				m_context.LayoutShowOrHide(R.id.diseaselibdetail_summarylayout,false);
			}else{
				ImageView summarysign = (ImageView)m_context.findViewById(R.id.diseaselibdetail_summarysign);
				summarysign.setImageResource(R.drawable.common_signdown);
				m_context.LayoutShowOrHide(R.id.diseaselibdetail_summarylayout,true);
			}
			break;
		// This is the same toggle as the summary, for the pathogeny layout. The icon id and the
		// layout id must belong to the same section, or the icon will stop matching that section's
		// state.
		case R.id.diseaselibdetail_pathogenytitlelayout://病因
			View pathogenylayout = m_context.findViewById(R.id.diseaselibdetail_pathogenylayout);
			if(pathogenylayout.getVisibility() == View.VISIBLE){
				ImageView pathogenysign = (ImageView)m_context.findViewById(R.id.diseaselibdetail_pathogenysign);
				pathogenysign.setImageResource(R.drawable.common_signnormal);
				m_context.LayoutShowOrHide(R.id.diseaselibdetail_pathogenylayout,false);
			}else{
				ImageView pathogenysign = (ImageView)m_context.findViewById(R.id.diseaselibdetail_pathogenysign);
				pathogenysign.setImageResource(R.drawable.common_signdown);
				m_context.LayoutShowOrHide(R.id.diseaselibdetail_pathogenylayout,true);
			}
			break;
		// This is the same toggle for the nosogenesis section, whose text InitActivity fills from
		// getIllConcurrentTxt.
		case R.id.diseaselibdetail_nosogenesistitlelayout://发病机制
			View nosogenesislayout = m_context.findViewById(R.id.diseaselibdetail_nosogenesislayout);
			if(nosogenesislayout.getVisibility() == View.VISIBLE){
				ImageView nosogenesissign = (ImageView)m_context.findViewById(R.id.diseaselibdetail_nosogenesissign);
				nosogenesissign.setImageResource(R.drawable.common_signnormal);
				m_context.LayoutShowOrHide(R.id.diseaselibdetail_nosogenesislayout,false);
			}else{
				ImageView nosogenesissign = (ImageView)m_context.findViewById(R.id.diseaselibdetail_nosogenesissign);
				nosogenesissign.setImageResource(R.drawable.common_signdown);
				m_context.LayoutShowOrHide(R.id.diseaselibdetail_nosogenesislayout,true);
			}
			break;
		// This is the same toggle for the clinical section, whose text InitActivity fills from
		// getIllSymptomsTxt.
		case R.id.diseaselibdetail_clinicaltitlelayout://临床表现
			View clinicallayout = m_context.findViewById(R.id.diseaselibdetail_clinicallayout);
			if(clinicallayout.getVisibility() == View.VISIBLE){
				ImageView clinicalsign = (ImageView)m_context.findViewById(R.id.diseaselibdetail_clinicalsign);
				clinicalsign.setImageResource(R.drawable.common_signnormal);
				m_context.LayoutShowOrHide(R.id.diseaselibdetail_clinicallayout,false);
			}else{
				ImageView clinicalsign = (ImageView)m_context.findViewById(R.id.diseaselibdetail_clinicalsign);
				clinicalsign.setImageResource(R.drawable.common_signdown);
				m_context.LayoutShowOrHide(R.id.diseaselibdetail_clinicallayout,true);
			}
			break;
		}
	}
	
	/**
	 * 函数名：onKeyDown
	 * 功能描述：监听按键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu and back return true; other keys return false and go on to the framework. Only back has an action, which is to finish the activity.
		boolean result = false;
		switch(keyCode){
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		// Back acts on key down, so the screen finishes before the key is released.
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			result = true;
			break;
		}
		return result;
	}
}
