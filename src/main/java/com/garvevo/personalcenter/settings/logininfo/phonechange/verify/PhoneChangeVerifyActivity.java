package com.garvevo.personalcenter.settings.logininfo.phonechange.verify;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 登录信息->手机号修改验证页面
 *
 */
public class PhoneChangeVerifyActivity extends FontBaseActivity implements View.OnClickListener {

	//对象
	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	//变量
	public static PhoneChangeVerifyActivity instance = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before InitActivity is built, since InitActivity looks up views
		// by id.
		setContentView(R.layout.phonechangeverify);
		//Init
		m_initactivity=new InitActivity(this);
		// Clicks and keys are forwarded to this object, so it must exist before any event is
		// delivered. Events arrive only after onCreate returns on the main thread.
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
		// The return value decides whether the key counts as consumed, and the delegate
		// returns true only for Back and Menu.
		return m_eventactivity.onKeyDown(keyCode, event);		
	}
}
