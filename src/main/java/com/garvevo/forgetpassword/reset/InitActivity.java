/*
 * Attaches the reset activity as the click listener for the back and finish views. It also holds
 * the static user that the forgot-password screen sets before opening the reset screen.
 */
package com.garvevo.forgetpassword.reset;

import android.view.View;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.AmsUser;

public class InitActivity {
	public ResetPasswordActivity m_context = null;
	// 修改用户对象（包括手机号）
	public static AmsUser user = null;

	public InitActivity(ResetPasswordActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {

	}

	private void InitListener() {
		SetOnClickListener(R.id.resetpassword_back);
		SetOnClickListener(R.id.resetpassword_finishbutton);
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
