package com.garvevo.advert;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * Web page of an ad banner or of a drug's shop link. The address comes in the Intent's Bundle
 * string "AdvertUri"; InitActivity loads it and EventActivity handles back.
 */
public class AdvertActivity extends FontBaseActivity implements View.OnClickListener {

	//初始化类
	public InitActivity m_initactivity = null;

	//事件类
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化布局文件: InitActivity looks up its views in its constructor, so the layout comes first.
		setContentView(R.layout.advert);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		// 向ExitApplication中添加Activity用于后台关闭程序。
		ExitApplication.getInstance().addActivity(this);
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
