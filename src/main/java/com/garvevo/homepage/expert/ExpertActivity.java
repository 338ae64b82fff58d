package com.garvevo.homepage.expert;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * Find a doctor to consult: area, hospital and department spinners over a paged doctor list.
 * View setup is in InitActivity; clicks, list taps, spinner choices and keys go to EventActivity.
 */
public class ExpertActivity extends FontBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Set in onCreate, so later screens can finish this one through it.
	 */
	public static ExpertActivity instance = null;

	//初始化类
	public InitActivity m_initactivity = null;

	//事件类
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化布局文件: InitActivity looks up its views in its constructor, so the layout comes first.
		setContentView(R.layout.expert);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;

		// 向ExitApplication中添加Activity用于后台关闭程序。
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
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
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		m_eventactivity.onItemSelected(parent, view, position, id);
	}

	// EventActivity has no handler for an empty selection, so nothing happens.
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
