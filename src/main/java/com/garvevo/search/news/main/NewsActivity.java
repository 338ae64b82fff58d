/*
 * Hosts the news screen. It inflates the layout and builds InitActivity, which looks up the lists,
 * before EventActivity, and it forwards clicks, list item clicks and key presses to EventActivity.
 * On resume, unless the user is coming back from a detail page, it shows the forward tab and its
 * ad area, hides the other three and resets EventActivity's parameters. It then loads the first
 * forward page.
 */
package com.garvevo.search.news.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class NewsActivity extends FontBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	public InitActivity m_initactivity = null;
	
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);
		
		// Must follow setContentView, because InitActivity looks up views when it is built.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		ExitApplication.getInstance().addActivity(this);	// 将其添加进activitylist中 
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
		if(!m_initactivity.isindetail)
		{
			m_eventactivity.SetTabChangeShow(R.id.news_forward);	// 默认显示建议
			LayoutShowOrHide(R.id.news_forwardlayout, true);
			LayoutShowOrHide(R.id.news_onlistlayout, false);
			LayoutShowOrHide(R.id.news_canonlayout, false);
			LayoutShowOrHide(R.id.news_essayslayout, false);
			
			LayoutShowOrHide(R.id.news_forwardadlayout, true);
			LayoutShowOrHide(R.id.news_onlistadlayout, false);
			LayoutShowOrHide(R.id.news_canonadlayout, false);
			LayoutShowOrHide(R.id.news_essaysadlayout, false);
			
			m_eventactivity.InitParam();
			
			// Page 0 is fetched on a worker thread; code 3016 tells the handler to show it from
			// the top.
			m_dataloaddialog.show();
			new Thread() {
				@Override
				public void run() {
					m_initactivity.UpdateForwardList(0);
					m_initactivity.handler.sendEmptyMessage(3016);
				}}.start();
			
		}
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}

}
