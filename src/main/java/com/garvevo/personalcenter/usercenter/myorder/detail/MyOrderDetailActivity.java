/*
 * Hosts the order detail page. It sets the layout, has InitActivity fill it and wire the back
 * button, and registers itself with ExitApplication's shared instance. Clicks and key presses are
 * passed on to EventActivity.
 */
package com.garvevo.personalcenter.usercenter.myorder.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class MyOrderDetailActivity extends FontBaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before InitActivity is created, because that constructor looks up
		// its views at once.
		setContentView(R.layout.myorderdetail);

		//初始化
		m_initactivity = new InitActivity(this);
		//事件
		m_eventactivity = new EventActivity(this);
		//程序集合
		ExitApplication.getInstance().addActivity(this);
	}

	// 程序销毁
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 程序关闭
	@Override
	protected void onStop() {
		super.onStop();
	}

	// 程序重启
	@Override
	protected void onResume() {
		super.onResume();
	}

	// 页面跳转
	@SuppressWarnings("rawtypes")
	@Override
	protected void go(Class des) {
		super.go(des);
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		// Clicks arrive here because InitActivity registered this activity as the back button's
		// listener.
		m_eventactivity.onClick(v);
	}
	
	// 按键事件
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {        
        // The helper returns true for Back and Menu only; other keys reach the default handling.
        return m_eventactivity.onKeyDown(keyCode,event);
    }

}
