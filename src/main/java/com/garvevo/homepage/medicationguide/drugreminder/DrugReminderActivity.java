/*
 * Screen for adding a medication reminder. It sets its layout, then hands setup to InitActivity
 * and click and key handling to EventActivity. setContentView must run before InitActivity is
 * built, because that constructor looks up views by id. The activity also adds itself to
 * ExitApplication's shared instance.
 */
package com.garvevo.homepage.medicationguide.drugreminder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class DrugReminderActivity extends FontBaseActivity implements android.view.View.OnClickListener {
	// 声明初始化类对象
	public InitActivity m_initactivity = null;
	// 声明事件处理类对象
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置当前layout xml文件
		setContentView(R.layout.drugreminder);
		// 初始化类对象
		m_initactivity = new InitActivity(this);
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

	// OnClick事件处理函数
	@Override
	public void onClick(View v) {
		// Both the back and confirm buttons registered by InitActivity reach this method.
		m_eventactivity.onClick(v);
	}

	// OnKeyDown事件函数
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
