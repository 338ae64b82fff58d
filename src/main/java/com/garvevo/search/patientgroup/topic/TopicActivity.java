package com.garvevo.search.patientgroup.topic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 议题详情界面类
 */
public class TopicActivity extends FontBaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	/**
	 * 覆写父类方法 oncreate方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic);
		// setContentView must come first, because InitActivity looks up views from this layout.
		// InitActivity is also built before EventActivity, which reads m_initactivity when
		// sending.
		m_initactivity = new InitActivity(TopicActivity.this);
		m_eventactivity = new EventActivity(TopicActivity.this);
		// 添加当前activity
		ExitApplication.getInstance().addActivity(this);
	}

	/**
	 * 覆写父类方法 onDestroy方法
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * 覆写父类方法 onStop方法
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * 覆写父类方法 onResume方法
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * 实现页面跳转方法
	 */
	@Override
	protected void go(Class des)
	{
		super.go(des);
	}

	/**
	 * 覆写父类方法 onClick方法
	 */
	@Override
	public void onClick(View view)
	{
		// All clicks go to EventActivity. This activity is the listener InitActivity registers on
		// topic_back and topic_bottomlayout.
		m_eventactivity.onClick(view);
	}

	/**
	 * 覆写父类方法 onKeyDown方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// EventActivity returns true only for Back and Menu; other keys go on to the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
