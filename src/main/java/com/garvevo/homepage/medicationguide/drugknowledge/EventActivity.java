/*
 * Handles click, key and list-item events for the drug-knowledge screen by acting on the
 * DrugKnowledgeActivity passed to the constructor. The back button and the hardware back key close
 * the screen, and tapping a row opens the news detail screen for that row.
 */
package com.garvevo.homepage.medicationguide.drugknowledge;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.myl.R;
import com.garvevo.search.news.detail.NewsDetailActivity;

public class EventActivity
{
	public DrugKnowledgeActivity m_context = null;
	
	// 初始化
	public EventActivity(DrugKnowledgeActivity context)
	{
		m_context = context;
	}
	
	// 点击监听
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
		case R.id.drugknowledge_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}
	
	// 键盘监听
	public boolean onKeyDown(int key, KeyEvent event)
	{
		// The back key and the menu key are both consumed; the menu key does nothing else.
		boolean ret = true;
		switch (key)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			ret = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			ret = true;
			break;
		default:
			ret = false;
			break;
		}
		// Only back and menu set true, so other keys are not reported as handled.
		return ret;
	}
	
	// 用药列表点击监听
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes the itemlist held by the screen's InitActivity, and the chosen
		// McNews is stored in a static field before go() so it is already set when the detail
		// screen is opened.
		com.garvevo.search.news.detail.InitActivity.m_mcnews = m_context.m_initactivity.itemlist.get(position);
		m_context.go(NewsDetailActivity.class);
	}
}
