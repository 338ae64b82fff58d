package com.garvevo.personalcenter.settings.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 设置页面
 *
 */
public class SettingsActivity extends FontBaseActivity implements View.OnClickListener {

	//对象
	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	//变量
	public static SettingsActivity instance = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before InitActivity, which looks up the views set here.
		setContentView(R.layout.settings);
		//Init
		m_initactivity=new InitActivity(this);
		// All clicks and key events are forwarded to this object, so it has to be created in
		// onCreate before events are delivered.
		m_eventactivity=new EventActivity(this);
		//State
		instance = this;
		//Exit
		ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();		
	}
	
	@Override   
	protected void onStop() {   
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Go To another Activity
	 * @param des
	 */
	@Override
	protected void go(Class des) {
		super.go(des);
	}
	
	@Override
    public void onClick(View view) {
		m_eventactivity.onClick(view);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delegate returns true only for Back and Menu, so other keys get the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);		
	}
}
