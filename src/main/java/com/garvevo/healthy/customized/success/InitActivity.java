/*
 * Wires the success screen in its constructor, which runs InitData, InitListener and InitAdapter
 * in that order; only InitListener does work, binding the submit layout's clicks to the activity.
 */
package com.garvevo.healthy.customized.success;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {

	public CustomizedSuccessActivity m_context = null;

	public InitActivity(CustomizedSuccessActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {

	}

	private void InitListener() {
		SetOnClickListener(R.id.customizedsuccess_submitlayout);

	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View temp_view = m_context.findViewById(id);
		// A view missing from the layout or not clickable is skipped without error, so the button
		// would then do nothing.
		if (temp_view != null && temp_view.isClickable()) {
			temp_view.setOnClickListener(m_context);
		}
	}
}
