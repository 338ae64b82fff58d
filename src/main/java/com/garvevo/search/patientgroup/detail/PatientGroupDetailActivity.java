/*
 * Screen showing one topic group. InitActivity binds its views and loads data, and EventActivity
 * receives every click, item click and key press forwarded from here. Each resume shows the
 * loading dialog and starts a worker-thread check of the user's relation to the group, which
 * chains into the essence-list load.
 */
package com.garvevo.search.patientgroup.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class PatientGroupDetailActivity extends FontBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.patientgroupdetail);
		// setContentView must come first, because InitActivity looks up views in its constructor.
		this.m_initactivity = new InitActivity(this);
		this.m_eventactivity = new EventActivity(this);
		ExitApplication.getInstance().addActivity(this);
		
	}
		
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override 
	protected void onStop()
	{
		super.onStop();
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Handler case 3007 closes this dialog once the essence list has loaded, so every return
		// to the screen refetches the data.
		m_dataloaddialog.show();
		new Thread()
		{
			@Override
			public void run()
			{
				m_initactivity.checkTopicsType((String)InitActivity.jsonObject.opt("TOPICS_TYPE_ID"));	
				m_initactivity.handler.sendEmptyMessage(3006);
			}
		}.start();
	}
	
	@Override
	protected void go(Class des)
	{
		super.go(des);
	}
	
	
	@Override
	public void onClick(View v)
	{
		this.m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		m_eventactivity.onItemClick(parent, view, position, id);
	}
}
