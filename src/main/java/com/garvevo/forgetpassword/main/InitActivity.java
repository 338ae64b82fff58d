/*
 * At construction time, it attaches the activity as the click listener for the back, verification
 * and next views, so their clicks reach ForgetPasswordActivity.onClick.
 */
package com.garvevo.forgetpassword.main;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {

	public ForgetPasswordActivity m_context = null;

	public InitActivity(ForgetPasswordActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {

	}

	private void InitListener() {
		SetOnClickListener(R.id.forgetpassword_back);
		SetOnClickListener(R.id.forgetpassword_verification);
		SetOnClickListener(R.id.forgetpassword_nextbutton);
	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// A missing or non-clickable view gets no listener.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

}
