package com.garvevo.search.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class SearchActivity extends FontBaseActivity implements View.OnClickListener{
	/**
	 * Points at the most recently created SearchActivity until it is destroyed. It is set at the end
	 * of onCreate, so it stays null until one has finished setup.
	 */
	public static SearchActivity instance=null;
	
	/**
	 * 初始化
	 */
	public InitActivity m_initactivity = null;
	
	/**
	 * 事件
	 */
	public EventActivity m_eventactivity = null;
	
	/**
	 * Init Function -----------------------------------------------------------------------------------------------
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before InitActivity, which looks up views and sets text in this layout.
		this.setContentView(R.layout.search);
		
		//初始化
		m_initactivity = new InitActivity(this);	
		m_eventactivity = new EventActivity(this);
		
		instance=this;
		//把当前这个页面加入到任务栈中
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
		// Runs on every resume, not just on create, so it repeats whenever this page comes back to
		// the front.
		BottomLayoutLight(R.id.common_searchlayout);//底部导航背景
	}

	/**
	 * Another Function ------------------------------------------------------------------------------------------
	 */
	@Override
	protected void go(Class des) {
		// Declared here so EventActivity in this package may call go. FontBaseActivity's protected
		// version in another package would not allow it.
		super.go(des);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	/**
	 * 手机按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode,event);
	}
}
