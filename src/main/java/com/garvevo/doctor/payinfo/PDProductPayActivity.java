package com.garvevo.doctor.payinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * Pay page of a phone consultation: doctor and total, and the pay control. View setup is in
 * InitActivity; clicks and keys go to EventActivity.
 */
public class PDProductPayActivity extends FontBaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate, so the success screen can finish this one through it.
	 */
	public static PDProductPayActivity instance = null;

	//初始化变量
	public InitActivity m_initactivity = null;

	//事件变量
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加载视图控件
		setContentView(R.layout.pdproductpay);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;

		// Registered so ExitApplication can close it together with the other activities.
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
