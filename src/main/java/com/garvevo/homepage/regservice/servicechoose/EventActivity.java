package com.garvevo.homepage.regservice.servicechoose;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.regservice.main.RegServiceActivity;
import com.garvevo.myl.R;

/**
 * Holds the service chooser screen's event handlers, working on the lists owned by
 * m_context.m_initactivity. Picking an area reloads hospitals, and picking a hospital loads its
 * products on a worker thread. It then posts message 1092 so the handler copies them into the
 * list. Clicking a product stores it in main.InitActivity's static tcproduct and opens
 * RegServiceActivity.
 */
public class EventActivity {
	
	public ServiceChooseActivity m_context = null;
	/**
	 * Last selected area and hospital positions, indexes into areaList and orgList.
	 */
	public int areapos=0;
	public int orgpos=0;
	public int pos=0;
	public EventActivity(ServiceChooseActivity context)
	{
		m_context = context;
	}

	public void onClick(View view) 
	{
		int id = view.getId();
		switch (id) 
		{
			case R.id.servicechoose_back:   //返回
			{
			    m_context.finish();
				break;
			}

		}
	}
	
	/**
	 * position indexes typeList, the same list ChooseListAdapter draws, so the clicked row and
	 * stored product match.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		com.garvevo.homepage.regservice.main.InitActivity.tcproduct=m_context.m_initactivity.typeList.get(position);
		m_context.go(RegServiceActivity.class);
	}
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		int vId = parent.getId();
		switch (vId) 
		{
			case R.id.servicechoose_area: 
			{
				areapos=position;
				// The placeholder area has id -1, which makes UpdateOrg show only the hospital
				// placeholder. UpdateOrg calls the service, so it runs on a worker thread.
				new Thread(){
					@Override
					public void run() {
						m_context.m_initactivity.UpdateOrg(m_context.m_initactivity.areaList.get(position).getAreaId().toString());
					}  
				}.start();
				break;
			}
			case R.id.servicechoose_org: 
			{
				orgpos=position;
				// The placeholder hospital yields "-1" here.
				m_context.m_initactivity.chooseorgid=m_context.m_initactivity.orgList.get(position).getOrgId().toString();
				CommonMethod.SystemOutLog("orgid", m_context.m_initactivity.chooseorgid);
				// UpdateType has replaced typeList_fetched before the message is sent, so the
				// handler copies the new products.
				new Thread(){
					@Override
					public void run() {
						m_context.m_initactivity.UpdateType(m_context.m_initactivity.orgList.get(position));
						m_context.m_initactivity.handler.sendEmptyMessage(1092);
					}  
				}.start();
				break;
			}
		}
	}
	
	/**
	 * result starts false, so only BACK and MENU are reported as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: 
		{
			m_context.finish();
			result = true;
			break;
		}
		case KeyEvent.KEYCODE_MENU: 
		{
			result = true;
			break;
		}
		default:
			break;
		}
		return result;
	}

}
