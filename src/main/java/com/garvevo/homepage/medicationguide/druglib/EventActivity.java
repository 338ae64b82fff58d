/*
 * Handles click, key and list-item events for the drug library screen by acting on the
 * DrugLibActivity it is given. The back button and the hardware back key close the screen, and
 * tapping a row opens the drug detail screen for that drug.
 */
package com.garvevo.homepage.medicationguide.druglib;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.homepage.medicationguide.drugdetail.DrugDetailActivity;
import com.garvevo.myl.R;

public class EventActivity
{
	public DrugLibActivity m_context = null;
	
	// 初始化
	public EventActivity(DrugLibActivity context)
	{
		m_context = context;
	}
	
	// 点击监听
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
		case R.id.druglib_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}
	
	// 药品列表点击监听
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes the itemlist of the screen's InitActivity, and the JbDrug is placed
		// in a static field before go(), so it is set before the detail screen opens.
		com.garvevo.homepage.medicationguide.drugdetail.InitActivity.m_drug = m_context.m_initactivity.itemlist.get(position);
		m_context.go(DrugDetailActivity.class);
	}
	
	// 键盘监听
	public boolean onKeyDown(int key, KeyEvent event)
	{
		// The back key and the menu key are both consumed; only the back key closes the screen.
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
}
