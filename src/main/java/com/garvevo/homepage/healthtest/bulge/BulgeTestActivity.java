package com.garvevo.homepage.healthtest.bulge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * Bulge self-test: one question at a time with its answer list, then the result page.
 * View setup is in InitActivity; clicks, list taps and keys go to EventActivity.
 */
public class BulgeTestActivity extends FontBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	//初始化类
	public InitActivity m_initactivity = null;

	//事件类
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化布局文件: InitActivity looks up its views in its constructor, so the layout comes first.
		setContentView(R.layout.bulgetest);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		// 向ExitApplication中添加Activity用于后台关闭程序。
		ExitApplication.getInstance().addActivity(this);
	}

	// Declared here so the helpers in this package may call go.
	@Override
	protected void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
