/*
 * Handles input on the organization search screen. A list tap stores the chosen Org in the detail
 * screen's static field and opens that screen. An area pick reloads the organization list on a
 * worker thread and posts 1020 so the view helper rebinds the list and closes the loading dialog.
 */
package com.garvevo.homepage.searchorg.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.searchorg.detail.OrgDetailActivity;
import com.garvevo.myl.R;

public class EventActivity {
	public SearchOrgActivity m_context = null;
	public int areapos=0;
	public EventActivity(SearchOrgActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.searchorg_back:
			m_context.finish();
			break;

		default:
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Must be assigned before go, because the detail screen reads it while it is being
		// created.
		com.garvevo.homepage.searchorg.detail.InitActivity.m_org=m_context.m_initactivity.m_orglist.get(position);
		m_context.go(OrgDetailActivity.class);
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes areaList, where entry 0 is the "all" area with id -1, which UpdateOrg
		// sends without an area filter.
		areapos=position;
		m_context.m_dataloaddialog.show();
		new Thread() {
			public void run() {
				// 获取查询要加载的机构列表		
				m_context.m_initactivity.UpdateOrg(m_context.m_initactivity.areaList.get(position)
						.getAreaId().toString());
				CommonMethod.SystemOutLog("areaid", m_context.m_initactivity.areaList.get(position)
						.getAreaId().toString());
				m_context.m_initactivity.handler
						.sendEmptyMessage(1020);
			}
		}.start();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back and Menu return true; other keys fall through to default handling.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}
}
