/*
 * Registers the hub screen's back button and four rows with the activity as their click listener.
 * InitData and InitAdapter do nothing.
 */
package com.garvevo.personalcenter.healthrecord.main;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	public HealthRecordActivity m_context	= null;
	public InitActivity(HealthRecordActivity context) {
		 m_context				= context;
		 InitData();
		 InitListener();
		 InitAdapter();
	}
	private void InitData() {
	}
	private void InitListener() {
		SetOnClickListener(R.id.healthrecord_back);
		SetOnClickListener(R.id.healthrecord_selftestlayout);
		SetOnClickListener(R.id.healthrecord_hisrecordslayout);
		SetOnClickListener(R.id.healthrecord_inspectionlayout);
		SetOnClickListener(R.id.healthrecord_appointmentlayout);
	}
	private void InitAdapter() {
	}
	
	/**
	 * A view not found or not clickable is left without a listener, so its clicks never reach
	 * EventActivity.
	 */
	private void SetOnClickListener(int id) {
		View view	= m_context.findViewById(id);
		if (view != null) {
			if (view.isClickable()) {
				view.setOnClickListener(m_context);
			}
		}
	}
}
