package com.garvevo.homepage.askdoctor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * Ask a doctor: the way to the expert list (phone consultation) and to online interrogation.
 * View setup is in InitActivity; clicks and keys go to EventActivity.
 */
public class AskDoctorActivity extends FontBaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate, so later screens can finish this one through it.
	 */
	public static AskDoctorActivity instance = null;

	//初始化类
	public InitActivity m_initactivity = null;

	//事件类
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化布局文件: InitActivity looks up its views in its constructor, so the layout comes first.
		setContentView(R.layout.askdoctor);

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
