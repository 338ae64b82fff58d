/*
 * Hosts the phone-change screen: onCreate builds the helpers, registers the activity with
 * ExitApplication, and clicks and keys are forwarded to EventActivity. The static instance lets
 * the success screen finish this one.
 */
package com.garvevo.personalcenter.settings.logininfo.phonechange.change;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 修改手机号主界面
 * @title PhoneChangeActivity<br>
 */
public class PhoneChangeActivity extends FontBaseActivity implements
		View.OnClickListener {

	public static PhoneChangeActivity instance=null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	/**
	 * 创建界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置界面内容显示
		setContentView(R.layout.phonechange);
		// InitActivity registers this activity as the click listener; clicks are dispatched only
		// after onCreate returns, by which time m_eventactivity is set.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance=this;
		ExitApplication.getInstance().addActivity(this);
	}

	/**
	 * 开始销毁
	 */
	@Override
	protected void onDestroy() {
		// Cleared only if it still points at this activity, so a newer instance is not lost.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * 结束运行，暂停
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 初始重启
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 页面跳转
	 * 
	 * @param des
	 *            目标class
	 */
	@Override
	protected void go(Class des) {
		super.go(des);
	}

	/**
	 * 事件监听
	 */
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	/**
	 * 按键点击事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys that EventActivity reports as unhandled return false here without reaching the
		// superclass.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
