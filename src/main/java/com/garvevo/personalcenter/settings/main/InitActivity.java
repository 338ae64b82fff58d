/*
 * Attaches the settings activity as click listener to its back button and its three rows, once,
 * from the constructor, which must run after the layout is set.
 */
package com.garvevo.personalcenter.settings.main;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	//Object
	public SettingsActivity m_context=null;
	//Init
	public InitActivity(SettingsActivity context){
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
		SetOnClickListener(R.id.settings_back);
		SetOnClickListener(R.id.settings_logininfolayout);
		SetOnClickListener(R.id.settings_personalinfolayout);
		SetOnClickListener(R.id.settings_loginoutlayout);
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
		// A missing or non-clickable view is skipped, so its taps never reach EventActivity.
		View view=m_context.findViewById(viewid);
		if (view!=null){
			if (view.isClickable()){
				view.setOnClickListener(m_context);
			}
		}			
	}
}
