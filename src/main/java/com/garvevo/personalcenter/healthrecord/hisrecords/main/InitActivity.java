/*
 * Registers the history-records menu's back button and two rows with the hosting activity as their
 * click listener.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.main;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	public HisRecordsMainActivity m_context	= null;
	public InitActivity(HisRecordsMainActivity context) {
		 m_context				= context;
		 InitData();
		 InitListener();
		 InitAdapter();
	}
	private void InitData() {
	}
	private void InitListener() {
		SetOnClickListener(R.id.hisrecordsmain_back);
		SetOnClickListener(R.id.hisrecordsmain_lightlayout);
		SetOnClickListener(R.id.hisrecordsmain_phonelayout);
	}
	private void InitAdapter() {
	}
	
	/**
	 * A view missing from the layout or not clickable is skipped, so its clicks never reach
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
