/*
 * Fills the reminder detail screen from the static reminder record and wires its back view to the
 * owning activity. The constructor finds the four text views and copies the record's user name,
 * drug name, times per day and remark into them, so m_jbremind must be set before the activity is
 * created.
 */
package com.garvevo.personalcenter.usercenter.myreminder.detail;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbDrugRemind;

public class InitActivity {

	public MyReminderDetailActivity m_context = null;

	public TextView m_remindperson = null;
	public TextView m_drug = null;
	public TextView m_alert = null;
	public TextView m_remark = null;

	/**
	 * Static, so it must hold a record before construction, because InitData reads it straight
	 * away.
	 */
	public static JbDrugRemind m_jbremind = null;

	public InitActivity(MyReminderDetailActivity context) {
		m_context = context;

		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_remindperson = (TextView) m_context
				.findViewById(R.id.myreminderdetail_remindperson);
		m_drug = (TextView) m_context.findViewById(R.id.myreminderdetail_drug);
		m_alert = (TextView) m_context.findViewById(R.id.myreminderdetail_alert);
		m_remark = (TextView) m_context.findViewById(R.id.myreminderdetail_remark);
		m_remindperson.setText(m_jbremind.getUserName());
		m_drug.setText(m_jbremind.getDrugName());
		// The count is followed by a fixed suffix; for example, a value of 3 shows as "3次/天".
		m_alert.setText(m_jbremind.getRemindTimes() + "次/天");
		m_remark.setText(m_jbremind.getRemindRemark());
	}

	private void InitListener() {
		SetOnClickListener(R.id.myreminderdetail_back);
	}

	private void InitAdapter() {
	}

	private void SetOnClickListener(int viewId) {
		View v = m_context.findViewById(viewId);
		// Only views that exist in the layout and are clickable get the activity as their
		// listener; others are skipped.
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}

}
