/*
 * Handles input for the department-doctor screen. Tapping a doctor passes that Staff to the doctor
 * screen through a static field. Choosing a department resets the paging state and reloads the
 * first page of doctors on a worker thread, and InitActivity's handler then swaps the list in on
 * the UI thread.
 */
package com.garvevo.homepage.searchorg.depdoc;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.doctor.DoctorActivity;
import com.garvevo.myl.R;

public class EventActivity {

	public OrgDepDocActivity m_context = null;
	public int deppos = 0;
	/**
	 * Position of the last tapped doctor row.
	 */
	public int pos = 0;//医生列表项号
	public EventActivity(OrgDepDocActivity context) {
		m_context = context;

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.depdoc_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
		pos = position;
		// m_staff must be set before go opens DoctorActivity.
		com.garvevo.doctor.InitActivity.m_staff = m_context.m_initactivity.depdocList.get(m_context.m_eventactivity.pos);
		m_context.go(DoctorActivity.class);
	}

	//Item选中
	public void onItemSelected(AdapterView<?> parent, View view,int position, long id)
	{
		switch (parent.getId()) {
		case R.id.depdoc_dep:
			m_context.m_initactivity.choosedepid = m_context.m_initactivity.depList.get(position).getDepId().toString();
			CommonMethod.SystemOutLog("depid", m_context.m_initactivity.choosedepid);
			
			// Id "-1" is the placeholder entry that UpdateDep puts first, and UpdateDocList then
			// omits depId, so all of the hospital's doctors are fetched.
			if(m_context.m_initactivity.choosedepid.equals("-1"))
		    { 
				// The dialog is shown here on the UI thread and dismissed by the 1026 handler case
				// after the fetch.
				m_context.m_dataloaddialog.show();
				new Thread() {
					public void run() {
						// Paging starts over at 0 because the list is about to be replaced, not
						// extended.
						m_context.m_initactivity.depdoc_select = 0;
						m_context.m_initactivity.depdoc_topvisiableitempos = 0;
						m_context.m_initactivity.depdoc_startp = 0;
						m_context.m_initactivity.depdoc_endp = 0;
						m_context.m_initactivity.depdoc_total =0;
						m_context.m_initactivity.choosedepid = "-1";
						m_context.m_initactivity.UpdateDocList(0,m_context.m_initactivity.choosedepid);
						m_context.m_initactivity.handler.sendEmptyMessage(1026);
					}
				}.start();
		    } else 
		    {   
		    	m_context.m_dataloaddialog.show();
				new Thread() {
					public void run() {
						m_context.m_initactivity.depdoc_select = 0;
						m_context.m_initactivity.depdoc_topvisiableitempos = 0;
						m_context.m_initactivity.depdoc_startp = 0;
						m_context.m_initactivity.depdoc_endp = 0;
						m_context.m_initactivity.depdoc_total = 0;
						m_context.m_initactivity.UpdateDocList(0,m_context.m_initactivity.choosedepid);
						m_context.m_initactivity.handler.sendEmptyMessage(1026);
					}
				}.start();
		    }
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only Menu and Back return true; other keys reach default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break; 
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			flag = true;
			break; 
		}
		return flag;
	}
}
