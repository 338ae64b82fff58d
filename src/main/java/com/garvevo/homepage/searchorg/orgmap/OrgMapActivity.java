package com.garvevo.homepage.searchorg.orgmap;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * The hospital's name and address over a map. View setup is in InitActivity; clicks and keys go
 * to EventActivity.
 */
public class OrgMapActivity extends FontBaseActivity implements View.OnClickListener {

	//初始化类
	public InitActivity m_initactivity = null;

	//事件类
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化布局文件: InitActivity looks up its views in its constructor, so the layout comes first.
		setContentView(R.layout.orgmap);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		// 向ExitApplication中添加Activity用于后台关闭程序。
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onPause() {
		// Pause and resume are forwarded so the map stops and restarts along with the screen.
		m_initactivity.m_mapview.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		m_initactivity.m_mapview.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		m_initactivity.m_mapview.destroy();
		super.onDestroy();
	}

	@Override
	protected void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
