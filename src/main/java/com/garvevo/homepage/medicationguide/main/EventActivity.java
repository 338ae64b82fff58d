/*
 * Handles key presses, button clicks and list item clicks for the MedicationGuideActivity it is
 * given, and keeps no state beyond that reference. The back key and the back button finish the
 * activity. Each feature button passes a destination activity class to m_context.go. A list item
 * click copies the chosen McNews from InitActivity.itemlist into the news detail InitActivity's
 * static field before navigating, so the detail screen can pick that item up.
 */
package com.garvevo.homepage.medicationguide.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.medicationguide.drugknowledge.DrugKnowledgeActivity;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.medicationguide.drugranking.DrugRankingActivity;
import com.garvevo.homepage.medicationguide.drugreminder.DrugReminderActivity;
import com.garvevo.myl.R;
import com.garvevo.search.news.detail.NewsDetailActivity;
import com.garvevo.userlogin.UserLoginActivity;

/**
 * @Description: 事件处理
 * 
 */
public class EventActivity
{
	public MedicationGuideActivity m_context = null;

	public EventActivity(MedicationGuideActivity context)
	{
		m_context = context;
	}


	/**
	 * 获取请求键值消息
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// result starts false and the default case leaves it there, so only menu and back are
		// reported as handled.
		boolean result = false;
		switch (keyCode)
		{
		// The menu key is reported as handled but triggers no action.
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			result = true;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Button事件处理
	 * 
	 * @param v
	 */
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.medicationguidemain_back:
			// 返回
			m_context.finish();
			break;
		case R.id.medicationguidemain_drugliblayout:
			CommonMethod.SystemOutLog("-----------------药品大全-----------------", null);
			m_context.go(DrugLibActivity.class);
			break;
		case R.id.medicationguidemain_drugknowledgelayout:
			CommonMethod.SystemOutLog("-----------------用药知识-----------------", null);
			m_context.go(DrugKnowledgeActivity.class);
			break;
		case R.id.medicationguidemain_drugrankinglayout:
			CommonMethod.SystemOutLog("-----------------药品排行-----------------", null);
			m_context.go(DrugRankingActivity.class);
			break;
		case R.id.medicationguidemain_drugreminderlayout:
			CommonMethod.SystemOutLog("-----------------用药提醒-----------------", null);
			// The drug reminder needs a logged-in user, so when ApplicationConfig.loginUser is
			// null the login screen opens instead.
			if (ApplicationConfig.loginUser == null)
				m_context.go(UserLoginActivity.class);
			else
				m_context.go(DrugReminderActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * ItemList事件处理
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes itemlist directly, which relies on each list row matching the
		// itemlist entry at the same index. The static field must be set before go is called so
		// the detail screen finds the item.
		com.garvevo.search.news.detail.InitActivity.m_mcnews = m_context.m_initactivity.itemlist.get(position);
		m_context.go(NewsDetailActivity.class);
	}
}
