/*
 * Hosts the drug detail screen. onCreate inflates the layout, then builds an InitActivity that
 * fills the views and loads feedback, and an EventActivity that receives the forwarded clicks and
 * key presses. The activity is also registered with ExitApplication's shared instance.
 */
package com.garvevo.homepage.medicationguide.drugdetail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/*药品详情界面*/
public class DrugDetailActivity extends FontBaseActivity implements
		View.OnClickListener {
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before InitActivity is built, because its constructor finds every
		// view by id on this activity.
		setContentView(R.layout.drugdetail);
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

	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delegate returns true for Back and Menu only; other keys reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
