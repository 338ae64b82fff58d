/*
 * Hosts the consult list screen, building an InitActivity for views and data and an EventActivity
 * for input. Each resume resets paging and reloads the first unreplied page.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.light;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class LightActivity extends FontBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.light);

		// Created in onCreate so its handler binds to the main thread, and before onResume, which
		// uses it.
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

		// Every resume, including a return from the detail screen, resets both lists' paging
		// counters so loading restarts at offset 0.
		m_initactivity.noreplycounselist_select = 0;
		m_initactivity.noreplytopvisiableitempos = 0;
		m_initactivity.noreplystartp = 0;
		m_initactivity.noreplyendp = 0;
		m_initactivity.noreplytotal = 0;

		m_initactivity.replycounselist_select = 0;
		m_initactivity.replytopvisiableitempos = 0;
		m_initactivity.replystartp = 0;
		m_initactivity.replyendp = 0;
		m_initactivity.replytotal = 0;

		m_initactivity.m_replylist.clear();
		m_initactivity.m_noreplylist.clear();
		// Removing the adapters hides stale rows until case 4020 builds a fresh one.
		m_initactivity.m_noreplylistview.setAdapter(null);
		m_initactivity.m_replylistview.setAdapter(null);

		m_dataloaddialog.show();
		// Case 4020 merges the fetched page and closes the dialog opened above.
		new Thread() {
			public void run() {
				m_initactivity.UpdateNoReplyConsultList(0);
				m_initactivity.handler.sendEmptyMessage(4020);
			}
		}.start();
	}

	@Override
	protected void go(Class des) {
		super.go(des);
	}

	/**
	 * Clicks, keys and row clicks are all delegated to EventActivity.
	 */
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
}
