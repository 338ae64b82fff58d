/*
 * Hosts the consultation detail screen. It sets the layout, builds the init object that loads the
 * entries and wires clicks to this activity, and then builds the event object that the click and
 * key callbacks forward to.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.light.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * <p>图文咨询详情入口类 </p>
 * 
 */

public class LightDetailActivity extends FontBaseActivity 
	implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lightdetail);
		// The init object looks views up by id, so the layout must be set first. Clicks reach
		// onClick only after onCreate returns, by which time the event object exists.
		m_initactivity = new InitActivity( this );
		m_eventactivity = new EventActivity( this ); 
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
	public void onClick(View v) {
		
		m_eventactivity.onClick(v);
	}
	
	public boolean onKeyDown(int key, KeyEvent keyEvent)
	{
		// EventActivity returns true only for Back and Menu, so other keys reach the default handling.
		return (m_eventactivity.onKeyDown(key, keyEvent));
	}
}
