/*
 * Screen shown when a lax self-check succeeds. It loads the laxtestsuccess layout, builds
 * InitActivity and EventActivity, and registers itself with ExitApplication. It then hands every
 * click and key press to EventActivity. The layout must be set before InitActivity is built,
 * because its setup finds views by id.
 */
package com.garvevo.homepage.healthtest.lax.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 自查成功
 */
public class LaxSuccessActivity extends FontBaseActivity implements View.OnClickListener {
	
	// 初始化
	public InitActivity m_initactivity = null;
	
	// 事件
	public EventActivity m_eventactivity = null;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laxtestsuccess);
		m_initactivity = new InitActivity(LaxSuccessActivity.this);
		// Both helpers are created inside onCreate, so m_eventactivity is set before any click or
		// key reaches this activity.
		m_eventactivity = new EventActivity(LaxSuccessActivity.this);
		// Adds this screen to the list kept by the shared ExitApplication instance.
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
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
	 * 跳转
	 * @param des
	 */
	@Override
	protected void go(Class des) {
		// Overriding go here lets EventActivity call it, since protected members are visible
		// within this package.
		super.go(des);
	}

	/**
	 * 控件点击
	 */
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}	
	
	/**
	 * 按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delegate's return value decides whether the key is consumed; it is true for back and menu.
		return m_eventactivity.onKeyDown(keyCode, event);
	}	
}
