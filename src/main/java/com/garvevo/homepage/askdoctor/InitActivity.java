/*
 * Makes AskDoctorActivity the click listener for its back button and two entry layouts; the
 * constructor runs from onCreate after the layout is set.
 */
package com.garvevo.homepage.askdoctor;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	public AskDoctorActivity m_context = null;

	public InitActivity(AskDoctorActivity context) {
		m_context = context;

		InitData();

		InitListener();

		InitAdapter();
	}

	private void InitData() {

	}

	private void InitListener() {
		SetOnClickListener(R.id.askdoctor_back);
		SetOnClickListener(R.id.askdoctor_expertlayout);//专家咨询
		SetOnClickListener(R.id.askdoctor_interrogatelayout);//在线问诊
	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);

		// A view that is missing or not clickable gets no listener, so its taps never reach
		// EventActivity.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
