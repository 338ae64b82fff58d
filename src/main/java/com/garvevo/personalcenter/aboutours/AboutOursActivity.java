/*
 * Hosts the About screen. onCreate sets the layout and then builds two helpers: InitActivity looks
 * up the views and registers this activity as their click listener, and EventActivity acts on
 * those clicks. Every click and key press received here is forwarded to EventActivity, whose
 * return value decides whether a key is treated as handled. The layout must be set before
 * InitActivity is built, because its constructor calls findViewById on this activity.
 */
package com.garvevo.personalcenter.aboutours;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class AboutOursActivity extends FontBaseActivity implements View.OnClickListener {	
	
	//创建初始化类
	public InitActivity m_initactivity = null;
	
	//创建事件类
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化布局文件
    	setContentView(R.layout.aboutours);
    	
    	// 创建数据，监听，控件初始化类
    	m_initactivity = new InitActivity(this);
    	// 创建控件点击类
    	m_eventactivity = new EventActivity(this);
    	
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
	
	@Override
	protected void go(Class des) {
		super.go(des);
	}
	
	/**
	 * Receives clicks from each view that InitActivity registered; EventActivity acts only on the
	 * back view.
	 */
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity returns true only for Back and Menu, so other keys reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
