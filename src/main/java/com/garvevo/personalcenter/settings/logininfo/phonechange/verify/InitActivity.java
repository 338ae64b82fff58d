/*
 * Wires the phone-change verify screen: the constructor makes the activity the click listener of
 * the back and next views, and the activity hands clicks to EventActivity.
 */
package com.garvevo.personalcenter.settings.logininfo.phonechange.verify;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	//Object
	public PhoneChangeVerifyActivity m_context=null;
	//Init
	public InitActivity(PhoneChangeVerifyActivity context){
		this.m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	/**
	 * Init Data
	 */
	private void InitData(){
		
	}
	/**
	 * Init Listener
	 */
	private void InitListener(){
		SetOnClickListener(R.id.phonechangeverify_back);
		SetOnClickListener(R.id.phonechangeverify_nextlayout);
	}
	/**
	 * Init Adapter
	 */
	private void InitAdapter(){
		
	}
	
	/**
	 * 设置View点击监听
	 * @param viewid
	 */
	private void SetOnClickListener(int viewid){
		// Ids missing from the layout, or views that are not clickable, are skipped without error.
		View view=m_context.findViewById(viewid);
		if (view!=null){
			if (view.isClickable()){
				view.setOnClickListener(m_context);
			}
		}			
	}
}
