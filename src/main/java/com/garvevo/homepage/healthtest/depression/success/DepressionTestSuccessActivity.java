package com.garvevo.homepage.healthtest.depression.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * Screen shown when the depression test finishes. Views are wired by InitActivity and events are
 * handled by EventActivity.
 */
public class DepressionTestSuccessActivity extends FontBaseActivity implements View.OnClickListener{

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before InitActivity, which looks up views in this layout.
		setContentView(R.layout.depressiontestsuccess);
		
		//初始化
		m_initactivity = new InitActivity(this);
		//事件
		m_eventactivity = new EventActivity(this);
		
		// Add this Activity to the ExitApplication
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
	 * 界面监听事件
	 */
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	/**
	 * KEY监听事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity returns true for Back and Menu, so back does not reach the default handling
		// here; other keys do.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
