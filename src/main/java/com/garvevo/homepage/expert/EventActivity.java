/*
 * Routes the expert screen's UI callbacks, passed on by ExpertActivity, into the shared state in
 * m_context.m_initactivity. A back click or the Back key finishes the screen. Tapping a row hands
 * that Staff to the doctor screen and opens DoctorActivity. Picking an area, hospital or
 * department entry runs the matching web query on a new thread, then posts a message id to the
 * InitActivity handler. That handler rebuilds the next spinner or the expert list on the UI
 * thread.
 */
package com.garvevo.homepage.expert;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.doctor.DoctorActivity;
import com.garvevo.myl.R;

public class EventActivity {

	public ExpertActivity m_context = null;
	public int deppos = 0;
	public int orgpos = 0;
	/**
	 * Row index of the last tapped expert; onItemClick reads it back through
	 * m_context.m_eventactivity.pos rather than the local position argument.
	 */
	public int pos = 0;

	public EventActivity(ExpertActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.expert_back:
			m_context.finish();
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		pos = position;
		CommonMethod.SystemOutLog("pos", pos);
		if (com.garvevo.doctor.InitActivity.m_staff != null) {
			com.garvevo.doctor.InitActivity.m_staff = null;
		}
		// The chosen Staff reaches the doctor screen only through this static field, so it must be
		// set before go() starts DoctorActivity.
		com.garvevo.doctor.InitActivity.m_staff = m_context.m_initactivity.expertList
				.get(m_context.m_eventactivity.pos);
		m_context.go(DoctorActivity.class);
	}

	public void onItemSelected(AdapterView<?> parent, View view,
			final int position, long id) {
		switch (parent.getId()) {
		case R.id.expert_area:
			// The query is network I/O, so it runs off the UI thread; the org spinner is rebuilt
			// only when message 1083 reaches the handler.
			new Thread() {
				public void run() {
					// Entry 0 of areaList is the "-1" placeholder; for it, UpdateOrg makes no call
					// and leaves only the hospital placeholder.
					m_context.m_initactivity.UpdateOrg(m_context.m_initactivity.areaList
							.get(position).getAreaId().toString());
					m_context.m_initactivity.handler
							.sendEmptyMessage(1083);
				}
			}.start();
			break;
		case R.id.expert_org:
			m_context.m_initactivity.chooseorgid = m_context.m_initactivity.orgList
					.get(position).getOrgId().toString();
			CommonMethod.SystemOutLog("orgid", m_context.m_initactivity.chooseorgid);
			new Thread() {
				public void run() {
					m_context.m_initactivity.UpdateDep(m_context.m_initactivity.orgList
							.get(position).getOrgId().toString());
					m_context.m_initactivity.handler
							.sendEmptyMessage(1084);
				}
			}.start();
			break;
		case R.id.expert_dep:
			m_context.m_initactivity.choosedepid = m_context.m_initactivity.depList
					.get(position).getDepId().toString();
			CommonMethod.SystemOutLog("depid", m_context.m_initactivity.choosedepid);
			// "-1" is the placeholder row, so choosing it keeps the current list and sends no
			// request.
			if (!m_context.m_initactivity.choosedepid.equals("-1")) {
				m_context.m_dataloaddialog.show();
				new Thread() {
					public void run() {
						// The paging counters are reset before page 0 is fetched, and message 1021
						// replaces the list, so load-more counts from the new list.
						m_context.m_initactivity.expert_select = 0;
						m_context.m_initactivity.expert_topvisiableitempos = 0;
						m_context.m_initactivity.expert_startp = 0;
						m_context.m_initactivity.expert_endp = 0;
						m_context.m_initactivity.expert_total = 0;
						m_context.m_initactivity.UpdateExpertList(0,
								m_context.m_initactivity.choosedepid);
						m_context.m_initactivity.handler
								.sendEmptyMessage(1021);
					}
				}.start();
			}
			break;
		}
	}

	/**
	 * Back finishes the screen. Back and Menu return true, so only they are consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		default:
			bRet = false;
			break;
		}
		return bRet;
	}

}
